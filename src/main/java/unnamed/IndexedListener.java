/*
 * Receives the answer to the notification permission request that MainActivity launches. On a
 * grant it schedules the repeating verb notifications through AppUtils, logs the event to Firebase
 * Analytics and marks first-time setup as done in the app's private preferences. On a refusal
 * nothing happens.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.ui.MainActivity;

/** MainActivity's answer to the notification permission request: when granted, notifications are scheduled. */
public final class IndexedListener implements ActivityResultCallback<Boolean> {
    private final int kind;
    private final Object permissionHelper;
    private final Object owner;

    public IndexedListener(int kind, Object permissionHelper, Object owner) {
        this.kind = kind;
        this.permissionHelper = permissionHelper;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The switch has only a default branch, so every kind takes the same path.
        switch (kind) {
            default:
                if (granted) {
                    Context context = ((MainActivity) owner).getApplicationContext();
                    AppUtils.scheduleNotifications(context);
                    AppUtils.logSelectContent(FirebaseAnalytics.getInstance(context), "Start Scheduled Verb Notifications",
                            "Schedule Repeating Notifications", "Verb Notification");
                    // commit writes synchronously, so the flag is stored before the callback
                    // returns.
                    context.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).edit()
                            .putBoolean("notifications_configured_first_time", true).commit();
                }
        }
    }
}
