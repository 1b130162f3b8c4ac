/*
 * Menu providers for the verb, card, details and settings screens, chosen by kind. onCreateMenu
 * inflates the kind's menu, and onPrepareMenu keeps the details screen's favourite item in step
 * with the view model. onMenuItemSelected sends a picked item to MainActivity's filter and sort
 * dialogs, to the details view model, or to AppUtils for feedback, problem reports and the
 * licence. Any other kind shows no items and handles none.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/**
 * The fragments' menu providers; kind 6 is the settings screen's menu (feedback, problem report, licence); kinds 0
 * (cards) and 7 (verbs) filter and sort the lists through MainActivity's dialogs; kind 1 marks or unmarks the
 * shown verb as a favourite.
 */
public final class CardsCallback implements MenuProvider {
    public final Fragment fragment;
    public final int kind;

    public CardsCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Kinds without a case add no items.
        switch (kind) {
            case 0:
            case 7:
                menuInflater.inflate(R.menu.menu_verbs, menu);
                break;
            case 1:
                menuInflater.inflate(R.menu.menu_details, menu);
                break;
            case 6:
                menuInflater.inflate(R.menu.menu_settings, menu);
                break;
        }
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // Runs each time the menu is about to show, so the check mark and title follow the current
        // favourite value.
        if (kind == 1) {
            DetailsFragment detailsFragment = (DetailsFragment) fragment;
            // A missing view model, or a LiveData value that is null or false, counts as not a
            // favourite.
            boolean favorite = detailsFragment.viewModel != null
                    && Boolean.TRUE.equals(detailsFragment.viewModel.favoriteData.getValue());
            MenuItem item = menu.findItem(R.id.action_favorite);
            item.setChecked(favorite);
            // The title names the action a tap will take: unmark when the verb is already a
            // favourite, mark otherwise.
            item.setTitle(favorite ? R.string.action_unmark_favorite : R.string.action_mark_favorite);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (kind) {
            case 0:
            case 7: {
                // Requires the host activity to be MainActivity; the cast throws otherwise.
                MainActivity activity = (MainActivity) fragment.requireActivity();
                int id = menuItem.getItemId();
                if (id == R.id.action_verb_type) {
                    activity.showVerbTypeDialog();
                } else if (id == R.id.action_sort_type) {
                    activity.showSortTypeDialog();
                } else if (id == R.id.action_common_count) {
                    activity.showCommonCountDialog();
                } else {
                    // Returning false passes unknown items on to other menu providers and the
                    // activity.
                    return false;
                }
                return true;
            }
            case 1: {
                if (menuItem.getItemId() != R.id.action_favorite) {
                    return false;
                }
                // Toggles the current value. Null counts as false, so the first tap marks the verb
                // as a favourite.
                DetailsViewModel viewModel = ((DetailsFragment) fragment).viewModel;
                viewModel.setFavorite(!Boolean.TRUE.equals(viewModel.favoriteData.getValue()));
                return true;
            }
            case 6: {
                int id = menuItem.getItemId();
                if (id == R.id.action_feedback) {
                    AppUtils.sendFeedback(fragment.requireContext());
                } else if (id == R.id.action_report_problem) {
                    AppUtils.reportProblem(fragment.requireContext());
                } else if (id == R.id.action_license) {
                    // The licence text is read from the string resources and shown in a dialog on
                    // the activity's window.
                    AppUtils.showLicenseDialog(fragment.requireActivity(), fragment.requireActivity().getWindow(),
                            fragment.getString(R.string.license_text));
                } else {
                    return false;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
