// Stand-in for the Play-services measurement script interpreter's array (zzae; not served).
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

public final class ScriptArray implements ScriptValue {
    private final TreeMap<Integer, ScriptValue> elements = new TreeMap<>();
    private int length;

    /** The indices that hold an element, ascending. */
    public Iterator indices() {
        return elements.keySet().iterator();
    }

    /** The length. */
    public int length() {
        return length;
    }

    /** The element at index, or null where there is none. */
    public ScriptValue get(int index) {
        return elements.get(index);
    }

    /** Sets the element at index; the length grows to hold it. */
    public void set(int index, ScriptValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    /** Whether index holds an element. */
    public boolean has(int index) {
        return elements.containsKey(index);
    }

    @Override
    public Boolean zze() {
        return Boolean.TRUE;
    }
}
