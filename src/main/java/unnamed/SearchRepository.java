/*
 * A ViewModel factory that ignores the requested class and always builds a SearchViewModel from
 * the content resolver and language it was given.
 */
package unnamed;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the SearchViewModel for the translation language. */
public final class SearchRepository implements ViewModelProvider.Factory {
    private final ContentResolver resolver;
    private final String language;

    public SearchRepository(ContentResolver resolver, String language) {
        this.resolver = resolver;
        this.language = language;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast holds only when modelClass is SearchViewModel or one of its
        // supertypes.
        return (T) new SearchViewModel(resolver, language);
    }
}
