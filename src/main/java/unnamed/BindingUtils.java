package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/** Finds the binding of views already inflated (data binding's DataBindingUtil). */
public final class BindingUtils {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    // Binds the children that the layout added to parent from startChild on.
    public static DataBindingInflater bindToViews(ViewGroup parent, int startChild, int layoutId) {
        int count = parent.getChildCount() - startChild;
        if (count == 1) {
            return mapper.getDataBinder(parent.getChildAt(startChild), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(i + startChild);
        }
        return mapper.getDataBinder(views, layoutId);
    }
}
