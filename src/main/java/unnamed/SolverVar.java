package unnamed;

/** A variable of a constraint system (a position to solve for). */
public final class SolverVar {
}
