// Stand-in for Google Mobile Ads' initialization task (not served): runs the initialization on an executor.
package unnamed;

public final class InitTask implements Runnable {
    private final AdsInitializer initializer;

    // Kind 1 runs on the background executor and kind 0 on the worker; both do the same work.
    public InitTask(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.initializeOnCallingThread();
    }
}
