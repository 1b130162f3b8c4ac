// Stand-in for the User Messaging Platform's update listener (not served): kind 17 ends a retried update.
package unnamed;

public final class ConsentTask implements Runnable {
    private final ConsentState state;

    public ConsentTask(ConsentState state, int kind) {
        this.state = state;
    }

    @Override
    public void run() {
        state.setRetryInProgress(false);
    }
}
