package unnamed;

import com.google.android.ump.FormError;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/** The privacy options form has closed: handled as a finished consent gathering, then the caller is told. */
public final class ConsentFormDismissHandler implements ConsentDialog.OnConsentFormDismissedListener {
    public final MainActivity activity;
    public final ConsentCallback callback;

    public ConsentFormDismissHandler(MainActivity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        new ConsentResultHandler(activity, 7).consentGatheringComplete(formError);
        if (callback != null) {
            callback.onConsentResult(formError);
        }
    }
}
