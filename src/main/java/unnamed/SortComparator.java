/*
 * Compares solver variables by kind. Only kind 3 orders them, by id ascending; every other kind
 * treats all pairs as equal.
 */
package unnamed;

import java.util.Comparator;

/** Orderings; kind 3: solver variables by id, ascending. */
public final class SortComparator implements Comparator<RowVariable> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RowVariable first, RowVariable second) {
        switch (kind) {
            case 3:
                // For ids 2 and 5 this gives -3, so id 2 sorts first.
                return first.id - second.id;
            default:
                return 0;
        }
    }
}
