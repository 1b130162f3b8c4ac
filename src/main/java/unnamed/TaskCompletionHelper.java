package unnamed;

/** Owns a task to complete by hand; the task is cancelled when the token completes. */
public final class TaskCompletionHelper {
    public final TaskImpl task = new TaskImpl();

    public TaskCompletionHelper(TaskImpl token) {
        token.addOnCompleteListener(TaskRunners.taskExecutor, completed -> task.trySetCanceled());
    }
}
