package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** The base of the layout-to-binding mappers (data binding's DataBinderMapper). */
public abstract class BaseDataBinderMapper {
    public List collectDependencies() {
        return Collections.emptyList();
    }

    public abstract DataBindingInflater getDataBinder(View view, int layoutId);

    public abstract DataBindingInflater getDataBinder(View[] views, int layoutId);
}
