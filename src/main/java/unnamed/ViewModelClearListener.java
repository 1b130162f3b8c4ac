/*
 * Handles a click according to kind, casting owner to the type that kind needs: a Context for 0, a
 * DetailsFragment for 2 and a MainActivity for 4. Any other kind ignores the click, and an owner
 * of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/**
 * Click actions; kind 0: open the app's notification settings; kind 2: the details screen's play controls speak
 * the infinitive or the definition; kind 4: MainActivity's advertising consent form.
 */
public final class ViewModelClearListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewModelClearListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = (Context) owner;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                // NEW_TASK is needed because owner may be a Context that is not an activity, and
                // such a context cannot start an activity without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 2: {
                DetailsFragment fragment = (DetailsFragment) owner;
                VerbEntry verb = fragment.loadedVerb.entry;
                TextToSpeech textToSpeech = ((MainActivity) fragment.requireActivity()).textToSpeech;
                // Nothing is spoken before a verb has loaded or while the activity has no
                // TextToSpeech.
                if (verb != null && textToSpeech != null) {
                    // Only the play_definition view speaks the definition; any other view wired to
                    // this kind speaks the infinitive.
                    String text = view.getId() == R.id.play_definition ? verb.definition : verb.infinitiv;
                    // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the
                    // speech instead of piling up.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
            }
            case 4:
                ((MainActivity) owner).requestConsent(null);
                break;
            default:
                break;
        }
    }
}
