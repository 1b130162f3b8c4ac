package unnamed;

/** A row of the solver: variable = constant + the sum of coefficient times variable over its entries. */
public class SolverRow {
    public final SolverConfig config;
    public RowVariable variable;
    public float constant;
    public final VariableMap entries = new VariableMap();

    public SolverRow(SolverConfig config) {
        this.config = config;
    }

    // The first entry that is not excluded and has a negative coefficient.
    public RowVariable pickPivot(boolean[] excluded) {
        for (int i = 0; i < entries.size(); i++) {
            RowVariable candidate = entries.variableAt(i);
            if (!excluded[candidate.id] && entries.valueAt(i) < 0.0F) {
                return candidate;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return variable == null && constant == 0.0F && entries.size() == 0;
    }

    // Replaces the row's variable by its definition.
    public void updateFromRow(EquationSystem system, SolverRow definition, boolean removeFromDefinition) {
        float value = entries.get(definition.variable);
        if (value == 0.0F) {
            return;
        }
        entries.remove(definition.variable);
        constant += definition.constant * value;
        for (int i = 0; i < definition.entries.size(); i++) {
            entries.add(definition.entries.variableAt(i), definition.entries.valueAt(i) * value);
        }
        if (removeFromDefinition) {
            definition.variable.rows.remove(this);
        }
    }
}
