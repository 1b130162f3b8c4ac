/*
 * Pairs a data source with a RequestCache created with argument 6.
 */
package unnamed;

public final class PendingHolder {
    public final DataSource dataStore;
    public final RequestCache requestCache;

    public PendingHolder(DataSource dataStore) {
        this.dataStore = dataStore;
        this.requestCache = new RequestCache(6);
    }
}
