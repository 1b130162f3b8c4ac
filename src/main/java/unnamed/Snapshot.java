package unnamed;

/** In the AtomicHelper callbacks of BaselineProfileCodec: a listener's node (Guava AbstractFuture.Listener). */
public final class Snapshot {
}
