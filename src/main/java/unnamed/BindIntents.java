package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.zzaf;

/** The intent that binds the service of a connection key. */
public final class BindIntents {
    // A key with neither a component nor an action names no service (16, API unavailable).
    public static Intent buildIntent(Context context, ConnectionKey key) throws zzaf {
        if (key.componentName != null) {
            return new Intent().setComponent(key.componentName);
        }
        if (key.action == null) {
            throw new zzaf(new BindResult(16, null, null));
        }
        return new Intent(key.action).setPackage(key.packageName);
    }
}
