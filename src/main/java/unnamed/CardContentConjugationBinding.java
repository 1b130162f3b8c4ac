package unnamed;

import android.view.View;

/** The binding of layout card_content_conjugation: its root view; the layout binds no variables. */
public final class CardContentConjugationBinding extends DataBindingInflater {
    public CardContentConjugationBinding(View view) {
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
