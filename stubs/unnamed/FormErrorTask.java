// Stand-in for the User Messaging Platform's error delivery (not served): tells a form's dismiss listener why no form was shown.
package unnamed;

import com.google.android.ump.FormError;

public final class FormErrorTask implements Runnable {
    private final ConsentDialog.OnConsentFormDismissedListener listener;
    private final int code;

    public FormErrorTask(ConsentDialog.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "No valid response received yet.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            default:
                message = "Privacy options form is being loaded. Please try again later.";
                break;
        }
        listener.onConsentFormDismissed(new FormError(code, message));
    }
}
