// Stand-in for Google Mobile Ads' executors (not served): a background and a worker thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(AdsExecutors::daemon);
    public static final Executor worker = Executors.newSingleThreadExecutor(AdsExecutors::daemon);

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task, "Ads");
        thread.setDaemon(true);
        return thread;
    }
}
