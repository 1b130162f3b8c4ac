// Stand-in for the User Messaging Platform's component graph (not served): one form manager and one consent state per application.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Context context;
    public final LazyProvider formManager;
    public final LazyProvider consentState;
    public final Executor executor = MainThread.handler::post;

    private ConsentComponents(Context context) {
        this.context = context;
        this.formManager = new LazyProvider(ConsentFormManager::new);
        this.consentState = new LazyProvider(() -> new ConsentState(context, this, (ConsentFormManager) formManager.zzb()));
    }

    public static synchronized ConsentComponents forContext(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
