package unnamed;

import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.android.ump.FormError;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/**
 * MainActivity's consent-gathering result (kind 7, the only one built): records whether the privacy options apply
 * (SettingsFragment shows the advertising setting only then), starts ads when allowed, then applies the choice.
 */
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
        ConsentState info = activity.umpConsentManager.info;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_is_geography_eea),
                        info.getStatus() == ConsentState.PRIVACY_OPTIONS_REQUIRED)
                .apply();
        if (info.canRequestAds()) {
            activity.initializeMobileAds();
        }
        activity.updateAdConsentStatus();
    }
}
