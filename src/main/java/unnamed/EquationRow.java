package unnamed;

/** One equation of a constraint system: the sum of coefficient times variable, related (0 =, 1 >=, -1 <=) to constantValue. */
public final class EquationRow {
    public final RowVariables variables = new RowVariables();
    public float constantValue;
    public int relation;
    public int strength;
}
