/*
 * Holds the drawer, toolbar and navigation view of the main activity's layout, each found by id
 * once in the constructor. executeBindings does nothing and hasPendingBindings always answers
 * false.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.deutscheverben.R;

/** The binding of layout activity_main: the drawer, the toolbar and the drawer's navigation view. */
public final class FragmentHolder extends DataBindingInflater {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navView;

    public FragmentHolder(View view) {
        super(null, view);
        this.drawerLayout = view.findViewById(R.id.drawer_layout);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.navView = view.findViewById(R.id.nav_view);
        // Each findViewById yields null if the inflated view lacks that id, so a mismatched layout
        // shows up only as a null field.
        setRootTag(view);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
