/*
 * Shows a list of VerbEntry items in a RecyclerView, either as list rows or as cards.
 * onCreateViewHolder inflates one layout per mode through DataBindingInflater and wraps its root
 * in a plain holder. onBindViewHolder fills the view with bindVerb, sends a tap to openDetails and
 * sends the play control to text-to-speech. submitItems swaps the whole list and redraws every
 * row. bindVerb and openDetails are static and take everything they need as arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.ArrayList;

/**
 * The verb lists' adapter: mode "list" shows verb_list_item rows, "card" verb_card_item cards. A tap opens the
 * verb's details, the play control speaks the infinitive.
 */
public final class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Names the calling screen; openDetails logs it with each opened verb.
     */
    public final String screen;
    public final String mode;
    public final TextToSpeech textToSpeech;
    public final boolean showDefinitions;
    public final float textSize;
    public final String language;
    /**
     * Untyped list of VerbEntry; onBindViewHolder casts each element.
     */
    public ArrayList items = new ArrayList();

    public CardsAdapter(String screen, String mode, TextToSpeech textToSpeech, boolean showDefinitions, float textSize,
                        String language) {
        this.screen = screen;
        this.mode = mode;
        this.textToSpeech = textToSpeech;
        this.showDefinitions = showDefinitions;
        this.textSize = textSize;
        this.language = language;
    }

    /**
     * Keeps the given list itself. notifyDataSetChanged rebinds every row, with no per-item
     * animations.
     */
    public final void submitItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any mode other than "card", null included, gives list rows. Calling equals on the
        // literal needs no null check.
        int layout = "card".equals(mode) ? R.layout.verb_card_item : R.layout.verb_list_item;
        // Only the root view is kept; bindVerb later reads the binding back from the root's
        // dataBinding tag.
        View view = DataBindingInflater.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false).root;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerbEntry verb = (VerbEntry) items.get(position);
        View root = holder.itemView;
        bindVerb(root, verb, showDefinitions, textSize, language);
        // Listeners are set again on every bind, so a recycled view opens the verb now at its
        // position.
        root.setOnClickListener(view -> openDetails(view, verb, screen));
        View play = root.findViewById(R.id.play_infinitive);
        // Only layouts with a play_infinitive view get the listener. When textToSpeech is null,
        // the tap does nothing.
        if (play != null) {
            play.setOnClickListener(view -> {
                if (textToSpeech != null) {
                    // QUEUE_FLUSH drops any utterance still playing, so a second tap restarts the
                    // speech.
                    textToSpeech.speak(verb.infinitiv, TextToSpeech.QUEUE_FLUSH, null, null);
                }
            });
        }
    }

    public static String principalParts(VerbEntry verb) {
        // Joins three forms with ", ": for example "geht", "ging" and "gegangen" give "geht, ging,
        // gegangen".
        return verb.prasensEr + ", " + verb.imperfektEr + ", " + verb.partizipPerfekt;
    }

    // Fills a verb row or card: infinitive in the verb's colour, principal parts, translation and definition.
    public static void bindVerb(View root, VerbEntry verb, boolean showDefinitions, float textSize, String language) {
        Context context = root.getContext();
        Object binding = root.getTag(R.id.dataBinding);
        // With a VerbListItemBinding, the bound layout sets the texts. Setting the lowest dirty
        // bit under the binding's lock marks the verb as changed, and executePendingBindings
        // applies it now rather than on the next frame. Other layouts have their texts set by
        // hand.
        if (binding instanceof VerbListItemBinding) {
            VerbListItemBinding itemBinding = (VerbListItemBinding) binding;
            itemBinding.verb = verb;
            synchronized (itemBinding) {
                itemBinding.dirtyFlags |= 1L;
            }
            itemBinding.executePendingBindings();
        } else {
            ((TextView) root.findViewById(R.id.infinitive)).setText(verb.infinitiv);
            ((TextView) root.findViewById(R.id.principalParts)).setText(principalParts(verb));
        }
        // The colour and the translation are applied on both paths, after the binding step.
        TextView infinitive = root.findViewById(R.id.infinitive);
        infinitive.setTextColor(AppUtils.adjustColorForDarkTheme(context, verb.color));
        AppUtils.setTranslationText(root.findViewById(R.id.translation), verb, language);
        TextView definition = root.findViewById(R.id.definition);
        // Only layouts with a definition view show it, and only when showDefinitions is true.
        if (definition != null) {
            definition.setText(verb.definition);
            definition.setVisibility(showDefinitions ? View.VISIBLE : View.GONE);
        }
        // textSize is in scaled pixels, so the user's font scale still applies. Views that a
        // layout lacks are skipped.
        for (int id : new int[]{R.id.infinitive, R.id.principalParts, R.id.translation, R.id.definition}) {
            TextView text = root.findViewById(id);
            if (text != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
    }

    // Opens the verb's details and logs which screen it was opened from.
    public static void openDetails(View view, VerbEntry verb, String screen) {
        Bundle args = new Bundle();
        // The verb's id and conjugation id go to the details destination as navigation arguments.
        args.putLong("verb_id", verb.id);
        args.putInt("conjugation_id", verb.conjugationId);
        // Logged before navigating. The content id is "verb_id " plus the number, for example
        // "verb_id 42".
        AppUtils.logSelectContent(FirebaseAnalytics.getInstance(view.getContext()), "verb_id " + verb.id, verb.infinitiv, screen);
        Navigation.findNavController(view).navigate(R.id.details_fragment, args);
    }
}
