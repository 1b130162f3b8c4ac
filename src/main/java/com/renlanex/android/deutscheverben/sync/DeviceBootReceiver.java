/*
 * After the device finishes booting, restarts the scheduled verb notifications through AppUtils
 * unless the user has switched them off, then logs the restart to Firebase Analytics.
 */
package com.renlanex.android.deutscheverben.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import unnamed.AppUtils;

public final class DeviceBootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        String action = intent == null ? null : intent.getAction();
        // Objects.equals copes with a null action, and every action other than boot-completed is
        // ignored.
        if (!Objects.equals(action, Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }
        String enabledKey = context.getString(R.string.pref_enable_notifications);
        // The default of true means a user who never touched the setting still gets notifications
        // rescheduled.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(enabledKey, true)) {
            AppUtils.scheduleNotifications(context);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            AppUtils.logSelectContent(analytics, "Start Scheduled Verb Notifications", "Reboot", "Verb Notification");
        }
    }
}
