package unnamed;

/** R8 outlines of the libraries' throws: k throws IllegalStateException, d IllegalArgumentException. */
public final class Logger2 {
    private Logger2() {
    }

    public static void k(String message) {
        throw new IllegalStateException(message);
    }

    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }
}
