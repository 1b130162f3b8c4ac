/*
 * Holds a one-shot outcome (a result, an exception or a cancellation) and passes it to queued
 * completion listeners. The first call to trySetResult, trySetException or trySetCanceled wins and
 * returns true. Later calls return false and change nothing. The listener queue is drained
 * whenever the task is complete, so a listener added after completion still runs at once.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** The task that its owner completes; listeners queued before or after completion run once it is complete. */
public final class TaskImpl extends TaskSource {
    public final ConcurrentLinkedQueue<CompletionListener> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public boolean trySetResult(Object value) {
        return complete(value, null, false);
    }

    public boolean trySetException(Exception error) {
        return complete(null, error, false);
    }

    public boolean trySetCanceled() {
        return complete(null, null, true);
    }

    /**
     * The state is set under the lock, but the listeners are drained after the lock is released,
     * so they run without this task's monitor held.
     */
    private boolean complete(Object value, Exception error, boolean cancel) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
        }
        flushIfComplete();
        return true;
    }

    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        CompletionListener listener;
        // poll removes each entry as it is taken, so a listener taken by one drain is not run
        // again by a drain running at the same time.
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    @Override
    public TaskSource addOnCompleteListener(Executor executor, Consumer<TaskSource> listener) {
        listenerQueue.add(new CompletionListener(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
