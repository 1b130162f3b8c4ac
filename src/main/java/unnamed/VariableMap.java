/*
 * Keeps two parallel lists, so index i in the variable list always matches index i in the
 * coefficient list. Every lookup scans the list with indexOf, so its cost grows with the row's
 * size.
 */
package unnamed;

import java.util.ArrayList;

/** A row's variables with their coefficients, in the order they were added. */
public final class VariableMap {
    private final ArrayList<RowVariable> variables = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public int size() {
        return variables.size();
    }

    public RowVariable variableAt(int index) {
        return variables.get(index);
    }

    public float valueAt(int index) {
        return values.get(index);
    }

    public float get(RowVariable variable) {
        int index = variables.indexOf(variable);
        // A variable that is not in the map reads as coefficient 0.
        return index < 0 ? 0.0F : values.get(index);
    }

    // A coefficient that comes to zero takes the variable out.
    public void add(RowVariable variable, float value) {
        int index = variables.indexOf(variable);
        if (index < 0) {
            // A new variable is appended to both lists, which keeps their indexes in step.
            variables.add(variable);
            values.add(value);
        } else if (values.get(index) + value == 0.0F) {
            remove(variable);
        } else {
            values.set(index, values.get(index) + value);
        }
    }

    public void remove(RowVariable variable) {
        int index = variables.indexOf(variable);
        if (index >= 0) {
            variables.remove(index);
            values.remove(index);
        }
    }
}
