package unnamed;

import android.view.View;

/** The binding of layout fragment_help: its root view; the layout binds no variables. */
public final class FragmentHelpBinding extends DataBindingInflater {
    public FragmentHelpBinding(View view) {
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
