/*
 * Robolectric tests of the search screen, the help screen's guided tour and its text-to-speech
 * link, each reached through the navigation drawer. open() fires a drawer item and waits until the
 * NavController shows that destination. searchField() takes the SearchView out of the toolbar,
 * tour() takes the ShowcaseView attached last to the content view, and next() presses its button.
 * The expected counts and verbs ("kommen", "fliegen", an empty query listing 12 entries) depend on
 * the verb data the app loads. Each test idles the main looper or waits between steps, because
 * navigation and list updates arrive as posted work.
 */
package com.renlanex.android.deutscheverben.ui;

import static com.renlanex.android.deutscheverben.ui.DetailsTest.rowOf;
import static com.renlanex.android.deutscheverben.ui.DetailsTest.text;
import static com.renlanex.android.deutscheverben.ui.MainActivityTest.launch;
import static com.renlanex.android.deutscheverben.ui.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.deutscheverben.R;

import unnamed.ConsentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchHelpTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetProcessState() {
        // Clears the static consent singleton and closes every activity so that no state reaches
        // the next test.
        ConsentManager.instance = null;
        MainActivityTest.closeActivities();
    }

    @Test
    public void searchFieldFiltersOpensAResultAndLeaves() throws Exception {
        MainActivity activity = launch(context);
        open(activity, R.id.search_fragment);
        SearchView field = searchField(activity);
        RecyclerView results = activity.findViewById(R.id.search_recycler_view);

        // An empty query lists all 12 entries, "xyz" matches none, and "kommen" matches two. The
        // child count is checked as well as the adapter count so that both rows are laid out
        // before they are looked up.
        waitFor(() -> results.getAdapter().getItemCount() == 12);
        field.setQuery("xyz", false);
        waitFor(() -> results.getAdapter().getItemCount() == 0);
        field.setQuery("kommen", false);
        waitFor(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        rowOf(results, "an·kommen");
        // Opening the plain "kommen" row shows its conjugation, with "ich komme" in the present
        // indicative.
        rowOf(results, "kommen").performClick();
        waitFor(() -> "ich komme".equals(text(activity, R.id.indikativ_prasens_ich)));

        // Back to the search; closing its field hides the keyboard and pops the screen
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the search destination, and idling then lets its posted work run before
        // the keyboard is touched.
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.search_fragment);
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so that the final assertion proves the collapse hides it
        // rather than that it was never shown.
        keyboard.showSoftInput(searchField(activity), 0);
        ((Toolbar) activity.findViewById(R.id.toolbar)).collapseActionView();
        ShadowLooper.idleMainLooper();
        // Collapsing the search action view leaves the search screen for the verbs list.
        assertEquals(R.id.verbs_fragment, activity.navController.getCurrentDestination().getId());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void verbsHeaderOpensTheTourWhichStepsToItsEnd() throws Exception {
        MainActivity activity = launch(context);
        open(activity, R.id.help_fragment);
        activity.findViewById(R.id.header_verbs).performClick();
        // The verbs header opens the details screen for "fliegen" and starts the tour there.
        waitFor(() -> "fliegen".equals(text(activity, R.id.infinitive)));
        assertEquals(R.id.details_fragment, activity.navController.getCurrentDestination().getId());
        ShowcaseView tour = tour(activity);
        assertTrue(tour.isShowing());
        // Infinitive, definition, translation, examples, then the tour closes
        for (int target : new int[]{R.id.infinitive, R.id.definition, R.id.translation, R.id.sample2}) {
            assertShowcases(activity, tour, target);
            next(tour);
        }
        // The close takes effect within a second of looper time, so the clock is advanced before
        // isShowing() is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(tour.isShowing());

        // Without definitions and translation the tour goes from the infinitive to the examples
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_show_definitions_switch), false)
                .putString(context.getString(R.string.pref_translation_language), "None").commit();
        // Back leaves the details screen, and the wait lasts until the help header exists again
        // before it is tapped.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> activity.findViewById(R.id.header_verbs) != null);
        activity.findViewById(R.id.header_verbs).performClick();
        waitFor(() -> "fliegen".equals(text(activity, R.id.infinitive)));
        ShowcaseView second = tour(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.definition).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.translation).getVisibility());
        assertShowcases(activity, second, R.id.infinitive);
        next(second);
        assertShowcases(activity, second, R.id.sample2);
        next(second);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(second.isShowing());
    }

    @Test
    public void textToSpeechHeaderOpensTheSystemSettings() throws Exception {
        MainActivity activity = launch(context);
        open(activity, R.id.help_fragment);
        activity.findViewById(R.id.header_tts).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", intent.getAction());
    }

    /**
     * performIdentifierAction runs the drawer item as if it were tapped. The method waits until
     * the NavController is at that destination, then idles the main looper so the new screen's
     * posted work has run.
     */
    static void open(MainActivity activity, int item) throws InterruptedException {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        navView.getMenu().performIdentifierAction(item, 0);
        waitFor(() -> activity.navController.getCurrentDestination().getId() == item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The SearchView is a direct child of the toolbar. If none is found, an AssertionError fails
     * the test with a message instead of a null later on.
     */
    private static SearchView searchField(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof SearchView) {
                return (SearchView) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no search field");
    }

    /**
     * Idles one second first so the tour view has been attached. The view added last to the
     * content view is then taken as the tour, and the test fails if it is not a ShowcaseView.
     */
    private static ShowcaseView tour(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View last = content.getChildAt(content.getChildCount() - 1);
        assertTrue(last instanceof ShowcaseView);
        return (ShowcaseView) last;
    }

    /** The spotlight sits on the centre of the target view once its move has run. */
    private static void assertShowcases(MainActivity activity, ShowcaseView tour, int target) {
        // Idles first so that the spotlight's move to the new target has finished.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = activity.findViewById(target);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Only the vertical centre is compared. For example, a view whose top is at 200 in the
        // window and whose height is 50 gives 200 + 25 = 225, with integer division for odd
        // heights.
        assertEquals(location[1] + view.getHeight() / 2, tour.getShowcaseY());
    }

    /**
     * The first Button child of the tour is its next or close button. If there is none, an
     * AssertionError fails the test.
     */
    private static void next(ShowcaseView tour) {
        for (int i = 0; i < tour.getChildCount(); i++) {
            if (tour.getChildAt(i) instanceof Button) {
                tour.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tour button");
    }
}
