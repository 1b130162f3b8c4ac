/*
 * Robolectric tests of the notification-permission flow that MainActivity runs at start-up, driven
 * by a run counter in the app's own preference file. The @Before method seeds that counter at 3,
 * so each test starts as the third run unless it overwrites the value, and @After clears shared
 * process state so the next test starts clean. Each test launches through the MainActivityTest
 * helpers, waits until the verb list has rows, then checks the stored counters and flags, the last
 * permission request recorded by the activity's shadow, and the alarms recorded by AlarmManager's
 * shadow.
 */
package com.renlanex.android.deutscheverben.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConsentManager;

/** The first-run ask for the notification permission (Android 13 and up), from the third start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void thirdStart() {
        // The file is named after the package and is not the default preference file, so the
        // counters below must be read and written here.
        prefs = context.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before the activity launched in
        // the test reads it.
        prefs.edit().putInt("notifications_runs_before_ask_count", 3).commit();
    }

    @After
    public void resetProcessState() {
        // ConsentManager.instance is static and outlives the activity, so it is cleared to keep
        // one test's consent state from reaching the next.
        ConsentManager.instance = null;
        MainActivityTest.closeActivities();
    }

    /**
     * Returns only once the verb list's adapter reports at least one item, so the assertions that
     * follow see the activity after its loading has finished.
     */
    private MainActivity startAndLoad() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch(context);
        RecyclerView list = activity.findViewById(R.id.recycler);
        MainActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void firstAndSecondStartsOnlyCount() throws Exception {
        // With 1 stored, this start raises the counter to 2, which is still below the ask, so no
        // permission request is recorded.
        prefs.edit().putInt("notifications_runs_before_ask_count", 1).commit();
        MainActivity activity = startAndLoad();
        assertEquals(2, prefs.getInt("notifications_runs_before_ask_count", 0));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedSchedulesTheNotificationsOnce() throws Exception {
        // With the permission already granted, no request is needed and the start goes straight to
        // marking notifications as configured and scheduling the alarm.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startAndLoad();
        assertTrue(prefs.getBoolean("notifications_configured_first_time", false));
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void deniedWithRationaleShowsTheBlockedMessageAtMostFiveTimes() throws Exception {
        // When the system says a rationale should be shown, the start shows the blocked message,
        // raising its counter from 0 to 1, and does not request the permission.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity activity = startAndLoad();
        assertEquals(1, prefs.getInt("notifications_blocked_message_count", 0));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // At the cap of 5 the next start leaves the counter at 5, so the message is not shown a
        // sixth time.
        prefs.edit().putInt("notifications_blocked_message_count", 5).commit();
        startAndLoad();
        assertEquals(5, prefs.getInt("notifications_blocked_message_count", 0));
    }

    @Test
    public void otherwiseAsksForThePermissionAndSchedulesWhenItIsGranted() throws Exception {
        MainActivity activity = startAndLoad();
        // With no grant and no rationale, the start requests exactly POST_NOTIFICATIONS.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // The shadow does not grant on its own, so the grant is made first to match the granted
        // result that is then handed to the activity.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("notifications_configured_first_time", false));
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void belowAndroid13TheFirstStartOfAVersionIsMarkedOnce() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by every test in the process, so it is forced to 32
        // here and restored in finally even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // The first launch on the older SDK sets versionChanged and stores the app's version
            // code, and a second launch with that code already stored leaves versionChanged false.
            assertTrue(startAndLoad().versionChanged);
            assertEquals(119L, prefs.getLong("version_code", -1L));
            assertFalse(MainActivityTest.launch(context).versionChanged);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
