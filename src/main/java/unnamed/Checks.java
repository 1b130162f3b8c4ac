package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityManager;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

/** Small checks shared by the screens. */
public final class Checks {
    // Google's number in the IAB TCF vendor list.
    private static final int GOOGLE_VENDOR_ID = 755;

    // A screen reader announces a toast; a snackbar's action would be out of reach there.
    public static boolean shouldUseToast(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Ads without personalisation need consent to storage (purpose 1).
    public static boolean canShowAds(Context context) {
        return consentsAllow(context, 1);
    }

    // Personalised ads also need consent to the ads profile (purposes 3 and 4).
    public static boolean canShowPersonalizedAds(Context context) {
        return consentsAllow(context, 1, 3, 4);
    }

    // Reads the IAB TCF strings that the consent form stores in the default preferences. Basic ads and
    // measurement (purposes 2, 7, 9, 10) may rest on consent or on legitimate interest.
    private static boolean consentsAllow(Context context, int... consentPurposes) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        String purposeInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        boolean vendorConsent = isSet(prefs.getString("IABTCF_VendorConsents", ""), GOOGLE_VENDOR_ID);
        boolean vendorInterest = isSet(prefs.getString("IABTCF_VendorLegitimateInterests", ""), GOOGLE_VENDOR_ID);
        for (int purpose : consentPurposes) {
            if (!vendorConsent || !isSet(purposeConsents, purpose)) {
                return false;
            }
        }
        for (int purpose : new int[]{2, 7, 9, 10}) {
            if (!(vendorConsent && isSet(purposeConsents, purpose))
                    && !(vendorInterest && isSet(purposeInterests, purpose))) {
                return false;
            }
        }
        return true;
    }

    // Position n (from 1) of a TCF bit string.
    private static boolean isSet(String bits, int position) {
        return bits.length() >= position && bits.charAt(position - 1) == '1';
    }
}
