package unnamed;

/** Outlined string building. */
public final class StringConcat {
    public static String finishWith(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
