package unnamed;

/** R8 outlines of Kotlin string templates. */
public final class StringFormat {
    private StringFormat() {
    }

    public static String i(String a, String b) {
        return a + b;
    }

    public static String h(String a, Object b, String c) {
        return a + b + c;
    }
}
