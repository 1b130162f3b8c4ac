// Stand-in for the User Messaging Platform's consent form (not served): a plain dialog that records the choice in the IAB TCF keys of the default preferences.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.FormError;

public final class ConsentDialog {
    public static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    public static final String PURPOSE_INTERESTS = "IABTCF_PurposeLegitimateInterests";
    public static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
    public static final String VENDOR_INTERESTS = "IABTCF_VendorLegitimateInterests";
    // Google is vendor 755 of the TCF vendor list: position 755 of the vendor strings.
    private static final String GOOGLE_VENDOR = "0".repeat(754) + "1";

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public static boolean hasChoice(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(PURPOSE_CONSENTS);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        CharSequence[] choices = {"Personalised ads", "Non-personalised ads", "No ads"};
        new AlertDialog.Builder(activity)
                .setTitle("Advertising")
                .setSingleChoiceItems(choices, -1, (dialog, which) -> {
                    record(activity, which);
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }

    // 0 personalised: consent to every purpose; 1 non-personalised: consent to storage (purpose 1) and legitimate
    // interest in basic ads and measurement (2, 7, 9, 10); 2 no ads: nothing.
    private static void record(Context context, int choice) {
        boolean ads = choice != 2;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(PURPOSE_CONSENTS, choice == 0 ? "1111111111" : choice == 1 ? "1000000000" : "0000000000");
        editor.putString(PURPOSE_INTERESTS, ads ? "0100001011" : "0000000000");
        editor.putString(VENDOR_CONSENTS, ads ? GOOGLE_VENDOR : "");
        editor.putString(VENDOR_INTERESTS, ads ? GOOGLE_VENDOR : "");
        editor.commit();
    }
}
