package unnamed;

/** Checks an enum field's numbers. */
public final class ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValueVerifier();
}
