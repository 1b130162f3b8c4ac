// Stand-in for the consent manager over the User Messaging Platform (not served): updates the consent information and reports back.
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
        info.requestConsentInfoUpdate(activity, null, () -> listener.consentGatheringComplete(null));
    }
}
