/*
 * Handles three SettingsFragment flows, and kind decides which click flow an instance takes part
 * in. The voice data check result creates a short-lived engine, and its onInit fills the locale
 * list preference from the locales AppUtils.getGermanTtsLocales returns, or else reports no
 * support. A preference click either asks MainActivity for ad consent, whose answer comes back to
 * onConsentResult, or opens a time picker seeded from the stored time, whose answer onTimeSet
 * turns into the next matching moment. The clicked preference is kept in a field so these later
 * callbacks know which key to update.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.ump.FormError;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.MainActivity;
import com.renlanex.android.deutscheverben.ui.SettingsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * SettingsFragment's callbacks: kind 0 the advertising preference click (consent form), kind 1 the CHECK_TTS_DATA
 * result and the init of the engine it starts, kind 2 the notification time click and its time picker.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult>, Preference.OnPreferenceClickListener,
        TextToSpeech.OnInitListener, TimePickerDialog.OnTimeSetListener, ConsentCallback {
    public final SettingsFragment fragment;
    public final int kind;
    public Preference preference;

    public ResultHandler(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Context context = fragment.getContext();
        // A null context means the fragment is no longer attached, so the result is dropped.
        if (context == null) {
            return;
        }
        // Any code other than CHECK_VOICE_DATA_PASS, a cancel included, shows the not-supported
        // message.
        if (result.getResultCode() == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            // Passing this makes onInit below the engine's init listener; the engine is stored on
            // the fragment so onInit can read it and shut it down.
            fragment.textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
        } else {
            showNotSupported();
        }
    }

    @Override
    public void onInit(int status) {
        // A failed init gives an empty list, which leads to the not-supported branch below.
        ArrayList locales = status == TextToSpeech.SUCCESS ? AppUtils.getGermanTtsLocales(fragment.textToSpeech) : new ArrayList();
        // This engine only lists the voices; speech goes through MainActivity's.
        fragment.textToSpeech.shutdown();
        // The shutdown above runs even when the fragment has left, so the engine is released
        // before this early return.
        if (!fragment.isAdded()) {
            return;
        }
        ListPreference ttsPref = fragment.findPreference(fragment.getString(R.string.pref_text_to_speech_locale));
        if (locales.isEmpty() || ttsPref == null) {
            showNotSupported();
            return;
        }
        // entries are the labels shown and values are what gets stored, at the same index. For
        // example de_AT gives the label from getDisplayName and the value "de, AT".
        String[] entries = new String[locales.size()];
        String[] values = new String[locales.size()];
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = (Locale) locales.get(i);
            entries[i] = locale.getDisplayName();
            // AppUtils.parseLocale reads "language, country".
            values[i] = locale.getLanguage() + ", " + locale.getCountry();
        }
        ttsPref.setEntries(entries);
        ttsPref.setEntryValues(values);
        ttsPref.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }

    /**
     * The message appears only while the fragment has a view, but the locale list is reset in
     * every case.
     */
    private void showNotSupported() {
        if (fragment.getView() != null) {
            AppUtils.showMessage(fragment.requireView(), fragment.getString(R.string.tts_not_supported));
        }
        fragment.resetTtsLocaleList();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Kept for onConsentResult and onTimeSet, which arrive later and need the clicked
        // preference.
        this.preference = preference;
        Context context = fragment.requireContext();
        if (kind == 0) {
            ((MainActivity) fragment.requireActivity()).requestConsent(this);
        } else if (kind == 2) {
            Calendar calendar = Calendar.getInstance();
            // The stored value is epoch milliseconds; with nothing stored, 0 is used, so the
            // picker opens at the epoch's hour and minute in the local time zone.
            calendar.setTimeInMillis(PreferenceManager.getDefaultSharedPreferences(context).getLong(preference.getKey(), 0L));
            new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(context)).show();
        }
        // Any other kind does nothing here but still reports the click as handled.
        return true;
    }

    /** The consent form has closed: the status that it stored goes to the settings' change handler. */
    @Override
    public void onConsentResult(FormError error) {
        // Skipped once the fragment is detached, since requireContext would throw.
        if (fragment.isAdded()) {
            preference.callChangeListener(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                    .getInt(preference.getKey(), 0));
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // now is read before the fields change, so the comparison is with the present moment.
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The first alarm goes at the next such time, not at once.
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The change listener gets epoch milliseconds. For example, choosing 07:30 at 09:00 gives
        // 07:30 tomorrow, while choosing 10:00 gives 10:00 today.
        preference.callChangeListener(calendar.getTimeInMillis());
    }
}
