// Stand-in for Google Mobile Ads' initialization-complete callback (not served): marks ads initialized and calls the queued listeners on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class InitCompleteCallback implements Runnable {
    private final AdsInitializer initializer;

    public InitCompleteCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        ArrayList<InitStatusListener> done;
        synchronized (initializer.listenerLock) {
            initializer.markInitialized();
            done = new ArrayList<>(initializer.listeners);
            initializer.listeners.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (InitStatusListener listener : done) {
            main.post(listener::onInitializationComplete);
        }
    }
}
