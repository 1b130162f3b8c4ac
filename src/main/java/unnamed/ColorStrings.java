package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.replace(oldValue, newValue) (ignoreCase = false). */
public final class ColorStrings {
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
