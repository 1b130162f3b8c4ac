package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A generated protobuf-lite message: dynamicMethod(n) serves its parts by number, and each type registers its default instance. */
public abstract class ProtoMessageBase {
    public static final ConcurrentHashMap<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int methodToInvoke);

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }
}
