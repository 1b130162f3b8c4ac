package unnamed;

import java.util.Arrays;

/** Points at one goal variable of a goal row, to read and change its strengths. */
public final class VariableHolder {
    public RowVariable variable;
    public Object row;

    public VariableHolder(Object row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return "[ " + Arrays.toString(variable.strengths) + "] " + variable;
    }
}
