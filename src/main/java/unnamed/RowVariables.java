package unnamed;

import java.util.LinkedHashMap;

/** The coefficients of an equation's variables. */
public final class RowVariables {
    public final LinkedHashMap<SolverVar, Float> values = new LinkedHashMap<>();

    public void put(SolverVar variable, float value) {
        values.put(variable, value);
    }
}
