package unnamed;

/** The "most common N" filter as a provider selection; "all" and "favorites" select nothing here. */
public final class FilterUtils {
    public static String getSelection(String filter) {
        return "all".equals(filter) || "favorites".equals(filter) ? null : "COMMON <= ?";
    }

    public static String[] getSelectionArgs(String filter) {
        return getSelection(filter) == null ? null : new String[]{filter};
    }
}
