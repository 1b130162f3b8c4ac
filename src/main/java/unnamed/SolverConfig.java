package unnamed;

/** Settings shared by the rows of one solver. */
public final class SolverConfig {
}
