/*
 * Holds MainActivity's shared test harness and tests of the activity itself. launch starts the
 * activity from the launcher intent and records its controller, closeActivities destroys every
 * recorded controller after each test, and waitFor pumps the main looper while background loading
 * completes. Other test classes in the package use these three helpers. The tests cover the start
 * screen, drawer navigation and Up, applying the dark theme setting before the window shows, the
 * text-to-speech engine, and how the consent form's choice sets the banner and the stored
 * advertising status.
 */
package com.renlanex.android.deutscheverben.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.deutscheverben.R;

import unnamed.ConsentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetProcessState() {
        // One process per test: the app's singletons start anew
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ConsentManager.instance = null;
        closeActivities();
    }

    /**
     * Static, so it keeps controllers from all tests in the JVM until closeActivities clears it.
     */
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /**
     * Ends the activities a test started, as Android would with the process: AppCompat keeps each live activity and
     * recreates it when the night mode changes, which in a later test would recreate a window whose looper is gone.
     */
    static void closeActivities() {
        for (ActivityController<MainActivity> controller : launched) {
            // Moves each activity through the lifecycle in order, so it is destroyed the way
            // Android would end it.
            controller.pause().stop().destroy();
        }
        launched.clear();
    }

    /** Starts MainActivity as Android does: the launcher intent. */
    static MainActivity launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through creation to resumed and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        MainActivity activity = controller.get();
        // Runs tasks posted during startup before the test reads the activity.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lets the main looper run until the condition holds (the lists load on a background thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idling and a 10 ms sleep, about ten seconds; the sleep gives the
        // background thread time, and the assertion after the loop fails if the condition never
        // held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void opensOnTheVerbListWithTheShippedVerbs() throws Exception {
        MainActivity activity = launch(context);
        assertEquals(R.id.verbs_fragment, activity.navController.getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The shipped data holds twelve verbs.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        assertEquals(context.getString(R.string.title_verbs), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerOpensEachScreenWithItsTitleAndUpReturns() throws Exception {
        MainActivity activity = launch(context);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        navigationButton(toolbar).performClick();
        // Lets the drawer's open animation run before settle finishes it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navView = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < navView.getMenu().size(); i++) {
            int id = navView.getMenu().getItem(i).getItemId();
            // The verb list is the start destination that Up returns to, so it is not opened from
            // the drawer.
            if (id == R.id.verbs_fragment) {
                continue;
            }
            navView.getMenu().performIdentifierAction(id, 0);
            settle(drawer);
            assertEquals(id, activity.navController.getCurrentDestination().getId());
            assertEquals(navView.getMenu().getItem(i).getTitle().toString(), activity.getSupportActionBar().getTitle().toString());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // On a screen other than the start, the navigation button acts as Up and returns to
            // the verb list.
            navigationButton(toolbar).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.verbs_fragment, activity.navController.getCurrentDestination().getId());
        }
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, and the slide advances as the drawer draws. */
    private static void settle(DrawerLayout drawer) {
        // 50 rounds of 20 ms advance a second of looper time, each preceded by the scroll step a
        // drawn frame would make.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation button.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void darkThemeSettingAppliesBeforeTheWindowShows() {
        // The third value of the dark theme list is the one expected to force night mode.
        String[] themes = context.getResources().getStringArray(R.array.pref_list_dark_theme_values);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_dark_theme), themes[2]).commit();
        MainActivity activity = launch(context);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The activity's own configuration is already in night mode after launch, so the mode was
        // set before its resources were created.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void createsTheTextToSpeechEngine() {
        MainActivity activity = launch(context);
        assertNotNull(activity.textToSpeech);
    }

    @Test
    public void consentChoiceDecidesTheBannerAndTheStoredStatus() {
        // "No ads" hides the banner and offers the "support with ads" snackbar
        MainActivity first = launch(context);
        // Opens the consent form as a dialog.
        first.requestConsent(null);
        chooseInConsentForm(2);
        assertEquals(View.GONE, first.adView.getVisibility());
        assertTrue(first.consentSnackbar.isShown());
        // Across these tests, form choices 0, 1 and 2 store statuses 1, 2 and 3.
        assertEquals(3, advertisingStatus());

        // The snackbar's "configure" opens the form again; personalised ads show the banner
        first.consentSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        chooseInConsentForm(0);
        assertEquals(View.VISIBLE, first.adView.getVisibility());
        assertEquals(1, advertisingStatus());
    }

    @Test
    public void bannerIsSizedAndLoadedWhenAdsMayBeRequested() {
        MainActivity first = launch(context);
        first.requestConsent(null);
        chooseInConsentForm(1);
        assertEquals(2, advertisingStatus());
        ShadowLooper.idleMainLooper();
        // The banner serves no ad: its load reports a failure, which the ad listener logs
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("ad_failed_to_load")));
    }

    private static void chooseInConsentForm(int choice) {
        ShadowLooper.idleMainLooper();
        // The consent form is a platform AlertDialog, not the AppCompat dialog used by ListsTest.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = form.getListView();
        items.performItemClick(items.getAdapter().getView(choice, null, items), choice, choice);
        ShadowLooper.idleMainLooper();
    }

    private int advertisingStatus() {
        // Reads 0 when no status has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.pref_advertising_status), 0);
    }
}
