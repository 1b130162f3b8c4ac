/*
 * create returns a FavoritesViewModel built from the stored resolver and sort type for any
 * requested class. The cast to T is unchecked, so the factory must only be used where that class
 * is requested.
 */
package unnamed;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the FavoritesViewModel with its sort order. */
public final class FavoritesViewModelFactory implements ViewModelProvider.Factory {
    private final ContentResolver resolver;
    private final String sortType;

    public FavoritesViewModelFactory(ContentResolver resolver, String language, String sortType) {
        this.resolver = resolver;
        this.sortType = sortType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FavoritesViewModel(resolver, sortType);
    }
}
