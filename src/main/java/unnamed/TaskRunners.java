package unnamed;

/** The executor that task listeners run on when none is given. */
public final class TaskRunners {
    public static final TaskRunner taskExecutor = new TaskRunner();
}
