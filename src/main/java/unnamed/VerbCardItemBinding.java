package unnamed;

import android.view.View;

/** The binding of layout verb_card_item: its root view; the layout binds no variables. */
public final class VerbCardItemBinding extends DataBindingInflater {
    public VerbCardItemBinding(View view) {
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
