package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class ForwardingListener implements FragmentOnAttachListener {
    public final Fragment owner;

    public ForwardingListener(Fragment eventHost) {
        this.owner = eventHost;
    }

    @Override
    public final void onAttachFragment(FragmentManager listenerEvent, Fragment eventHost) {
        this.owner.getClass();
    }
}
