// Stand-in for the User Messaging Platform's consent information (not served): starts without consent; a choice recorded by the form makes it obtained.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ConsentState {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;
    // getStatus(): whether the privacy options form is offered (2 would be "not required").
    public static final int PRIVACY_OPTIONS_UNKNOWN = 0;
    public static final int PRIVACY_OPTIONS_REQUIRED = 1;

    public final Object lock = new Object();
    public final Context context;
    public final ConsentComponents components;
    public final ConsentFormManager formManager;
    public NotificationHolder requestParams;
    public boolean retrying;
    private volatile boolean updateRequested;

    public ConsentState(Context context, ConsentComponents components, ConsentFormManager formManager) {
        this.context = context;
        this.components = components;
        this.formManager = formManager;
    }

    // The update reads the device only: it marks the information current and loads the form.
    public void requestConsentInfoUpdate(Activity activity, NotificationHolder params, Runnable onSuccess) {
        requestParams = params;
        updateRequested = true;
        formManager.load();
        MainThread.handler.post(onSuccess);
    }

    public int getConsentStatus() {
        if (ConsentDialog.hasChoice(context)) {
            return STATUS_OBTAINED;
        }
        return updateRequested ? STATUS_REQUIRED : STATUS_UNKNOWN;
    }

    public boolean canRequestAds() {
        return getConsentStatus() == STATUS_OBTAINED;
    }

    public int getStatus() {
        return updateRequested ? PRIVACY_OPTIONS_REQUIRED : PRIVACY_OPTIONS_UNKNOWN;
    }

    public boolean isUpdateRequested() {
        return updateRequested;
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (lock) {
            retrying = inProgress;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retrying;
        }
    }
}
