package unnamed;

/** Throws the data-binding mapper's error for a layout root without a tag. */
public final class Exceptions {
    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
