package unnamed;

/** In the AtomicHelper callbacks of BaselineProfileCodec: the future whose fields the helper sets (Guava AbstractFuture). */
public class EntryMatcher {
}
