package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A saved-state handle's controller (lifecycle SavedStateHandleController): attached while its lifecycle lives. */
public final class SavedStateRestorer implements LifecycleEventObserver {
    /** Whether it is attached. */
    public boolean u;

    /** Attaches to lifecycle; it detaches again when the lifecycle is destroyed. */
    public void c(Lifecycle lifecycle, tr3 registry) {
        if (u) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        u = true;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            u = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
