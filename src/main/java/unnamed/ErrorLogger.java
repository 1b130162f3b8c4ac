package unnamed;

/** Throws the library errors that the code reports before returning. */
public final class ErrorLogger {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
