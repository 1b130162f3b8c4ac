/*
 * Builds an AppCompat AlertDialog from a DialogParams: its title, its items shown either as a
 * single-choice list or as plain items, and a positive button.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Collects a dialog's parameters and builds it as an AppCompat AlertDialog in the given theme. */
public final class DialogBuilder {
    public final DialogParams params;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.params = new DialogParams(context);
        this.themeResId = themeResId;
    }

    public AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, themeResId).setTitle(params.title);
        // Both branches use itemClickListener; in the single-choice branch a checkedItem of -1
        // leaves nothing preselected.
        if (params.singleChoice) {
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemClickListener);
        } else {
            builder.setItems(params.items, params.itemClickListener);
        }
        return builder.setPositiveButton(params.positiveText, params.positiveListener).create();
    }
}
