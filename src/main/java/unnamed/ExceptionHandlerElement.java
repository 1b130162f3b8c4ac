package unnamed;

/** The context element that handles a coroutine's uncaught exception. */
public interface ExceptionHandlerElement {
    void handleException(Throwable exception);
}
