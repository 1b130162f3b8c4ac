package unnamed;

/** R8 outlines of Kotlin's throw helpers. */
public final class of1 {
    private of1() {
    }

    /** Intrinsics.throwJavaNpe(message). */
    public static void g(String message) {
        throw new NullPointerException(message);
    }

    /** replaceRange's check: "End index (e) is less than start index (s)." */
    public static void h(String a, int endIndex, String b, int startIndex) {
        throw new IndexOutOfBoundsException(a + endIndex + b + startIndex + ").");
    }
}
