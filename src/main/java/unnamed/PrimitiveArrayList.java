package unnamed;

import java.util.ArrayList;

/** A repeated int field backed by an array; EMPTY is the shared empty value. */
public final class PrimitiveArrayList extends ArrayList<Integer> implements PrimitiveList {
    public static final PrimitiveArrayList EMPTY = new PrimitiveArrayList();
}
