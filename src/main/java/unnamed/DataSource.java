package unnamed;

/** Where a request's data comes from. */
public interface DataSource {
}
