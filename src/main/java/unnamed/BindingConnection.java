/*
 * Manages one bound-service connection for a key on behalf of a ConnectionManager and passes
 * connection events on to registered callbacks. bindService starts the bind and arms a delayed
 * timeout message on the manager's handler. Later, onServiceConnected or onServiceDisconnected
 * cancels that message under the manager's lock, records the binder and component, notifies every
 * callback and sets state. State starts at 2, becomes 3 while a bind is under way and 1 once
 * connected. It returns to 2 after a failed bind, a disconnect or a binding that died.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BindingConnection implements ServiceConnection {
    public final ConnectionKey key;
    /**
     * Values are the ServiceConnection listeners that receive every connect and disconnect event,
     * and the callbacks iterate them while holding the manager's lock.
     */
    public final HashMap callbacks = new HashMap();
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionManager manager;

    public BindingConnection(ConnectionManager connectionManager, ConnectionKey connectionKey) {
        this.manager = connectionManager;
        this.key = connectionKey;
    }

    public final BindResult bindService(String tag, Executor executor) {
        Intent intent;
        try {
            // If the intent cannot be built, the exception's result is returned with state
            // unchanged, so no timeout is armed.
            intent = BindIntents.buildIntent(this.manager.context, this.key);
        } catch (zzaf e) {
            return e.result;
        }
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it whatever bind returns
        // or throws; on Android 12 and later, a policy built from it by VmPolicyHelper is in force
        // only for this call.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(VmPolicyHelper.configure(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ConnectionManager connectionManager = this.manager;
            ServiceBinderClient serviceBinderClient = connectionManager.binderClient;
            Context context = connectionManager.context;
            ConnectionKey connectionKey = this.key;
            boolean didBind = serviceBinderClient.bind(context, tag, intent, this, 4225, executor);
            this.bound = didBind;
            if (didBind) {
                // The delayed message, keyed by this connection's key, fires after
                // manager.bindTimeout unless a connect or disconnect callback removes it first.
                Message timeoutMessage = connectionManager.handler.obtainMessage(1, connectionKey);
                connectionManager.handler.sendMessageDelayed(timeoutMessage, connectionManager.bindTimeout);
                return BindResult.SUCCESS;
            }
            // A refused bind resets state to 2 and still unbinds; an IllegalArgumentException from
            // unbind is swallowed so the failure result can be returned.
            this.state = 2;
            try {
                connectionManager.binderClient.unbind(connectionManager.context, this);
            } catch (IllegalArgumentException ignored) {
            }
            return new BindResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionManager connectionManager = this.manager;
        // Holding the manager's lock makes removing the timeout, updating the fields, notifying
        // the callbacks and changing state one step with respect to other users of that lock.
        synchronized (connectionManager.lock) {
            connectionManager.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager connectionManager = this.manager;
        synchronized (connectionManager.lock) {
            connectionManager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
