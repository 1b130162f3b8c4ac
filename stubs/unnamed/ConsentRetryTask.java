// Stand-in for the User Messaging Platform's retried consent-information update (not served).
package unnamed;

import android.app.Activity;

public final class ConsentRetryTask implements Runnable {
    private final ConsentComponents components;
    private final Activity activity;
    private final NotificationHolder requestParams;
    private final ConsentTask onSuccess;

    // The update reads only the device, so it cannot fail and onFailure is never called.
    public ConsentRetryTask(ConsentComponents components, Activity activity, NotificationHolder requestParams,
            ConsentTask onSuccess, ConsentManager onFailure, int kind) {
        this.components = components;
        this.activity = activity;
        this.requestParams = requestParams;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ((ConsentState) components.consentState.zzb()).requestConsentInfoUpdate(activity, requestParams, onSuccess);
    }
}
