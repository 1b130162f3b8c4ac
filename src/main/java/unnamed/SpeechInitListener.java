/*
 * Called when MainActivity's text-to-speech engine has started. It reads the locale chosen in the
 * settings and passes it, with the init status, to AppUtils.setTtsLanguage for the activity's
 * engine.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.preference.PreferenceManager;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/** Sets the text-to-speech language from the settings once MainActivity's engine is ready. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    private final Object owner;
    private final int kind;

    public SpeechInitListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onInit(int status) {
        // Only a default branch exists, so kind does not change the outcome.
        switch (kind) {
            default:
                MainActivity activity = (MainActivity) owner;
                Context context = activity.getApplicationContext();
                // With no saved choice, the empty default is what reaches AppUtils.parseLocale.
                String locale = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(context.getString(R.string.pref_text_to_speech_locale), "");
                AppUtils.setTtsLanguage(activity.textToSpeech, status, AppUtils.parseLocale(locale));
        }
    }
}
