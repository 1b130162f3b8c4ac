/*
 * Opens a system settings screen when a preference link is tapped. It picks the screen by kind and
 * starts it from the given view's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.preference.Preference;

/**
 * Click listeners of the settings links: kind 0 opens the system's text-to-speech settings, kind 1 the app's
 * notification settings.
 */
public final class ClickListener implements Preference.OnPreferenceClickListener {
    public final View view;
    public final int kind;

    public ClickListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = view.getContext();
        Intent intent = new Intent();
        // Kind 0 uses the settings app's TTS action string. Every other kind opens the
        // notification settings for this app's package.
        if (kind == 0) {
            intent.setAction("com.android.settings.TTS_SETTINGS");
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
