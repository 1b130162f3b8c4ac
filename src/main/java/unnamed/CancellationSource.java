package unnamed;

/** Requests cancellation; its token is a task that completes when cancellation is requested. */
public final class CancellationSource {
    public final TaskImpl token = new TaskImpl();

    public void cancel() {
        token.trySetResult(null);
    }
}
