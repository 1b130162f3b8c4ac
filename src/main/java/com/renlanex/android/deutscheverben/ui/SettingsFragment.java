/*
 * Builds the settings screen from the preferences XML resource and registers this fragment as the
 * change listener of eight preferences. When the view is created, it fills summaries, visibility
 * and click handlers from the default SharedPreferences. Each change goes through
 * onPreferenceChange, which commits the value and then acts on it: reloading the host's lists,
 * setting the speech language, switching notifications, rescheduling, applying night mode or
 * updating the advertising summary. onResume enables or greys out the notification preferences on
 * API 33 and above, following whether the app may post notifications. The host activity must be
 * MainActivity, which supplies the speech engine and the view models.
 */
package com.renlanex.android.deutscheverben.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.sync.AlarmReceiver;
import com.renlanex.android.deutscheverben.sync.DeviceBootReceiver;

import java.util.Collection;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AdPersonalization;
import unnamed.AppUtils;
import unnamed.Checks;
import unnamed.CardsCallback;
import unnamed.ResultHandler;
import unnamed.ClickListener;

/**
 * Settings Fragment that shows the settings screen.
 */

public final class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    public TextToSpeech textToSpeech;
    /**
     * Final and assigned in the instance initializer below, so it exists before the fragment is
     * created and can be launched from onViewCreated.
     */
    public final ActivityResultLauncher<Intent> ttsCheckLauncher;

    {
        // Passed as the ActivityResultCallback, so it receives the result of the speech-data check
        // launched in onViewCreated; the same type is also used as a click listener below, with
        // other codes.
        ResultHandler handler = new ResultHandler(this, 1);
        // Registering fails once the fragment is past creation; the launcher works after attach.
        this.ttsCheckLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), handler);
    }

    /**
     * This runs on every resume, so a notification permission changed in system settings while the
     * screen was away shows on return; below API 33 the preferences are left as they are.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = requireView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = view.getContext();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // When notifications are blocked, the four notification preferences are greyed out and
            // a message is shown on this view.
            if (!notificationManager.areNotificationsEnabled()) {
                updateNotificationPreferences(false);
                AppUtils.showNotificationsBlockedMessage(view);
            } else {
                updateNotificationPreferences(true);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so the menu provider is removed when this view is
        // destroyed and not added twice after recreation.
        requireActivity().addMenuProvider(new CardsCallback(this, 6), getViewLifecycleOwner());

        // findPreference returns null when the key is not in the inflated XML, so each lookup is
        // checked before the listener is set.
        Preference translationPref = this.findPreference(getString(R.string.pref_translation_language));
        if (translationPref != null) {
            translationPref.setOnPreferenceChangeListener(this);
        }

        Preference ttsPref = this.findPreference(getString(R.string.pref_text_to_speech_locale));
        if (ttsPref != null) {
            ttsPref.setOnPreferenceChangeListener(this);
        }

        Preference enableNotificationsPref =
                this.findPreference(getString(R.string.pref_enable_notifications));
        if (enableNotificationsPref != null) {
            enableNotificationsPref.setOnPreferenceChangeListener(this);
        }

        Preference notificationListPref = this.findPreference(getString(R.string.pref_notification_list));
        if (notificationListPref != null) {
            notificationListPref.setOnPreferenceChangeListener(this);
        }

        Preference notificationFrequencyPref =
                this.findPreference(getString(R.string.pref_notification_frequency));
        if (notificationFrequencyPref != null) {
            notificationFrequencyPref.setOnPreferenceChangeListener(this);
        }

        Preference notificationTimePref = this.findPreference(getString(R.string.pref_notification_time));
        if (notificationTimePref != null) {
            notificationTimePref.setOnPreferenceChangeListener(this);
        }

        Preference advertisingPref = this.findPreference(getString(R.string.pref_advertising_status));
        if (advertisingPref != null) {
            advertisingPref.setOnPreferenceChangeListener(this);
        }

        Preference themePref = this.findPreference(getString(R.string.pref_dark_theme));
        if (themePref != null) {
            themePref.setOnPreferenceChangeListener(this);
        }

        // Below API 29 the dark-theme preference is hidden. From API 29 on it stays
        // as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Preference darkThemePreference = this.findPreference(getString(R.string.pref_dark_theme));
            if (darkThemePreference != null) {
                darkThemePreference.setVisible(false);
            }
        }

        // Stays false when there is no context or the query throws, which leads to the
        // not-supported message and the reset list below.
        boolean installedTtsPackage = false;

        try {
            Intent checkTtsIntent = new Intent();
            checkTtsIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            if (this.getContext() != null) {
                Context context = requireContext();
                Collection activities;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 replaced the int-flags overload with ResolveInfoFlags;
                    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which
                    // an implicit launch needs.
                    activities = context.getPackageManager().queryIntentActivities(checkTtsIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
                    activities.getClass();
                } else {
                    // This is the int-flags overload used before API 33.
                    activities = context.getPackageManager().queryIntentActivities(checkTtsIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    activities.getClass();
                }
                // XOR with true negates isEmpty: true when at least one activity handles the check
                // intent.
                installedTtsPackage = activities.isEmpty() ^ true;
            }

            if (installedTtsPackage) {
                // Launching only when a handler exists avoids an ActivityNotFoundException; an
                // exception thrown here leaves the flag true, so no message follows.
                this.ttsCheckLauncher.launch(checkTtsIntent);
            }
        } catch (Exception e) {
        }

        // Without a speech-data checker, the user is told and the locale list is cut to one entry.
        if (!installedTtsPackage) {
            if (getView() != null) {
                View fragmentView = this.requireView();
                String message = this.getString(R.string.tts_not_supported);
                message.getClass();
                Context context = fragmentView.getContext();
                context.getClass();

                if (Checks.shouldUseToast(context)) {
                    Toast.makeText(fragmentView.getContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    // After a recreation this view is not yet in the window: the snackbar waits until it is.
                    fragmentView.post(() -> Snackbar.make(fragmentView, message, Snackbar.LENGTH_SHORT).show());
                }
            }

            this.resetTtsLocaleList();
        }

        Preference notificationTimePreference =
                this.findPreference(this.getString(R.string.pref_notification_time));
        Context context = this.getActivity();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                String notificationTimeKey = applicationContext.getString(R.string.pref_notification_time);
                notificationTimeKey.getClass();

                SharedPreferences sharedPrefs =
                        PreferenceManager.getDefaultSharedPreferences(applicationContext);
                // Defaults to 0 when no time was ever stored; new Date(0) is the epoch, so in a
                // UTC+1 zone the summary shows 01:00 in 24-hour format.
                long notificationTime = sharedPrefs.getLong(notificationTimeKey, 0L);
                Context fragmentContext = getContext();
                if (fragmentContext != null) {
                    if (notificationTimePreference != null) {
                        // getTimeFormat follows the device's 12- or 24-hour setting, so the same
                        // stored value reads 13:30 or 1:30 PM.
                        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(fragmentContext);
                        Date date = new Date(notificationTime);
                        notificationTimePreference.setSummary(timeFormat.format(date));
                    }

                    if (notificationTimePreference != null) {
                        notificationTimePreference.setOnPreferenceClickListener(new ResultHandler(this, 2));
                    }
                }
            }
        }

        Preference advertisingPreference =
                this.findPreference(this.getString(R.string.pref_advertising_status));
        context = this.getActivity();

        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                String advertisingStatusKey = applicationContext.getString(R.string.pref_advertising_status);
                advertisingStatusKey.getClass();

                SharedPreferences sharedPrefs =
                        PreferenceManager.getDefaultSharedPreferences(applicationContext);
                // Stored codes 1, 2 and 3 map to the three named states; 0 and any other value
                // leave the status UNDEFINED.
                int advertisingStatusCode = sharedPrefs.getInt(advertisingStatusKey, 0);
                
                AdPersonalization consentStatus = AdPersonalization.UNDEFINED;
                if (advertisingStatusCode != 0) {
                    switch (advertisingStatusCode) {
                        case 1:
                            consentStatus = AdPersonalization.PERSONALIZED;
                            break;
                        case 2:
                            consentStatus = AdPersonalization.NON_PERSONALIZED;
                            break;
                        case 3:
                            consentStatus = AdPersonalization.DISABLED;
                            break;
                    }
                }

                if (advertisingPreference != null) {
                    String summary;
                    // This switch goes by ordinal, so it depends on the declaration order of
                    // AdPersonalization. Ordinals 0 and 3 both show the disabled text.
                    switch (consentStatus.ordinal()) {
                        case 0:
                            summary = this.getString(R.string.advertising_disabled);
                            break;
                        case 1:
                            summary = this.getString(R.string.advertising_personalized);
                            break;
                        case 2:
                            summary = this.getString(R.string.advertising_non_personalized);
                            break;
                        case 3:
                            summary = this.getString(R.string.advertising_disabled);
                            break;
                        default:
                            // Only reachable if AdPersonalization has more than four constants.
                            throw new NoWhenBranchMatchedException();
                    }

                    advertisingPreference.setSummary(summary);
                }

                if (advertisingPreference != null) {
                    advertisingPreference.setOnPreferenceClickListener(new ResultHandler(this, 0));
                }

                String eeaKey = applicationContext.getString(R.string.pref_is_geography_eea);
                eeaKey.getClass();

                // Defaults to false, so the advertising preference and its category stay hidden
                // until the EEA flag is stored as true.
                boolean isInEea = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getBoolean(eeaKey, false);

                if (!isInEea) {
                    if (advertisingPreference != null) {
                        advertisingPreference.setVisible(false);
                    }

                    Preference advertisingPrefCategory =
                            this.findPreference(this.getString(R.string.pref_advertising_category));
                    if (advertisingPrefCategory != null) {
                        advertisingPrefCategory.setVisible(false);
                    }
                }
            }
        }

        Preference ttsSettingsPreference =
                this.findPreference(this.getString(R.string.pref_text_to_speech_settings));
        if (ttsSettingsPreference != null) {
            ttsSettingsPreference.setOnPreferenceClickListener(new ClickListener(view, 0));
        }

        Preference notificationPreference =
                this.findPreference(this.getString(R.string.pref_notification_settings));
        if (notificationPreference != null) {
            notificationPreference.setOnPreferenceClickListener(new ClickListener(view, 1));
        }

        // Below API 33 the notification-settings preference is hidden. From API 33 on
        // it stays as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && notificationPreference != null) {
            // notificationPreference was found above; on older versions it is hidden after its
            // click listener has already been set.
            notificationPreference.setVisible(false);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null rootKey shows the whole preference tree from the resource.
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    /**
     * Stores the new value first, so that what runs next reads it, then makes the change act.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context = this.getContext();
        // Returning true with no context still lets the preference accept the new value, but none
        // of the side effects below run.
        if (context == null) {
            return true;
        }
        String key = preference.getKey();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Boolean, Long and Integer keep their types; anything else, such as the String from a
        // ListPreference, is stored as its String.valueOf text.
        if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else if (newValue instanceof Long) {
            editor.putLong(key, (Long) newValue);
        } else if (newValue instanceof Integer) {
            editor.putInt(key, (Integer) newValue);
        } else {
            editor.putString(key, String.valueOf(newValue));
        }
        // commit writes synchronously, unlike apply, so the reloads and scheduling below read the
        // new value straight away.
        editor.commit();

        if (key.equals(getString(R.string.pref_translation_language))) {
            reloadLists();
        } else if (key.equals(getString(R.string.pref_text_to_speech_locale))) {
            // The stored string is parsed into a locale and applied to the engine owned by
            // MainActivity, the same engine the verb lists use.
            AppUtils.setTtsLanguage(((MainActivity) getActivity()).textToSpeech, TextToSpeech.SUCCESS,
                    AppUtils.parseLocale(String.valueOf(newValue)));
        } else if (key.equals(getString(R.string.pref_enable_notifications))) {
            // Expects a Boolean here; the value was already stored above.
            setNotificationsEnabled((Boolean) newValue);
        } else if (key.equals(getString(R.string.pref_notification_frequency))
                || key.equals(getString(R.string.pref_notification_time))) {
            // Only a Long gets a formatted time summary; a frequency value of another type just
            // triggers rescheduling.
            if (newValue instanceof Long) {
                preference.setSummary(DateFormat.getTimeFormat(context).format(new Date((Long) newValue)));
            }
            // Rescheduling happens only while notifications are enabled, with a missing key
            // counting as enabled.
            if (sharedPrefs.getBoolean(getString(R.string.pref_enable_notifications), true)) {
                AppUtils.scheduleNotifications(context.getApplicationContext());
            }
        } else if (key.equals(getString(R.string.pref_dark_theme))) {
            // Positions 0, 1 and 2 of pref_list_dark_theme_values: follow the system, light, dark.
            int position = ((ListPreference) preference).findIndexOfValue(String.valueOf(newValue));
            // findIndexOfValue returns -1 for a value not in the list, which falls through to
            // MODE_NIGHT_FOLLOW_SYSTEM, as position 0 does.
            AppCompatDelegate.setDefaultNightMode(position == 1 ? AppCompatDelegate.MODE_NIGHT_NO
                    : position == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (key.equals(getString(R.string.pref_advertising_status))) {
            // The same codes as on creation: 1 personalized, 2 non-personalized, anything else disabled.
            int status = (Integer) newValue;
            // Expects an Integer; for example, 2 shows the non-personalized text and 3 or 0 shows
            // the disabled text.
            preference.setSummary(getString(status == 1 ? R.string.advertising_personalized
                    : status == 2 ? R.string.advertising_non_personalized : R.string.advertising_disabled));
        }
        // Returning true also lets the Preference store the value and update its own displayed
        // state.
        return true;
    }

    /**
     * The lists read the translation language when they load.
     */
    public final void reloadLists() {
        // Each of the three view models on the host MainActivity is told to load again.
        MainActivity activity = (MainActivity) getActivity();
        activity.getVerbsViewModel().load();
        activity.getCardsViewModel().load();
        activity.getFavoritesViewModel().load();
    }

    /**
     * Turns scheduled verb notifications on or off and logs an analytics select-content event
     * either way; nothing happens when the fragment has no activity.
     */
    public final void setNotificationsEnabled(boolean isEnabled) {
        Context context = this.getActivity();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(applicationContext);
                firebaseAnalytics.getClass();

                if (!isEnabled) {
                    Intent alarmIntent = new Intent(applicationContext, AlarmReceiver.class);
                    // AlarmManager.cancel matches on an equal intent and request code, so this
                    // PendingIntent must target AlarmReceiver with request code 0 to cancel the
                    // scheduled alarm.
                    PendingIntent alarmPendingIntent =
                            PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                    Object systemService = applicationContext.getSystemService(Context.ALARM_SERVICE);
                    systemService.getClass();

                    AlarmManager alarmManager = (AlarmManager) systemService;
                    alarmManager.cancel(alarmPendingIntent);

                    ComponentName component = new ComponentName(applicationContext, DeviceBootReceiver.class);
                    PackageManager packageManager = applicationContext.getPackageManager();
                    // Disables the boot receiver component so it no longer receives broadcasts;
                    // DONT_KILL_APP keeps the running process alive.
                    packageManager.setComponentEnabledSetting(component,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);

                    AppUtils.logSelectContent(firebaseAnalytics,
                            "Stop Scheduled Verb Notifications",
                            "Preferences",
                            "Verb Notification");
                } else {
                    // Scheduling is delegated to AppUtils, which is also called from
                    // onPreferenceChange when the time or frequency changes.
                    AppUtils.scheduleNotifications(applicationContext);
                    AppUtils.logSelectContent(firebaseAnalytics,
                            "Start Scheduled Verb Notifications",
                            "Preferences",
                            "Verb Notification");
                }
            }
        }
    }

    /**
     * Only sets whether the four notification preferences can be edited; stored values and
     * scheduled alarms are left unchanged.
     */
    public final void updateNotificationPreferences(boolean isEnabled) {
        Preference notificationsPref =
                this.findPreference(this.getString(R.string.pref_enable_notifications));
        if (notificationsPref != null) {
            notificationsPref.setEnabled(isEnabled);
        }

        Preference listPref =
                this.findPreference(this.getString(R.string.pref_notification_list));
        if (listPref != null) {
            listPref.setEnabled(isEnabled);
        }

        Preference frequencyPref =
                this.findPreference(this.getString(R.string.pref_notification_frequency));
        if (frequencyPref != null) {
            frequencyPref.setEnabled(isEnabled);
        }

        Preference timePref =
                this.findPreference(this.getString(R.string.pref_notification_time));
        if (timePref != null) {
            timePref.setEnabled(isEnabled);
        }
    }

    /**
     * Cuts the speech-locale list to a single None choice; it is skipped when the fragment is
     * detached or the host activity is finishing.
     */
    public final void resetTtsLocaleList() {
        Context context = this.getContext();
        if (context != null) {
            // A fragment's context is its host activity, which makes this cast hold while the
            // fragment is added.
            if (this.isAdded() && !((Activity) context).isFinishing()) {
                ListPreference ttsPref =
                        this.findPreference(this.getString(R.string.pref_text_to_speech_locale));

                // The same literal serves as both entry and value, so the only selectable value is
                // None and its label matches.
                String noneString = "None";
                if (ttsPref != null) {
                    ttsPref.setEntries(new String[]{noneString});
                }

                if (ttsPref != null) {
                    ttsPref.setEntryValues(new String[]{noneString});
                }

                if (ttsPref != null) {
                    // The shared summary provider shows the selected entry.
                    ttsPref.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
                }
            }
        }
    }
}
