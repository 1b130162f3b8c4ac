package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Holds MainActivity's launcher for the notification permission request. */
public final class NotificationHolder {
    public final int kind;
    public final boolean requested;
    public ActivityResultLauncher<String> launcher;

    public NotificationHolder(int kind, boolean requested) {
        this.kind = kind;
        this.requested = requested;
    }
}
