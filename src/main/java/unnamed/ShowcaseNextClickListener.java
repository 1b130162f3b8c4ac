/*
 * Moves the details screen's guided tour on by one step per click. The current step is kept in a
 * field that starts at 0.
 */
package unnamed;

import android.view.View;

import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;

/**
 * The details tour's "next" button: infinitive, then the definition (when definitions are shown), the
 * translation (unless the language is "None"), the examples, and then the tour closes.
 */
public final class ShowcaseNextClickListener implements View.OnClickListener {
    public final DetailsFragment fragment;
    public final View root;
    public final boolean showDefinitions;
    public final String language;
    public int step;

    public ShowcaseNextClickListener(DetailsFragment fragment, View root, boolean showDefinitions, String language) {
        this.fragment = fragment;
        this.root = root;
        this.showDefinitions = showDefinitions;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        step++;
        // With definitions hidden the definition step is skipped, so the first click lands on step
        // 2.
        if (step == 1 && !showDefinitions) {
            step++;
        }
        switch (step) {
            case 1:
                fragment.showcaseView.setShowcase(new ViewTarget(root.findViewById(R.id.definition)), true);
                fragment.showcaseView.setContentText(fragment.getString(R.string.title_definition));
                return;
            case 2:
                fragment.showTranslationShowcase(root, language);
                // With "None" the step is bumped here, so the next click reaches 4 and closes the
                // tour without the examples. Definitions hidden plus "None" therefore takes two
                // clicks: translation, then close.
                if (language.contentEquals("None")) {
                    step++;
                }
                return;
            case 3:
                fragment.showExamplesShowcase(root);
                return;
            // Every step past 3 hides the showcase, and further clicks keep counting up and hiding
            // it again.
            default:
                fragment.showcaseView.hide();
        }
    }
}
