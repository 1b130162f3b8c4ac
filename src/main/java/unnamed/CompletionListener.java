package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A task's completion listener with the executor that it runs on. */
public final class CompletionListener {
    private final Executor executor;
    private final Consumer<TaskSource> listener;

    public CompletionListener(Executor executor, Consumer<TaskSource> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(TaskSource task) {
        executor.execute(() -> listener.accept(task));
    }
}
