package unnamed;

/** Throws the data-binding mapper's error for a layout root with an unexpected tag. */
public final class FormatErrors {
    public static void throwWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
