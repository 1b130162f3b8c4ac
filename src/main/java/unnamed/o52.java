package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt (Strings.kt) under its minified name: the members the verb-form rules call. */
public final class o52 {
    private o52() {
    }

    /** contains(other), case-sensitive. */
    public static boolean S(CharSequence s, CharSequence other) {
        return StringsKt.contains(s, other, false);
    }

    /** indexOf$default(string, startIndex, ignoreCase = false): mask bit 2 means startIndex was left at 0. */
    public static int V(String s, String string, int startIndex, int mask) {
        return StringsKt.indexOf(s, string, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** substringBefore(delimiter): the whole string when the delimiter is missing. */
    public static String g0(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** trim(): drops leading and trailing whitespace. */
    public static CharSequence b0(String s) {
        return StringsKt.trim((CharSequence) s);
    }
}
