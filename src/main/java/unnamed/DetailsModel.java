package unnamed;

import android.view.View;

/** The binding of layout fragment_details (the verb's page). */
public abstract class DetailsModel extends DataBindingInflater {
    public DetailsModel(Object component, View root) {
        super(component, root);
    }
}
