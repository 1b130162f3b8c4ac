package unnamed;

/** Outlined string building: appends the two strings and returns the builder's text. */
public final class StringBuilderUtils {
    public static String appendAll(StringBuilder builder, String separator, String value) {
        return builder.append(separator).append(value).toString();
    }
}
