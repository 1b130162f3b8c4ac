package unnamed;

import kotlin.collections.ArraysKt;

/** The index of a column name in a projection, -1 when it is absent (Kotlin's Array.indexOf). */
public final class ColumnUtils {
    public static int indexOf(String name, String[] projection) {
        return ArraysKt.indexOf(projection, name);
    }
}
