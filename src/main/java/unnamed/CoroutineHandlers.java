package unnamed;

/** Handles exceptions that no coroutine handler took. */
public final class CoroutineHandlers {
    // The exception goes to the current thread's uncaught-exception handler.
    public static void handleUncaughtException(CoroutineContextMap context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
