package unnamed;

import android.view.View;

/** The binding of layout card_content_definition: its root view; the layout binds no variables. */
public final class CardContentDefinitionBinding extends DataBindingInflater {
    public CardContentDefinitionBinding(View view) {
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
