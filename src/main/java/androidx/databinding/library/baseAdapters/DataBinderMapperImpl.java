package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.BaseDataBinderMapper;
import unnamed.DataBindingInflater;

/** The binding adapters library's mapper: it has no layouts of its own. */
public class DataBinderMapperImpl extends BaseDataBinderMapper {
    @Override
    public DataBindingInflater getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public DataBindingInflater getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
