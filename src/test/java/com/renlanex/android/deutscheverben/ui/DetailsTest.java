/*
 * Drives the verb details screen through MainActivity: opening a verb from the list, reading its
 * computed conjugation table, speaking the infinitive, following a see-also link and toggling the
 * favourite mark. launch and waitFor come from MainActivityTest. Because the lists and details
 * load off the main thread, every read is polled through waitFor, and text returns "" for absent
 * views so polling never throws. After each test the consent singleton is cleared and the launched
 * activities are destroyed, so the next test starts as in a new process.
 */
package com.renlanex.android.deutscheverben.ui;

import static com.renlanex.android.deutscheverben.ui.MainActivityTest.launch;
import static com.renlanex.android.deutscheverben.ui.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.deutscheverben.R;

import unnamed.ConsentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetProcessState() {
        // The static instance would otherwise carry one test's consent state into the next test in
        // the same JVM.
        ConsentManager.instance = null;
        MainActivityTest.closeActivities();
    }

    @Test
    public void showsTheComputedTableOfEachVerbOpenedFromTheList() throws Exception {
        MainActivity activity = launch(context);
        openFromList(activity, "fliegen");
        // fliegen is conjugated on the model of biegen (81), with sein in the perfect
        assertEquals("fliegt, flog, ist geflogen", text(activity, R.id.principalParts));
        assertEquals("to fly", text(activity, R.id.translation));
        assertEquals("sich durch die Luft bewegen", text(activity, R.id.definition));
        assertEquals("Wir flogen nach Madrid.", text(activity, R.id.sample2));
        assertEquals("ich fliege", text(activity, R.id.indikativ_prasens_ich));
        assertEquals("du flogst", text(activity, R.id.indikativ_prateritum_du));
        assertEquals("ich bin geflogen", text(activity, R.id.indikativ_perfekt_ich));
        assertEquals("wir waren geflogen", text(activity, R.id.indikativ_plusquamperfekt_wir));
        assertEquals("ich flöge", text(activity, R.id.konjunktiv2_prateritum_ich));
        assertEquals("geflogen sein", text(activity, R.id.infinitiv_perfekt));
        // The du imperative drops the ending: "flieg!", not "fliege!".
        assertEquals("flieg!", text(activity, R.id.imperativ_prasens_du));

        // The play control speaks the infinitive
        activity.findViewById(R.id.play_infinitive).performClick();
        // Shadow.extract returns Robolectric's TextToSpeech shadow, which records the last text
        // passed to speak.
        assertEquals("fliegen", ((ShadowTextToSpeech) Shadow.extract(activity.textToSpeech)).getLastSpokenText());

        // Back returns to the list; idling lets the navigation finish before openFromList looks
        // for rows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // an·kommen: the separable prefix goes to the end of the simple forms, into the participle and the infinitive
        openFromList(activity, "an·kommen");
        assertEquals("ich komme an", text(activity, R.id.indikativ_prasens_ich));
        assertEquals("sie/Sie kamen an", text(activity, R.id.indikativ_prateritum_sie));
        assertEquals("ich bin angekommen", text(activity, R.id.indikativ_perfekt_ich));
        assertEquals("du wirst ankommen", text(activity, R.id.indikativ_futur1_du));
        assertEquals("er/sie/es sei angekommen", text(activity, R.id.konjunktiv1_perfekt_er));
        assertEquals("komm an!", text(activity, R.id.imperativ_prasens_du));
        assertEquals("angekommen", text(activity, R.id.partizip_perfekt));
    }

    @Test
    public void seeAlsoLinkOpensItsVerb() throws Exception {
        MainActivity activity = launch(context);
        openFromList(activity, "an·kommen");
        TextView link = activity.findViewById(R.id.linkToVerb1);
        // The link's text is filled in after the details load, so the test waits until it is
        // non-empty.
        waitFor(() -> link.length() > 0);
        assertEquals("kommen", link.getText().toString());
        link.performClick();
        // Waits for both the header and the first table cell, so the assertion below does not read
        // a table left over from an·kommen.
        waitFor(() -> "kommen".equals(text(activity, R.id.infinitive)) && "ich komme".equals(text(activity, R.id.indikativ_prasens_ich)));
        assertEquals("ich bin gekommen", text(activity, R.id.indikativ_perfekt_ich));
    }

    @Test
    public void favouriteToggleShowsOnTheFavouritesList() throws Exception {
        MainActivity activity = launch(context);
        openFromList(activity, "fliegen");
        // The menu item reflects the stored favourite state only once that state has loaded, so
        // the test waits for the unmarked start before toggling.
        waitFor(() -> !favoriteItem(activity).isChecked());
        toggleFavorite(activity);
        waitFor(() -> favoriteItem(activity).isChecked());
        // When checked, the item's title switches to the "unmark" string.
        assertEquals(context.getString(R.string.action_unmark_favorite), favoriteItem(activity).getTitle().toString());

        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Goes through the drawer menu, as a tap on its item would.
        navView.getMenu().performIdentifierAction(R.id.favorites_fragment, 0);
        // Exactly one row: the verb just marked.
        waitFor(() -> listed(activity) != null && listed(activity).getChildCount() == 1);
        // Opened from the favourites, the verb shows its favourite state; unmarking empties the list
        rowOf(listed(activity), "fliegen").performClick();
        waitFor(() -> "fliegen".equals(text(activity, R.id.infinitive)) && favoriteItem(activity).isChecked());
        toggleFavorite(activity);
        waitFor(() -> !favoriteItem(activity).isChecked());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The list is checked through the adapter's count, which reaches 0 once the unmarking has
        // reloaded it.
        waitFor(() -> listed(activity) != null && listed(activity).getAdapter().getItemCount() == 0);
    }

    /**
     * Idles first so that a pending menu rebuild has finished before the item is read.
     */
    private static MenuItem favoriteItem(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_favorite);
    }

    private static void toggleFavorite(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the item exists and its action was
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0));
    }

    private static RecyclerView listed(Activity activity) {
        // Null while the current screen has no recycler, which callers test before using it.
        return activity.findViewById(R.id.recycler);
    }

    /** Taps the list row of the verb and waits for its details. */
    static void openFromList(Activity activity, String infinitive) throws InterruptedException {
        waitFor(() -> listed(activity) != null && listed(activity).getChildCount() > 0);
        rowOf(listed(activity), infinitive).performClick();
        waitFor(() -> infinitive.equals(text(activity, R.id.infinitive)) && text(activity, R.id.indikativ_prasens_ich).length() > 0);
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // An absent view reads as "", so waitFor conditions can be checked before the screen
        // exists.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Searches only the attached child views, so the verb must be on screen; otherwise the
     * AssertionError names it.
     */
    static View rowOf(RecyclerView list, String infinitive) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.infinitive);
            if (text != null && text.getText().toString().equals(infinitive)) {
                return row;
            }
        }
        throw new AssertionError("no row " + infinitive);
    }
}
