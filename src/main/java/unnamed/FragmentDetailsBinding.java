package unnamed;

import android.view.View;

/** The binding of layout fragment_details (the verb's page). */
public abstract class FragmentDetailsBinding extends DataBindingInflater {
    public FragmentDetailsBinding(Object component, View root) {
        super(component, root);
    }
}
