/*
 * Serves as the callback of an on-back-pressed registration. Invoking it moves the navigation
 * controller of the activity's nav_fragment host up one destination.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.renlanex.android.deutscheverben.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Back-press actions of an activity; kind 11: back on the search screen leaves it. */
public final class ActivityAction implements Function1<OnBackPressedCallback, Unit> {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityAction(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        // The switch has only a default branch, so kind 11 and every other kind navigate up.
        switch (kind) {
            default:
                // navigateUp leaves the current destination, which takes the user off the search
                // screen when it is on top.
                Navigation.findNavController(activity, R.id.nav_fragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
