package unnamed;

import android.content.Context;
import android.os.Handler;

/** Shares service bindings: the binder, the handler that times out a bind, and the lock over the connections. */
public final class ConnectionManager {
    public final Context context;
    public final ServiceBinderClient binderClient = new ServiceBinderClient();
    public final Handler handler;
    public final long bindTimeout;
    public final Object lock = new Object();

    public ConnectionManager(Context context, Handler handler, long bindTimeout) {
        this.context = context;
        this.handler = handler;
        this.bindTimeout = bindTimeout;
    }
}
