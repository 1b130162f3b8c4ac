package unnamed;

import java.util.ArrayList;

/** A repeated message field backed by an array; EMPTY is the shared empty value. */
public final class ProtoArrayList extends ArrayList<Object> implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList();
}
