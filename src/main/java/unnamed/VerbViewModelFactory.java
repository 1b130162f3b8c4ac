/*
 * Builds the details view model for one verb, passing the resolver, display language, verb id and
 * conjugation model id through unchanged. The requested class is ignored.
 */
package unnamed;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the DetailsViewModel of one verb and its conjugation model. */
public final class VerbViewModelFactory implements ViewModelProvider.Factory {
    private final ContentResolver resolver;
    private final String language;
    private final long verbId;
    private final int conjugationId;

    public VerbViewModelFactory(ContentResolver resolver, String language, long verbId, int conjugationId) {
        this.resolver = resolver;
        this.language = language;
        this.verbId = verbId;
        this.conjugationId = conjugationId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A DetailsViewModel is returned whatever modelClass asks for, so this factory fits only
        // requests for that class.
        return (T) new DetailsViewModel(resolver, language, verbId, conjugationId);
    }
}
