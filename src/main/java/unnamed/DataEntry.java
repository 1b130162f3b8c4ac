package unnamed;

/** In the AtomicHelper callbacks of BaselineProfileCodec: a waiting thread's node (Guava AbstractFuture.Waiter). */
public final class DataEntry {
}
