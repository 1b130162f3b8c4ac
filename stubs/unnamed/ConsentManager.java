// Stand-in for the consent manager over the User Messaging Platform (not served): gathers consent, showing the form while consent is required, and reports back.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;

public final class ConsentManager {
    public static final ConsentLock LOCK = new ConsentLock();
    public static volatile ConsentManager instance;

    public final ConsentState info;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError formError);
    }

    public ConsentManager(Context context) {
        this.info = (ConsentState) ConsentComponents.forContext(context).consentState.zzb();
    }

    // The failure listener of a retried update; the stand-in's update does not fail.
    public ConsentManager(ConsentState state) {
        this.info = state;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        info.requestConsentInfoUpdate(activity, null, () -> {
            ConsentDialog form = info.formStore.formRef.get();
            if (info.getConsentStatus() != ConsentState.STATUS_REQUIRED || form == null) {
                listener.consentGatheringComplete(null);
                return;
            }
            form.show(activity, listener::consentGatheringComplete);
            info.formStore.executor.execute(new FormTask(info.formStore, 3));
        });
    }
}
