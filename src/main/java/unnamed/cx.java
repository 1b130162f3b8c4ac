package unnamed;

import kotlin.text.Regex;

/** R8 outlines of Kotlin string code: concatenations, Regex construction and regex replace. */
public final class cx {
    private cx() {
    }

    public static String e(String a, String b) {
        return a + b;
    }

    public static String f(String a, String b, String c) {
        return a + b + c;
    }

    /** Regex(pattern). */
    public static Regex p(String pattern) {
        return new Regex(pattern);
    }

    /** input.replace(regex, replacement): every match. */
    public static String l(Regex regex, String input, String replacement) {
        return regex.replace(input, replacement);
    }
}
