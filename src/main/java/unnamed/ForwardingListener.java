/*
 * Attach listener tied to an owner fragment; each attach only calls getClass on the owner, so a
 * null owner throws NullPointerException and nothing else happens.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class ForwardingListener implements FragmentOnAttachListener {
    public final Fragment owner;

    public ForwardingListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.owner.getClass();
    }
}
