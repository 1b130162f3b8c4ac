package unnamed;

/** kotlin.text.StringsKt's replace under the minified name VerbFormUpdater calls; the same as StringOps.O. */
public final class w52 {
    private w52() {
    }

    /** replace(oldValue, newValue): every occurrence, case-sensitive. */
    public static String O(String s, String oldValue, String newValue) {
        return StringOps.O(s, oldValue, newValue);
    }
}
