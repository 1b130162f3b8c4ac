package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout fragment_verbs: the verb list. */
public abstract class FragmentVerbsBinding extends DataBindingInflater {
    public final RecyclerView verbsList;

    public FragmentVerbsBinding(Object component, View root, RecyclerView verbsList) {
        super(component, root);
        this.verbsList = verbsList;
    }
}
