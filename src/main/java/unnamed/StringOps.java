package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt (StringsJVM.kt) under a minified name: replace and endsWith, case-sensitive. */
public final class StringOps {
    private StringOps() {
    }

    /** replace(oldValue, newValue): every occurrence. */
    public static String O(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** endsWith(suffix). */
    public static boolean L(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }
}
