/*
 * Merges layout-to-binding lookup across several mappers. The constructor gathers the app
 * package's mapper and, depth first, each mapper it lists as a dependency into one list. Both
 * getDataBinder overloads ask that list in order and return the first non-null binding, or null
 * when no mapper knows the layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDataBinderMapper;
import unnamed.DataBindingInflater;

/** The app's merged mapper: asks the app's mapper and the mappers it depends on, in turn. */
public class DataBinderMapperImpl extends BaseDataBinderMapper {
    /**
     * Filled only in the constructor. List order is search order, so a mapper always comes before
     * its dependencies.
     */
    public final List<BaseDataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.renlanex.android.deutscheverben.DataBinderMapperImpl());
    }

    /**
     * Pre-order walk: the mapper is appended before its dependencies, and each dependency is cast
     * to BaseDataBinderMapper.
     */
    private void add(BaseDataBinderMapper mapper) {
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            add((BaseDataBinderMapper) dependency);
        }
    }

    @Override
    public DataBindingInflater getDataBinder(View view, int layoutId) {
        for (BaseDataBinderMapper mapper : mappers) {
            DataBindingInflater binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public DataBindingInflater getDataBinder(View[] views, int layoutId) {
        for (BaseDataBinderMapper mapper : mappers) {
            DataBindingInflater binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
