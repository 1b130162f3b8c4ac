package unnamed;

import com.google.android.ump.FormError;

/** Told when MainActivity.requestConsent's privacy options form has closed (error null) or could not be shown. */
public interface ConsentCallback {
    void onConsentResult(FormError error);
}
