package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.renlanex.android.deutscheverben.R;

/**
 * The fragments' menu providers; kind 6 is the settings screen's menu (feedback, problem report, licence).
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
        switch (kind) {
            case 6:
                menuInflater.inflate(R.menu.menu_settings, menu);
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (kind) {
            case 6: {
                int id = menuItem.getItemId();
                if (id == R.id.action_feedback) {
                    AppUtils.sendFeedback(fragment.requireContext());
                } else if (id == R.id.action_report_problem) {
                    AppUtils.reportProblem(fragment.requireContext());
                } else if (id == R.id.action_license) {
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
