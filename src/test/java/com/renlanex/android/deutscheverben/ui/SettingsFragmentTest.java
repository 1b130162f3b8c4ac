/*
 * Robolectric tests of the settings screen. show() starts MainActivity with the launcher intent
 * through an ActivityController, navigates to the settings destination and keeps the
 * SettingsFragment it finds. pref() then looks preferences up by their string-resource keys. The
 * EngineVoices shadow replaces TextToSpeech's language lookup with a static set that a test fills
 * before show(). Tests drive preferences, dialogs and menu items, then check default shared
 * preferences, the alarm and boot receiver state, started intents and shown messages. tearDown()
 * needs the controller that show() sets, and every test in the class calls show().
 */
package com.renlanex.android.deutscheverben.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.sync.AlarmReceiver;
import com.renlanex.android.deutscheverben.sync.DeviceBootReceiver;

import unnamed.ConsentManager;
import unnamed.VerbEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsFragmentTest.EngineVoices.class)
public class SettingsFragmentTest {

    /** The engine's voices (the framework asks a bound engine service, which a test has not). */
    @Implements(TextToSpeech.class)
    public static class EngineVoices extends ShadowTextToSpeech {
        /**
         * This set is static so that a test can fill it before the fragment creates its
         * TextToSpeech. For the same reason, tearDown clears it.
         */
        static final Set<Locale> voices = new HashSet<>();

        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            // Returns the set itself rather than a copy, so later changes to it are visible to the
            // code that asked.
            return voices;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private SettingsFragment fragment;

    @After
    public void tearDown() {
        // Ends the activity, so a later night-mode change does not recreate it (see MainActivityTest.closeActivities).
        controller.pause().stop().destroy();
        EngineVoices.voices.clear();
        // The default night mode is static in AppCompatDelegate, so it is reset to keep the
        // dark-theme test from changing the theme of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ConsentManager.instance = null;
    }

    /** Starts the app as Android does and opens the settings screen. */
    private void show() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Idling lets the work posted during start-up finish before the test navigates away from
        // the start destination.
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().navController.navigate(R.id.settings_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is cached only here and in the dark-theme test. After the activity is
        // recreated, the old reference belongs to the destroyed activity.
        fragment = shownFragment();
    }

    private SettingsFragment shownFragment() {
        // The settings screen is the primary navigation fragment of the nav host's child fragment
        // manager, not a direct child of the activity.
        return (SettingsFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * T is inferred from the assignment at the call site, so asking for the wrong preference type
     * throws ClassCastException there.
     */
    private <T extends Preference> T pref(int key) {
        return fragment.findPreference(context.getString(key));
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private int bootReceiverState() {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, DeviceBootReceiver.class));
    }

    private static void choose(ListPreference preference, String value) {
        // What the list dialog does with the chosen entry.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }

    @Test
    public void notificationsSwitchCancelsOrSetsTheAlarmAndTheBootReceiver() {
        show();
        TwoStatePreference enable = pref(R.string.pref_enable_notifications);
        // Checking the switch first makes the first click turn notifications off, whatever the
        // stored default is.
        enable.setChecked(true);

        // Turning the switch off stores false, cancels every alarm and disables the boot receiver.
        enable.performClick();
        assertFalse(prefs().getBoolean(context.getString(R.string.pref_enable_notifications), true));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());

        // Turning it on again schedules a repeating alarm aimed at AlarmReceiver every 24 hours,
        // the frequency when none is stored, and enables the boot receiver.
        enable.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(24 * AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(new ComponentName(context, AlarmReceiver.class),
                shadowOf(alarm.operation).getSavedIntent().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
    }

    @Test
    public void translationLanguageReloadsTheListsInThatLanguage() throws Exception {
        show();
        MainActivity activity = controller.get();
        // A raw ArrayList is kept so that the wait below can compare references, which detects a
        // newly posted list even when its contents are equal.
        ArrayList before = activity.getVerbsViewModel().verbs.getValue();
        choose(pref(R.string.pref_translation_language), "fr_FR");
        MainActivityTest.waitFor(() -> activity.getVerbsViewModel().verbs.getValue() != before);

        // Back to the verbs list. The first row's translation must equal the French field of the
        // first entry once that list has reloaded.
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView list = activity.findViewById(R.id.recycler);
        MainActivityTest.waitFor(() -> list.getChildCount() > 0);
        VerbEntry first = (VerbEntry) activity.getVerbsViewModel().verbs.getValue().get(0);
        assertEquals(first.translationFr, ((TextView) list.getChildAt(0).findViewById(R.id.translation)).getText().toString());
    }

    @Test
    public void advertisingOpensTheConsentFormAndShowsTheChosenStatus() {
        // The EEA flag is stored before show() so that the advertising preference is visible when
        // the screen is built.
        prefs().edit().putBoolean(context.getString(R.string.pref_is_geography_eea), true).commit();
        show();
        Preference advertising = pref(R.string.pref_advertising_status);
        assertTrue(advertising.isVisible());
        advertising.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = form.getListView();
        // Taps the second item of the consent list, index 1. The stored status and the preference
        // summary are then checked against that choice.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, prefs().getInt(context.getString(R.string.pref_advertising_status), 0));
        assertEquals(context.getString(R.string.advertising_non_personalized), advertising.getSummary());
    }

    @Test
    public void frequencySetsTheAlarmAgain() {
        show();
        // Choosing "6" sets the repeating alarm again with a six-hour interval.
        choose(pref(R.string.pref_notification_frequency), "6");
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarms().peekNextScheduledAlarm().interval);
    }

    @Test
    public void timePickerStoresTheTimeAndSetsTheAlarm() {
        show();
        Preference time = pref(R.string.pref_notification_time);
        time.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // After 7:30 is confirmed, the stored time must fall at 07:30, lie in the future, appear
        // as the summary in the device's time format, and be the alarm's trigger time.
        dialog.updateTime(7, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        long stored = prefs().getLong(context.getString(R.string.pref_notification_time), 0L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stored);
        assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calendar.get(Calendar.MINUTE));
        assertTrue(stored > System.currentTimeMillis());
        assertEquals(android.text.format.DateFormat.getTimeFormat(context).format(calendar.getTime()), time.getSummary());
        assertEquals(stored, alarms().peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void darkThemeAppliesItsNightMode() {
        show();
        // Tap Theme, choose Dark; the activity recreates in the dark theme and Settings stays open with its message.
        pref(R.string.pref_dark_theme).performClick();
        // Idling lets the list dialog appear, and the second idle lets the recreation after the
        // choice of index 2 finish.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // controller.get() is expected to return the recreated activity, which must be in night
        // mode and still on the settings screen.
        MainActivity recreated = controller.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(R.id.settings_fragment, recreated.navController.getCurrentDestination().getId());
        // The message still appears after recreation because no text-to-speech engine is installed
        // in this test.
        assertTrue(shownText(context.getString(R.string.tts_not_supported)));

        // The fragment is looked up again because the one found in show() belonged to the activity
        // before recreation.
        fragment = shownFragment();
        ListPreference theme = pref(R.string.pref_dark_theme);
        // Choosing entry value 1 sets the night mode to MODE_NIGHT_NO.
        choose(theme, theme.getEntryValues()[1].toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void withoutAnEngineTheLocaleListIsNoneAndSaysSo() {
        show();
        // With no activity for the engine check and an empty voice set, the locale list holds only
        // "None", and the not-supported message is shown.
        ListPreference locale = pref(R.string.pref_text_to_speech_locale);
        assertArrayEquals(new CharSequence[]{"None"}, locale.getEntries());
        assertArrayEquals(new CharSequence[]{"None"}, locale.getEntryValues());
        assertTrue(shownText(context.getString(R.string.tts_not_supported)));
    }

    @Test
    public void engineCheckFillsTheLocaleListWithGermanVoicesAndTheChoiceGoesToTheEngine() {
        // A resolvable activity is registered for the check-data intent so that the fragment finds
        // an engine and starts the check for a result.
        Intent check = new Intent("android.speech.tts.engine.CHECK_TTS_DATA");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "tts.engine";
        info.activityInfo.name = "tts.engine.CheckVoiceData";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(check, info);
        // Of the three voices, only the two German ones, de_DE and de_AT, must reach the list, as
        // the values "de, DE" and "de, AT". The US voice is dropped.
        EngineVoices.voices.addAll(Arrays.asList(Locale.GERMANY, new Locale("de", "AT"), Locale.US));
        show();

        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", started.getAction());
        // Delivers CHECK_VOICE_DATA_PASS to the activity as the result of the check it started.
        shadowOf(controller.get()).receiveResult(started, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        // The engine that the check started reports that it is ready.
        shadowOf(fragment.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        ListPreference locale = pref(R.string.pref_text_to_speech_locale);
        Set<CharSequence> values = new HashSet<>(Arrays.asList(locale.getEntryValues()));
        assertEquals(new HashSet<>(Arrays.asList("de, DE", "de, AT")), values);
        assertEquals(2, locale.getEntries().length);

        choose(locale, "de, AT");
        assertEquals(Locale.GERMANY, shadowOf(controller.get().textToSpeech).getCurrentLanguage());
    }

    @Test
    @Config(sdk = 35)
    public void notificationPreferencesFollowWhetherNotificationsAreAllowed() {
        show();
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pausing and resuming lets the fragment read the notification setting again. Every
        // notification preference is disabled while notifications are blocked.
        controller.pause().resume();
        assertFalse(pref(R.string.pref_enable_notifications).isEnabled());
        assertFalse(pref(R.string.pref_notification_list).isEnabled());
        assertFalse(pref(R.string.pref_notification_frequency).isEnabled());
        assertFalse(pref(R.string.pref_notification_time).isEnabled());

        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        controller.pause().resume();
        assertTrue(pref(R.string.pref_notification_time).isEnabled());
    }

    @Test
    public void menuOffersFeedbackProblemReportAndLicence() {
        show();
        // The licence item must be in the options menu. Feedback then starts a chooser that wraps
        // an ACTION_SEND mail whose subject is the app name plus " Feedback".
        assertNotNull(shadowOf(controller.get()).getOptionsMenu().findItem(R.id.action_license));
        shadowOf(controller.get()).clickMenuItem(R.id.action_feedback);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(context.getString(R.string.app_name) + " Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(controller.get()).clickMenuItem(R.id.action_report_problem);
        mail = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.app_name) + " Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(controller.get()).clickMenuItem(R.id.action_license);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.copyright);
        assertTrue(text.getText().toString().contains("Apache License 2.0"));
    }

    @Test
    public void linksOpenTheSystemsTextToSpeechAndNotificationSettings() {
        show();
        // The text-to-speech link starts the system TTS settings. The notification link starts the
        // app's notification settings, with this package passed as EXTRA_APP_PACKAGE.
        pref(R.string.pref_text_to_speech_settings).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(controller.get().getApplication()).getNextStartedActivity().getAction());
        pref(R.string.pref_notification_settings).performClick();
        Intent notifications = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(context.getPackageName(), notifications.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * True when the text is that of the latest toast or of a snackbar text view now in the
     * activity. A null snackbar view counts as not shown.
     */
    private boolean shownText(String text) {
        if (text.equals(ShadowToast.getTextOfLatestToast())) {
            return true;
        }
        TextView snackbarText = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        return snackbarText != null && text.contentEquals(snackbarText.getText());
    }
}
