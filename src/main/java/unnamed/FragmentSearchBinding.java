package unnamed;

import android.view.View;

/** The binding of layout fragment_search: its root view; the layout binds no variables. */
public final class FragmentSearchBinding extends DataBindingInflater {
    public FragmentSearchBinding(View view) {
        super(null, view);
        setRootTag(view);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
