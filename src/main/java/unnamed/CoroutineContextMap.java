package unnamed;

import java.util.Map;

/** A coroutine's context: its elements by key. */
public final class CoroutineContextMap {
    private final Map<Object, Object> elements;

    public CoroutineContextMap(Map<Object, Object> elements) {
        this.elements = elements;
    }

    public Object get(Object key) {
        return elements.get(key);
    }
}
