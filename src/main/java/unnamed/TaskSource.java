package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A task that completes once: with a result, with an exception, or cancelled. */
public abstract class TaskSource {
    public abstract TaskSource addOnCompleteListener(Executor executor, Consumer<TaskSource> listener);

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
