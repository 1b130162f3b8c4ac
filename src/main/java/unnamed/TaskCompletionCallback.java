/*
 * Listener attached to each of two racing tasks. For kind 1, a success or failure is copied into
 * the helper's shared task with trySet, so the first outcome wins and later ones are ignored. A
 * cancellation counts only when the other task has been cancelled too.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** Task listeners; kind 1: the race of two tasks, where the first to succeed or fail decides and two cancellations cancel. */
public final class TaskCompletionCallback implements Consumer<TaskSource> {
    public final TaskCompletionHelper helper;
    public final AtomicBoolean oneCanceled;
    public final CancellationSource cancellationSource;
    public final int kind;

    public TaskCompletionCallback(TaskCompletionHelper helper, AtomicBoolean oneCanceled, CancellationSource cancellationSource, int kind) {
        this.helper = helper;
        this.oneCanceled = oneCanceled;
        this.cancellationSource = cancellationSource;
        this.kind = kind;
    }

    @Override
    public void accept(TaskSource task) {
        switch (kind) {
            case 1:
                // Checked in order: success, then failure with an exception, and only then
                // cancellation.
                if (task.isSuccessful()) {
                    helper.task.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    helper.task.trySetException(task.getException());
                } else if (oneCanceled.getAndSet(true)) {
                    cancellationSource.cancel();
                }
                break;
            default:
                break;
        }
    }
}
