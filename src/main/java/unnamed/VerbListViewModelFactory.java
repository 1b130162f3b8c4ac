/*
 * Builds the list screens' view models with the chosen type, sort and frequency filters. The kind
 * field alone decides which model is built, and the requested class is not consulted.
 */
package unnamed;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the list view models with their filters: kind 0 CardsViewModel, kind 1 VerbsViewModel. */
public final class VerbListViewModelFactory implements ViewModelProvider.Factory {
    private final ContentResolver resolver;
    private final String verbType;
    private final String sortType;
    private final String commonType;
    private final int kind;

    public VerbListViewModelFactory(ContentResolver resolver, String language, String verbType, String sortType, String commonType, int kind) {
        this.resolver = resolver;
        this.verbType = verbType;
        this.sortType = sortType;
        this.commonType = commonType;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any kind other than 0 builds a VerbsViewModel. If modelClass does not match the model
        // built, the ClassCastException appears where the caller uses the result.
        if (kind == 0) {
            return (T) new CardsViewModel(resolver, verbType, sortType, commonType);
        }
        return (T) new VerbsViewModel(resolver, verbType, sortType, commonType);
    }
}
