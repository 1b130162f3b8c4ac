package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.android.deutscheverben.R;

/** The base of the app's layout bindings (data binding's ViewDataBinding): the root view and the rebind cycle. */
public abstract class DataBindingInflater {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public final View root;

    public DataBindingInflater(Object component, View root) {
        this.root = root;
    }

    // Inflates the layout and returns the binding that the mapper makes for its root.
    public static DataBindingInflater inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            return BindingUtils.bindToViews(parent, parent.getChildCount() - 1, layoutId);
        }
        return BindingUtils.mapper.getDataBinder(view, layoutId);
    }

    /**
     * Collects the layout's bound views: the root at 0, a view tagged "binding_N" at N, and a view whose id is in
     * viewsWithIds at the index stored there.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapViews(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public final void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public void requestRebind() {
        executePendingBindings();
    }

    public final void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    // Observable callbacks: no binding here registers any, so there is no one to tell.
    public void notifyChange() {
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
