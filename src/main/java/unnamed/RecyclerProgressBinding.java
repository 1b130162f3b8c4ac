/*
 * Data binding for a layout with a RecyclerView and a progress bar under a RelativeLayout root; it
 * binds no variables, so its dirty flags only track whether the first, empty rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;

public final class RecyclerProgressBinding extends FragmentVerbsBinding {
    /**
     * Maps the recycler and progress bar ids to slots 1 and 2 of the views array, leaving slot 0
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    // Maps the layout's views once and hands them to the binding constructor.
    public RecyclerProgressBinding(View view) {
        this(view, DataBindingInflater.mapViews(view, 3, null, sViewsWithIds));
    }

    private RecyclerProgressBinding(View view, Object[] views) {
        super(null, view, (RecyclerView) views[1]);
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting flag 1 and requesting a rebind keeps hasPendingBindings true until
            // executeBindings clears the flags.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
