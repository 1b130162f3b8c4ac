package com.renlanex.android.deutscheverben.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.sync.AlarmReceiver;
import com.renlanex.android.deutscheverben.sync.DeviceBootReceiver;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AdConsentStatus;
import unnamed.ActivityResultLauncherHolder;
import unnamed.ActivityResultRegistration;
import unnamed.BasePreferenceFragment;
import unnamed.FragmentErrors;
import unnamed.ErrorLogger;
import unnamed.SnackbarMaker;
import unnamed.NotificationHolder;
import unnamed.AppUtils;
import unnamed.Checks;
import unnamed.NotificationManagerHelper;
import unnamed.PackageFlags;
import unnamed.StateChecks;
import unnamed.StartActivityContract;
import unnamed.ListOptions;
import unnamed.PreferenceNames;
import unnamed.PreferenceXmlInflater;
import unnamed.CardsCallback;
import unnamed.ResultHandler;
import unnamed.ClickListener;

/**
 * Settings Fragment that shows the settings screen.
 */

public final class SettingsFragment extends BasePreferenceFragment {

    public TextToSpeech textToSpeech;
    public final ActivityResultLauncherHolder ttsCheckLauncher;

    {
        StartActivityContract contract = new StartActivityContract(2);
        ResultHandler handler = new ResultHandler(this, 1);
        NotificationHolder holder = new NotificationHolder(this, 19);
        // A state above 1 means the fragment is already past creation, and registering then fails.
        if (state > 1) {
            FragmentErrors.stateError(this, "Fragment ", " is attempting to " +
                    "registerForActivityResult after being created. Fragments must call " +
                    "registerForActivityResult() before they are created (i.e. initialization, " +
                    "onAttach(), or onCreate()).");

            throw null;
        } else {
            AtomicReference reference = new AtomicReference();
            ActivityResultRegistration registration =
                    new ActivityResultRegistration(this, holder, reference, contract, handler);
            // The registration happens now if the fragment is attached (state 0 or more);
            // otherwise it waits in pendingActions until attach.
            if (state >= 0) {
                registration.register();
            } else {
                pendingActions.add(registration);
            }
            // The launcher holds the same reference the registration fills in, so calling launch
            // before registration has run finds nothing to use.
            this.ttsCheckLauncher = new ActivityResultLauncherHolder(reference);
        }
    }

    @Override
    public final void onResume() {
        superCalled = true;
        View view = requireView();

        // From API 33 on, notifications can be blocked at system level. The four notification
        // preferences follow that state on every resume, so a change made in system settings shows
        // up when the user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = view.getContext();
            NotificationManagerHelper notificationHelper = new NotificationManagerHelper(context);

            if (!notificationHelper.areEnabled()) {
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

        requireActivityHost().addMenuProvider(new CardsCallback(this, 6), getViewLifecycleOwner());

        // Any of these keys may be missing from the inflated screen, so each lookup is
        // null-checked before this fragment is stored on it.
        Preference translationPref = this.findPreference(getString(R.string.pref_translation_language));
        if (translationPref != null) {
            translationPref.w = this;
        }

        Preference ttsPref = this.findPreference(getString(R.string.pref_text_to_speech_locale));
        if (ttsPref != null) {
            ttsPref.w = this;
        }

        Preference enableNotificationsPref =
                this.findPreference(getString(R.string.pref_enable_notifications));
        if (enableNotificationsPref != null) {
            enableNotificationsPref.w = this;
        }

        Preference notificationListPref = this.findPreference(getString(R.string.pref_notification_list));
        if (notificationListPref != null) {
            notificationListPref.w = this;
        }

        Preference notificationFrequencyPref =
                this.findPreference(getString(R.string.pref_notification_frequency));
        if (notificationFrequencyPref != null) {
            notificationFrequencyPref.w = this;
        }

        Preference notificationTimePref = this.findPreference(getString(R.string.pref_notification_time));
        if (notificationTimePref != null) {
            notificationTimePref.w = this;
        }

        Preference advertisingPref = this.findPreference(getString(R.string.pref_advertising_status));
        if (advertisingPref != null) {
            advertisingPref.w = this;
        }

        Preference themePref = this.findPreference(getString(R.string.pref_dark_theme));
        if (themePref != null) {
            themePref.w = this;
        }

        // Below API 29 the dark-theme preference gets separate handling. From API 29 on it stays
        // as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Preference darkThemePreference = this.findPreference(getString(R.string.pref_dark_theme));
            if (darkThemePreference != null) {
                darkThemePreference.x();
            }
        }

        boolean installedTtsPackage = false;

        // This probes for a text-to-speech engine that answers CHECK_TTS_DATA and starts that
        // check only when one exists. An exception is swallowed and leaves the flag as it was. If
        // launch throws after the flag was set, the not-supported message is skipped.
        try {
            Intent checkTtsIntent = new Intent();
            checkTtsIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            if (this.getContext() != null) {
                Context context = requireContext();
                Collection activities;

                if (Build.VERSION.SDK_INT >= 33) {
                    activities = context.getPackageManager().queryIntentActivities(checkTtsIntent, PackageFlags.resolveFlags());
                    activities.getClass();
                } else {
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY. This is the int-flags overload
                    // used before API 33.
                    activities = context.getPackageManager().queryIntentActivities(checkTtsIntent, 65536);
                    activities.getClass();
                }
                // XOR with true negates, so the flag is true when at least one activity matched.
                installedTtsPackage = activities.isEmpty() ^ true;
            }

            if (installedTtsPackage) {
                this.ttsCheckLauncher.launch(checkTtsIntent);
            }
        } catch (Exception e) {
        }

        // With no engine found, the message needs a view to attach to. The locale list is reset
        // either way.
        if (!installedTtsPackage) {
            if (rootView != null) {
                View view1 = this.requireView();
                String str = this.getString(R.string.tts_not_supported);
                str.getClass();
                Context context = view1.getContext();
                context.getClass();

                if (Checks.useToast(context)) {
                    Toast.makeText(view1.getContext(), str, Toast.LENGTH_SHORT).show();
                } else {
                    SnackbarMaker.make(view1, str, -1).show();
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
                String stringKey = applicationContext.getString(R.string.pref_notification_time);
                stringKey.getClass();

                SharedPreferences sharedPrefs =
                        applicationContext.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(applicationContext), 0);
                // An unset time reads as 0, which is the epoch shown in local time. For example,
                // in UTC+1 it shows as 01:00.
                long defaultLong = 0L;
                long longPref = sharedPrefs.getLong(stringKey, defaultLong);
                Context activity = getContext();
                if (activity != null) {
                    if (notificationTimePreference != null) {
                        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(activity);
                        Date date = new Date(longPref);
                        notificationTimePreference.w(timeFormat.format(date));
                    }

                    if (notificationTimePreference != null) {
                        notificationTimePreference.x = new ResultHandler(this, 2);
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
                String stringKey = applicationContext.getString(R.string.pref_advertising_status);
                stringKey.getClass();

                SharedPreferences sharedPrefs =
                        applicationContext.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(applicationContext), 0);
                // Stored codes: 0 or any value other than 1–3 stays UNDEFINED, 1 is personalized,
                // 2 is non-personalized, 3 is disabled.
                int defaultInt = 0;
                int intPref = sharedPrefs.getInt(stringKey, defaultInt);
                
                AdConsentStatus consentStatus = AdConsentStatus.UNDEFINED;
                if (intPref != 0) {
                    switch (intPref) {
                        case 1:
                            consentStatus = AdConsentStatus.PERSONALIZED;
                            break;
                        case 2:
                            consentStatus = AdConsentStatus.NON_PERSONALIZED;
                            break;
                        case 3:
                            consentStatus = AdConsentStatus.DISABLED;
                            break;
                    }
                }

                if (advertisingPreference != null) {
                    String summary;
                    // This switch goes by ordinal, so it depends on the declaration order of
                    // AdConsentStatus. Ordinals 0 and 3 both show the disabled text.
                    switch (consentStatus.ordinal()) {
                        case 0:
                            summary = this.getString(R.string.advertising_disabled);
                            break;
                        case 1:
                            summary = this.getString(R.string.advertising_personalized);
                            break;
                        case 2:
                            String a = this.getString(R.string.advertising_non_personalized);
                            summary = a;
                            break;
                        case 3:
                            summary = this.getString(R.string.advertising_disabled);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    advertisingPreference.w(summary);
                }

                if (advertisingPreference != null) {
                    advertisingPreference.x = new ResultHandler(this, 0);
                }

                // The EEA flag defaults to false, so until it is stored, the advertising
                // preference and its category get the non-EEA handling.
                String eeaKey = applicationContext.getString(R.string.pref_is_geography_eea);
                eeaKey.getClass();

                boolean isInEea = applicationContext.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(applicationContext), 0)
                        .getBoolean(eeaKey, false);

                if (!isInEea) {
                    if (advertisingPreference != null) {
                        advertisingPreference.x();
                    }

                    Preference advertisingPrefCategory =
                            this.findPreference(this.getString(R.string.pref_advertising_category));
                    if (advertisingPrefCategory != null) {
                        advertisingPrefCategory.x();
                    }
                }
            }
        }

        Preference ttsSettingsPreference =
                this.findPreference(this.getString(R.string.pref_text_to_speech_settings));
        if (ttsSettingsPreference != null) {
            ttsSettingsPreference.x = new ClickListener(view, 0);
        }

        Preference notificationPreference =
                this.findPreference(this.getString(R.string.pref_notification_settings));
        if (notificationPreference != null) {
            notificationPreference.x = new ClickListener(view, 1);
        }

        // Below API 33 the notification-settings preference gets separate handling. From API 33 on
        // it stays as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && notificationPreference != null) {
            notificationPreference.x();
        }
    }

    @Override
    public final void inflatePreferencesScreen(String fragmentScreen) {
        PreferenceNames preferenceManager = this.preferenceManager;

        if (preferenceManager != null) {
            Context context = this.requireContext();
            // Inflation runs with noCommit set. Whatever the editor holds afterwards is applied in
            // one call before the flag is cleared.
            preferenceManager.noCommit = true;

            PreferenceXmlInflater preferenceInflater = new PreferenceXmlInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);

            PreferenceGroup rootPrefGroup;
            try {
                rootPrefGroup = preferenceInflater.inflate(parser);
            } finally {
                // The parser is closed even when inflation throws.
                parser.close();
            }

            PreferenceScreen rootPreferenceScreen = (PreferenceScreen) rootPrefGroup;
            Preference inflatedPreference = rootPreferenceScreen;
            rootPreferenceScreen.k(preferenceManager);

            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }

            preferenceManager.noCommit = false;
            Preference prefScreen;
            // A non-null key picks a nested screen. A key that is not a PreferenceScreen logs a
            // failure and leaves the current screen unchanged.
            if (fragmentScreen != null) {
                Object preference = rootPreferenceScreen.A(fragmentScreen);
                if (!(preference instanceof PreferenceScreen)) {
                    String errorMes = "Preference object with key " + fragmentScreen + " is not a PreferenceScreen";
                    ErrorLogger.fail(errorMes);
                    return;
                }

                prefScreen = (Preference) preference;
            } else {
                prefScreen = inflatedPreference;
            }

            PreferenceScreen newScreen = (PreferenceScreen) prefScreen;
            PreferenceNames preferenceManagerRef = this.preferenceManager;
            PreferenceGroup previousScreen = preferenceManagerRef.preferenceScreen;
            // Nothing changes when the same screen is set again. The bind message is posted only
            // once initialized, and hasMessages stops a second copy from being queued.
            if (newScreen != previousScreen) {
                if (previousScreen != null) {
                    previousScreen.n();
                }

                preferenceManagerRef.preferenceScreen = newScreen;
                hasPreferences = true;
                if (isInitialized && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        } else {
            // The preference manager is null until super.onCreate has run.
            StateChecks.fail("This should be called after super.onCreate.");
        }
    }

    /**
     * This does nothing while the fragment is detached from its activity.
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
                    // AlarmManager.cancel only matches an alarm set with an equal intent to
                    // AlarmReceiver and request code 0.
                    Intent alarmIntent = new Intent(applicationContext, AlarmReceiver.class);
                    PendingIntent alarmPendingIntent =
                            PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                    Object systemService = applicationContext.getSystemService(Context.ALARM_SERVICE);
                    systemService.getClass();

                    AlarmManager alarmManager = (AlarmManager) systemService;
                    alarmManager.cancel(alarmPendingIntent);

                    ComponentName component = new ComponentName(applicationContext, DeviceBootReceiver.class);
                    PackageManager packageManager = applicationContext.getPackageManager();
                    // The boot receiver is turned off as well. DONT_KILL_APP keeps the running
                    // process alive while the component state changes.
                    packageManager.setComponentEnabledSetting(component,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Stop Scheduled Verb Notifications");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Preferences");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Verb Notification");
                    firebaseAnalytics.a(bundle, FirebaseAnalytics.Event.SELECT_CONTENT);
                } else {
                    AppUtils.scheduleNotifications(applicationContext);
                    AppUtils.logContentSelection(firebaseAnalytics,
                            "Start Scheduled Verb Notifications",
                            "Preferences",
                            "Verb Notification");
                }
            }
        }
    }

    /**
     * The same enabled flag goes to all four notification preferences. Missing ones are skipped.
     */
    public final void updateNotificationPreferences(boolean isEnabled) {
        Preference notificationsPref =
                this.findPreference(this.getString(R.string.pref_enable_notifications));
        if (notificationsPref != null) {
            notificationsPref.u(isEnabled);
        }

        Preference listPref =
                this.findPreference(this.getString(R.string.pref_notification_list));
        if (listPref != null) {
            listPref.u(isEnabled);
        }

        Preference frequencyPref =
                this.findPreference(this.getString(R.string.pref_notification_frequency));
        if (frequencyPref != null) {
            frequencyPref.u(isEnabled);
        }

        Preference timePref =
                this.findPreference(this.getString(R.string.pref_notification_time));
        if (timePref != null) {
            timePref.u(isEnabled);
        }
    }

    public final void resetTtsLocaleList() {
        Context context = this.getContext();
        if (context != null) {
            // The context is cast to Activity. The list is left alone once the fragment is
            // detached or its activity is finishing.
            if (this.isAdded() && !((Activity) context).isFinishing()) {
                ListPreference ttsPref = (ListPreference)
                        this.findPreference(this.getString(R.string.pref_text_to_speech_locale));

                // Both arrays are set to the same single "None" element, so they stay the same
                // length.
                String noneString = "None";
                if (ttsPref != null) {
                    ttsPref.B(new String[]{noneString});
                }

                if (ttsPref != null) {
                    ttsPref.m0 = new String[]{noneString};
                }

                if (ttsPref != null) {
                    // One ListOptions instance is created on first use and shared by later resets.
                    if (ListOptions.instance == null) {
                        ListOptions.instance = new ListOptions(10);
                    }

                    ttsPref.d0 = ListOptions.instance;
                    ttsPref.h();
                }
            }
        }
    }
}
