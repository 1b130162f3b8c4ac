/*
 * Fills the details screen from the observed verb entry; a null value leaves the screen as it is.
 * It first stores the entry on the fragment's loaded verb. It then writes each text view found
 * under the binding's root, using the observer's language to pick the translation.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;

/** Shows the loaded verb on the details screen: infinitive, principal parts, definition, translation, type, examples. */
public final class TranslationObserver implements Observer<Object> {
    public final DetailsFragment fragment;
    public final FragmentDetailsBinding binding;
    public final String language;

    public TranslationObserver(DetailsFragment fragment, FragmentDetailsBinding binding, String language) {
        this.fragment = fragment;
        this.binding = binding;
        this.language = language;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast expects a VerbEntry or null; a value of any other type throws
        // ClassCastException here.
        VerbEntry verb = (VerbEntry) value;
        if (verb == null) {
            return;
        }
        // ResultCallback reads the entry's notes for the "see also" links when the conjugation arrives.
        fragment.loadedVerb.entry = verb;
        View root = binding.root;
        ((TextView) root.findViewById(R.id.infinitive)).setText(verb.infinitiv);
        ((TextView) root.findViewById(R.id.principalParts)).setText(CardsAdapter.principalParts(verb));
        ((TextView) root.findViewById(R.id.definition)).setText(verb.definition);
        AppUtils.setTranslationText(root.findViewById(R.id.translation), verb, language);
        // Example: typ 1 shows the weak label and typ 2 the strong label; any other value, such as
        // 3, shows irregular.
        int typeName = verb.typ == 1 ? R.string.type_weak : verb.typ == 2 ? R.string.type_strong : R.string.type_irregular;
        ((TextView) root.findViewById(R.id.type)).setText(typeName);
        ((TextView) root.findViewById(R.id.sample1)).setText(verb.sample1);
        ((TextView) root.findViewById(R.id.sample2)).setText(verb.sample2);
        ((TextView) root.findViewById(R.id.sample3)).setText(verb.sample3);
    }
}
