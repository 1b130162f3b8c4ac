package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/** Click listeners; kind 2: the details screen's play controls speak the infinitive or the definition. */
public final class ViewModelClearListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ViewModelClearListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                DetailsFragment fragment = (DetailsFragment) owner;
                VerbEntry verb = (VerbEntry) fragment.pendingActions.entry;
                TextToSpeech textToSpeech = ((MainActivity) fragment.requireActivity()).textToSpeech;
                if (verb != null && textToSpeech != null) {
                    String text = view.getId() == R.id.play_definition ? verb.definition : verb.infinitiv;
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                return;
            }
        }
    }
}
