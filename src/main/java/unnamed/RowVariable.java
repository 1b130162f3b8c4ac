package unnamed;

import java.util.ArrayList;

/** A solver variable: its id, its goal strengths (one per strength level, 0 to 8) and the rows that use it. */
public final class RowVariable {
    public int id;
    public final float[] strengths = new float[9];
    public boolean inGoal;
    public final ArrayList<SolverRow> rows = new ArrayList<>();

    public void addToRow(SolverRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }
}
