package unnamed;

/** Keys of coroutine context elements. */
public final class CoroutineKeys {
    public static final Object EXCEPTION_HANDLER = new Object();
}
