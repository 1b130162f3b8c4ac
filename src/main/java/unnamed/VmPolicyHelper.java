package unnamed;

import android.os.StrictMode;

/** Relaxes the VM policy for binding a service with an intent built here (API 31 and up). */
public final class VmPolicyHelper {
    public static StrictMode.VmPolicy.Builder configure(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
