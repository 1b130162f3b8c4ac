package unnamed;

/** The system of rows that a solver row belongs to. */
public final class EquationSystem {
}
