package unnamed;

import android.util.Log;

import com.google.android.ump.FormError;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/** MainActivity's consent-gathering result (kind 7, the only one built): starts ads when allowed, then applies the choice. */
public final class ConsentResultHandler implements ConsentManager.OnConsentGatheringCompleteListener {
    public final MainActivity activity;
    public final int kind;

    public ConsentResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void consentGatheringComplete(FormError formError) {
        if (formError != null) {
            Log.w("MainActivity", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (activity.umpConsentManager.info.canRequestAds()) {
            activity.initializeMobileAds();
        }
        activity.updateAdConsentStatus();
    }
}
