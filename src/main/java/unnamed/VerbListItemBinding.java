/*
 * Data binding for one verb-list row. When the verb field is set and its dirty bit is on,
 * executeBindings writes the verb's infinitive and principal parts into the row's two text views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlanex.android.deutscheverben.R;

/** The binding of layout verb_list_item: one verb row; variable verb (dirty bit 1). */
public final class VerbListItemBinding extends DataBindingInflater {
    /**
     * Maps layout view ids to binding indexes; the static block fills it once.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayout itemLayout;
    public VerbEntry verb;
    /**
     * The starting value -1 has every bit set, so a new binding reports pending bindings and binds
     * on its first pass.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.principalParts, 1);
        viewsWithIds.put(R.id.infinitive, 2);
        viewsWithIds.put(R.id.translation, 3);
        viewsWithIds.put(R.id.definition, 4);
    }

    public VerbListItemBinding(Object component, View root, TextView primaryText, TextView secondaryText, LinearLayout itemLayout) {
        super(component, root);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.itemLayout = itemLayout;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared together under the lock, so a bit set while binding runs
        // waits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VerbEntry verb = this.verb;
        // Mask 9 tests bits 1 and 8, and the starting -1 sets both. A null verb leaves the texts
        // as they were, but still clears the flags.
        if ((flags & 9L) != 0 && verb != null) {
            primaryText.setText(verb.infinitiv);
            secondaryText.setText(CardsAdapter.principalParts(verb));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
