// Stand-in for the User Messaging Platform's lazy provider (not served): makes its object on first use.
package unnamed;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<?> factory;
    private Object value;

    public LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object zzb() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
