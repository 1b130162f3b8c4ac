/*
 * Checks the verb notification under Robolectric. Scheduling turns the stored time and frequency
 * into one repeating alarm, firing that alarm's PendingIntent leads to a posted notification for
 * the next verb, and the boot receiver sets the alarm again. setUp binds the default preferences
 * and the shadowed AlarmManager. It also installs a test WorkManager with a synchronous executor,
 * so work started by the alarm's broadcast finishes during the same idle of the main looper. Each
 * test writes its preferences before it calls scheduleNotifications, because the alarm is built
 * from the values read at that moment.
 */
package com.renlanex.android.deutscheverben.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.renlanex.android.deutscheverben.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppUtils;
import unnamed.VerbsContract;

/** The verb notification: the alarm, the worker that it starts, the deep link, and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * One hour in milliseconds, the unit AlarmManager intervals use; a stored frequency of "6"
     * must give 6 * HOUR = 21,600,000 ms.
     */
    private static final long HOUR = 60L * 60L * 1000L;

    private Application context;
    private SharedPreferences settings;
    /**
     * The shadow records every alarm set through the real AlarmManager, so its type, trigger time,
     * interval and PendingIntent can be read back.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Without the synchronous executor, work enqueued when the alarm fires would run later on
        // another thread, and the notification lookups below would find nothing.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @Test
    public void alarmRepeatsAtTheStoredTimeAndFrequency() {
        // A fixed instant in epoch milliseconds; the assertion below expects it unchanged as the
        // trigger time.
        long time = 1_700_000_000_000L;
        // commit writes synchronously, so scheduleNotifications reads these values rather than
        // older ones.
        settings.edit().putLong(context.getString(R.string.pref_notification_time), time)
                .putString(context.getString(R.string.pref_notification_frequency), "6").commit();
        AppUtils.scheduleNotifications(context);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(time, alarm.getTriggerAtMs());
        assertEquals(6 * HOUR, alarm.getIntervalMs());
        // The PendingIntent's saved intent names the component that the alarm wakes.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Scheduling also enables the boot receiver component, so the alarm can be restored after
        // a restart.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, DeviceBootReceiver.class)));

        // Another frequency replaces the alarm; a value outside the list means daily.
        settings.edit().putString(context.getString(R.string.pref_notification_frequency), "2").commit();
        // The second call sets the alarm again with the new frequency.
        AppUtils.scheduleNotifications(context);
        // Still one alarm: the new alarm replaced the earlier one, and "2" gave the daily interval
        // of 24 * HOUR = 86,400,000 ms.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(24 * HOUR, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void eachAlarmPostsTheNextVerbWithALinkToItsDetails() throws Exception {
        settings.edit().putString(context.getString(R.string.pref_notification_list), "9000").commit();
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // Reads the verbs straight from the provider in its default order to build the expected
        // title (the infinitive) and text (four forms joined by " | ").
        try (Cursor cursor = context.getContentResolver().query(VerbsContract.CONTENT_URI,
                new String[]{"ID", "INFINITIV", "PRASENS_ER", "IMPERFEKT_ER", "PARTIZIP_PERFEKT"}, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                names.add(cursor.getString(1));
                texts.add(cursor.getString(1) + " | " + cursor.getString(2) + " | " + cursor.getString(3) + " | " + cursor.getString(4));
            }
        }
        // At least three verbs are needed, so the last verb is distinct from the two this test
        // expects next.
        assertTrue(ids.size() > 2);
        // The last verb sent was the last of the list: the next ones start over.
        context.getSharedPreferences("com.renlanex.android.deutscheverben", 0).edit()
                .putLong("notification_verb_id", ids.get(ids.size() - 1)).commit();
        AppUtils.scheduleNotifications(context);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Two rounds: the first wraps to index 0 and the second to index 1, which shows that the
        // stored id moves forward each time.
        for (int i = 0; i < 2; i++) {
            // Sending the PendingIntent delivers the broadcast; idling the looper runs the
            // receiver and, through the synchronous executor, the posting work.
            alarms.peekNextScheduledAlarm().operation.send();
            shadowOf(context.getMainLooper()).idle();
            // Both rounds look up the same id and find different verbs, so each post replaces the
            // previous notification.
            Notification notification = shadowOf(manager).getNotification(4007);
            assertEquals(names.get(i), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(texts.get(i), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertNotNull(notification.getLargeIcon());
            assertEquals("Channeldeutscheverben", notification.getChannelId());
            // The channel must exist as well as be named on the notification.
            assertNotNull(manager.getNotificationChannel("Channeldeutscheverben"));

            // The content intent opens MainActivity with Navigation deep-link extras: the
            // destination path ends at the details screen, and the extras carry the verb id.
            Intent intent = shadowOf(notification.contentIntent).getSavedIntents()[0];
            assertEquals("com.renlanex.android.deutscheverben.ui.MainActivity", intent.getComponent().getClassName());
            int[] destinations = intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
            assertEquals(R.id.details_fragment, destinations[destinations.length - 1]);
            Bundle arguments = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras");
            assertEquals((long) ids.get(i), arguments.getLong("verb_id"));
        }
    }

    @Test
    public void bootSetsTheAlarmAgainOnlyWhenNotificationsAreOn() {
        // The receiver is called directly, without a broadcast, so only its own checks decide
        // whether to schedule.
        DeviceBootReceiver receiver = new DeviceBootReceiver();
        // An action other than boot completed schedules nothing.
        receiver.onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        assertNull(alarms.peekNextScheduledAlarm());

        String enabled = context.getString(R.string.pref_enable_notifications);
        // An explicit false for the enable switch blocks rescheduling even on boot.
        settings.edit().putBoolean(enabled, false).commit();
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarms.peekNextScheduledAlarm());

        // With the key removed the default applies, and boot then sets the alarm.
        settings.edit().remove(enabled).commit();
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(alarms.peekNextScheduledAlarm());
        // The first log under this tag must be the reboot event, so nothing else is logged there
        // before it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("Reboot"));
    }
}
