package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.renlanex.android.deutscheverben.ui.MainActivity;

/**
 * Snackbar actions: kind 0 opens the app's notification settings (the "notifications blocked"
 * message), kind 4 opens the advertising consent form from MainActivity's "support with ads".
 */
public final class ViewModelClearListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ViewModelClearListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = (Context) owner;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            default:
                MainActivity activity = (MainActivity) owner;
                activity.requestConsent(new ConsentCallback());
        }
    }
}
