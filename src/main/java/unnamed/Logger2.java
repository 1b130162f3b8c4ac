package unnamed;

/** R8 outlines of the libraries' throws. */
public final class Logger2 {
    private Logger2() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
