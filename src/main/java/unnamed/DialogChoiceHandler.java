/*
 * Handles clicks in MainActivity's three filter dialogs. Kinds 1 and 3, and every kind matched by
 * default, record the tapped index on the activity and return with the dialog still open. Kinds 0,
 * 2 and 4 write that dialog's selected value into shared preferences. They then push all three
 * current selections into the verbs and cards view models and the sort order into the favourites
 * view model, reload each one and dismiss the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.renlanex.android.deutscheverben.ui.MainActivity;

/**
 * MainActivity's filter dialogs: kinds 1, 5 and 3 take the chosen item of the most-common, sort
 * and verb-type dialogs; kinds 2, 0 and 4 confirm them, store the choice and reload the lists.
 */
public final class DialogChoiceHandler implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public DialogChoiceHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                store("display_sort_type", activity.sortTypeValues[activity.sortTypeIndex]);
                break;
            case 1:
                activity.commonCountIndex = which;
                // Returning early keeps the dialog open; the index is stored in preferences only
                // when one of the storing kinds runs.
                return;
            case 2:
                store("display_common_type", activity.commonCountValues[activity.commonCountIndex]);
                break;
            case 3:
                activity.verbTypeIndex = which;
                return;
            case 4:
                store("display_verb_type", activity.verbTypeValues[activity.verbTypeIndex]);
                break;
            default:
                activity.sortTypeIndex = which;
                return;
        }
        // All three current indexes are read, not only the one just confirmed, so each reload uses
        // the full set of selections.
        String verbType = activity.verbTypeValues[activity.verbTypeIndex];
        String sort = activity.sortTypeValues[activity.sortTypeIndex];
        String common = activity.commonCountValues[activity.commonCountIndex];
        VerbsViewModel verbs = activity.getVerbsViewModel();
        verbs.category = verbType;
        verbs.sortOrder = sort;
        verbs.filter = common;
        verbs.load();
        CardsViewModel cards = activity.getCardsViewModel();
        cards.category = verbType;
        cards.sortOrder = sort;
        cards.filter = common;
        cards.load();
        FavoritesViewModel favorites = activity.getFavoritesViewModel();
        // Favourites take only the sort order; the category and common-count filters are not
        // applied to them.
        favorites.sortOrder = sort;
        favorites.load();
        dialog.dismiss();
    }

    private void store(String key, String value) {
        // commit writes synchronously, so the value is stored before the lists reload.
        activity.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
