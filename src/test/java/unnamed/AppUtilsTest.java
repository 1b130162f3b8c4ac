/*
 * Robolectric tests that call AppUtils' static helpers directly, after storing values in the
 * default shared preferences: the translation language code, the notification frequency, and the
 * scheduling of the repeating alarm with its boot receiver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import com.renlanex.android.deutscheverben.sync.AlarmReceiver;
import com.renlanex.android.deutscheverben.sync.DeviceBootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private void store(String key, String value) {
        // commit() writes synchronously, so the helper called next reads the new value.
        preferences.edit().putString(key, value).commit();
    }

    @Test
    public void translationLanguageIsTheStoredLanguageCodeElseEnglish() {
        // A stored "fr_FR" gives "fr", "None" passes through unchanged, and "de_DE" falls back to
        // "en".
        store("pref_translation_language", "fr_FR");
        assertEquals("fr", AppUtils.getTranslationLanguage(context));
        store("pref_translation_language", "None");
        assertEquals("None", AppUtils.getTranslationLanguage(context));
        store("pref_translation_language", "de_DE");
        assertEquals("en", AppUtils.getTranslationLanguage(context));
    }

    @Test
    public void notificationFrequencyIsAKnownNumberOfHoursElse24() {
        // With nothing stored the frequency is 24. "6" is accepted, but "5" is not a known value
        // and also gives 24.
        assertEquals(24, AppUtils.getNotificationFrequency(context));
        store("pref_notification_frequency", "6");
        assertEquals(6, AppUtils.getNotificationFrequency(context));
        store("pref_notification_frequency", "5");
        assertEquals(24, AppUtils.getNotificationFrequency(context));
    }

    @Test
    public void scheduleNotificationsSetsTheRepeatingAlarmAndTheBootReceiver() {
        store("pref_notification_frequency", "12");
        // The stored time of 1,000,000 ms is used unchanged as the trigger time, and a frequency
        // of "12" becomes an interval of 12 × 3,600,000 = 43,200,000 ms.
        preferences.edit().putLong("pref_notification_time", 1_000_000L).commit();

        AppUtils.scheduleNotifications(context);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(1_000_000L, alarm.getTriggerAtMs());
        assertEquals(12 * 60 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, DeviceBootReceiver.class)));
    }
}
