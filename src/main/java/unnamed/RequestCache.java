package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache of requests that keeps the most recently used ones, up to its capacity. */
public final class RequestCache extends LinkedHashMap<Object, Object> {
    public final int capacity;

    public RequestCache(int capacity) {
        super(16, 0.75F, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
