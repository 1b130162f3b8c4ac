package unnamed;

import androidx.lifecycle.Observer;

import com.renlanex.android.deutscheverben.ui.DetailsFragment;
import com.renlanex.android.deutscheverben.ui.SearchFragment;

import java.util.Collection;

/**
 * Kind 0: the details screen's favourite flag changed, so its menu is rebuilt. Kind 1: new search results go
 * to the search screen's adapter.
 */
public final class InfinitiveObserver implements Observer<Object> {
    public final int kind;
    public final Object fragment;

    public InfinitiveObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                DetailsFragment detailsFragment = (DetailsFragment) fragment;
                if (detailsFragment.getActivity() != null) {
                    detailsFragment.requireActivity().invalidateMenu();
                }
                return;
            default:
                SearchAdapter adapter = ((SearchFragment) fragment).adapter;
                if (adapter != null) {
                    adapter.submitItems((Collection) value);
                }
        }
    }
}
