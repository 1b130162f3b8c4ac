package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/** A saved-state handle's controller (lifecycle SavedStateHandleController): attached while its lifecycle lives. */
public final class SavedStateRestorer implements LifecycleEventObserver {
    /** Whether it is attached. */
    public boolean attached;

    /** Attaches to lifecycle; it detaches again when the lifecycle is destroyed. */
    public void attachToLifecycle(Lifecycle lifecycle, SavedStateRegistry registry) {
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
