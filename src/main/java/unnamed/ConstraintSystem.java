package unnamed;

import java.util.ArrayList;

/** The equations that a layout's constraints add, each with its strength (1 to 8). */
public final class ConstraintSystem {
    public final ArrayList<EquationRow> rows = new ArrayList<>();

    public EquationRow createRow() {
        return new EquationRow();
    }

    public void addConstraint(EquationRow row) {
        rows.add(row);
    }

    // a >= b + margin
    public void addGreaterThan(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, 1, strength);
    }

    // a <= b + margin
    public void addLowerThan(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, -1, strength);
    }

    // a = b + margin
    public void addEquality(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, 0, strength);
    }

    // (a - b - beginMargin) * (1 - bias) = (c - d - endMargin) * bias: a sits between b and c, d at c's side.
    public void addCentering(SolverVar a, SolverVar b, int beginMargin, float bias, SolverVar c, SolverVar d, int endMargin, int strength) {
        EquationRow row = createRow();
        row.variables.put(a, 1.0F - bias);
        row.variables.put(b, bias - 1.0F);
        row.variables.put(c, -bias);
        row.variables.put(d, bias);
        row.constantValue = beginMargin * (1.0F - bias) - endMargin * bias;
        row.strength = strength;
        addConstraint(row);
    }

    private void addRelation(SolverVar a, SolverVar b, int margin, int relation, int strength) {
        EquationRow row = createRow();
        row.variables.put(a, 1.0F);
        row.variables.put(b, -1.0F);
        row.constantValue = margin;
        row.relation = relation;
        row.strength = strength;
        addConstraint(row);
    }
}
