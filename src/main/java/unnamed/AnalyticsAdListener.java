/*
 * Reports failed ad loads to analytics: when the ad SDK signals a failure, the error's code and
 * message are packed into an ad_failed_to_load event.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The banner's ad listener: logs a failed load to analytics. */
public final class AnalyticsAdListener extends AdListener {
    public final FirebaseAnalytics analytics;

    public AnalyticsAdListener(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The other AdListener callbacks keep the base class's behaviour.
        Bundle params = new Bundle();
        params.putInt("error_code", error.getCode());
        params.putString("error_message", error.getMessage());
        analytics.logEvent("ad_failed_to_load", params);
    }
}
