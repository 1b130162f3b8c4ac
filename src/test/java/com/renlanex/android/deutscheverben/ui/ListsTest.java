/*
 * Exercises the verb list, the flash cards and the favourites screen over the twelve shipped
 * verbs: filter and sort dialogs, the display choices they store, and how rows and cards look
 * under given settings and themes. choose opens a menu's single-choice dialog, picks an item,
 * confirms, and returns the item the dialog opened checked on. That lets a test verify both the
 * effect of a choice and that an earlier choice is restored. rows reads the infinitives of the
 * attached rows of whichever screen is the current navigation destination, and showsRows polls
 * until they match exactly, in order. The tall screen qualifier keeps all twelve rows attached,
 * since only attached rows are read.
 */
package com.renlanex.android.deutscheverben.ui;

import static com.renlanex.android.deutscheverben.ui.MainActivityTest.launch;
import static com.renlanex.android.deutscheverben.ui.MainActivityTest.waitFor;
import static com.renlanex.android.deutscheverben.ui.SearchHelpTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;

import unnamed.ConsentManager;
import unnamed.DetailsViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The verb list, the flash cards and the favourites as a person filters, sorts, reads and opens them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    // A screen tall enough for all twelve rows
    private static final String TALL = "w400dp-h3000dp";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app's named preferences file holds the display_* choices, apart from the default
     * settings file.
     */
    private final SharedPreferences display = context.getSharedPreferences("com.renlanex.android.deutscheverben", 0);

    @After
    public void resetProcessState() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ConsentManager.instance = null;
        MainActivityTest.closeActivities();
    }

    @Test
    @Config(qualifiers = TALL)
    public void verbTypeAndMostCommonDialogsFilterTheListAndTheCards() throws Exception {
        MainActivity activity = launch(context);
        showsRows(activity, "an·kommen", "denken", "fliegen", "geben", "gehen", "haben", "kommen", "machen", "sagen",
                "schneien", "sein", "sich freuen");

        // The dialogs open on the defaults: all types, all verbs
        assertEquals(3, choose(activity, R.id.action_verb_type, 1));
        showsRows(activity, "an·kommen", "fliegen", "geben", "gehen", "kommen");
        // The count dialog opens on 5 (all verbs); picking 0 narrows the five to three and stores
        // "25".
        assertEquals(5, choose(activity, R.id.action_common_count, 0));
        showsRows(activity, "geben", "gehen", "kommen");
        assertEquals("2_strong", display.getString("display_verb_type", null));
        assertEquals("25", display.getString("display_common_type", null));

        // The cards screen applies the same stored filters as the list.
        open(activity, R.id.cards_fragment);
        showsRows(activity, "geben", "gehen", "kommen");
        // From the cards' menu: irregular verbs
        assertEquals(1, choose(activity, R.id.action_verb_type, 2));
        showsRows(activity, "haben", "sein");

        // The next start shows the stored choice and the dialogs open checked on it
        MainActivity again = launch(context);
        showsRows(again, "haben", "sein");
        assertEquals(2, choose(again, R.id.action_verb_type, 3));
        showsRows(again, "geben", "gehen", "haben", "kommen", "machen", "sagen", "sein");
        assertEquals(0, choose(again, R.id.action_common_count, 5));
        waitFor(() -> rows(again).size() == 12);
    }

    @Test
    @Config(qualifiers = TALL)
    public void favouritesListTheMarkedVerbsInTheStoredSortAndLook() throws Exception {
        // Marked as the details screen's menu marks them
        new DetailsViewModel(context.getContentResolver(), "en", 30, 6).setFavorite(true);
        new DetailsViewModel(context.getContentResolver(), "en", 10, 1).setFavorite(true);
        MainActivity activity = launch(context);
        open(activity, R.id.favorites_fragment);
        showsRows(activity, "denken", "machen");
        // Sorting by type from the favourites' menu: weak before irregular, here and on the verb list
        assertEquals(0, choose(activity, R.id.action_sort_type, 2));
        showsRows(activity, "machen", "denken");
        assertEquals("type", display.getString("display_sort_type", null));
        open(activity, R.id.verbs_fragment);
        // The verb list reads the same stored sort, so it is reordered by type too.
        showsRows(activity, "machen", "sagen", "schneien", "sich freuen", "an·kommen", "fliegen", "geben", "gehen",
                "kommen", "denken", "haben", "sein");

        // In the card look that the favourites setting picks
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_favorite_mode_list), "card").commit();
        MainActivity cards = launch(context);
        open(cards, R.id.favorites_fragment);
        showsRows(cards, "machen", "denken");
        // Card mode makes each row a CardView.
        assertTrue(row(cards, "machen") instanceof CardView);
        // A tapped card opens its verb
        row(cards, "denken").performClick();
        ShadowLooper.idleMainLooper();
        // Navigation happens immediately, but the infinitive loads later, hence the wait that
        // follows.
        assertEquals(R.id.details_fragment, cards.navController.getCurrentDestination().getId());
        waitFor(() -> "denken".equals(((TextView) cards.findViewById(R.id.infinitive)).getText().toString()));
    }

    @Test
    @Config(qualifiers = TALL)
    public void rowsAndCardsShowTheVerbAsTheSettingsAsk() throws Exception {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Settings are written before launch, because the rows read them when they are bound.
        settings.edit().putString(context.getString(R.string.pref_translation_language), "fr_FR")
                .putBoolean(context.getString(R.string.pref_show_definitions_switch), false)
                .putInt(context.getString(R.string.pref_font_size), 20).commit();
        MainActivity activity = launch(context);
        waitFor(() -> rows(activity).contains("sein"));
        View sein = row(activity, "sein");
        assertEquals("ist, war, ist gewesen", text(sein, R.id.principalParts).getText().toString());
        assertEquals("être", text(sein, R.id.translation).getText().toString());
        assertEquals(View.GONE, text(sein, R.id.definition).getVisibility());
        assertEquals(-769226, text(sein, R.id.infinitive).getCurrentTextColor());
        // The stored size of 20 is in sp; converting it with the display metrics gives the pixel
        // size the view reports, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()),
                text(sein, R.id.translation).getTextSize(), 0.01f);

        // A card's play control speaks the infinitive through the activity's text-to-speech
        open(activity, R.id.cards_fragment);
        waitFor(() -> rows(activity).contains("geben"));
        row(activity, "geben").findViewById(R.id.play_infinitive).performClick();
        // The card reuses the activity's single engine, so the activity's shadow records the
        // spoken text.
        assertEquals("geben", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    @Config(qualifiers = "night")
    public void darkThemeRowShowsTheMappedColourAndNoTranslationForNone() throws Exception {
        // The system's dark theme, which the app follows by default
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_translation_language), "None").commit();
        MainActivity activity = launch(context);
        waitFor(() -> rows(activity).contains("an·kommen"));
        View ankommen = row(activity, "an·kommen");
        assertEquals(View.GONE, text(ankommen, R.id.translation).getVisibility());
        assertEquals("einen Ort erreichen", text(ankommen, R.id.definition).getText().toString());
        assertEquals(View.VISIBLE, text(ankommen, R.id.definition).getVisibility());
        // The two palettes are parallel arrays: the loop finds the slot holding the light colour
        // in colorPalette500, and the dark theme must use the same slot of colorPalette200.
        int[] palette500 = context.getResources().getIntArray(R.array.colorPalette500);
        int[] palette200 = context.getResources().getIntArray(R.array.colorPalette200);
        int slot = 0;
        while (palette500[slot] != -6543440) {
            slot++;
        }
        assertEquals(palette200[slot], text(ankommen, R.id.infinitive).getCurrentTextColor());
    }

    /** Opens a list menu's dialog, picks an item and confirms; returns the item the dialog opened checked on. */
    private static int choose(MainActivity activity, int menuItem, int item) {
        // Clicks the item in the activity's options menu, which opens the dialog once the looper
        // idles.
        shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Read before the click, so it reports the selection the dialog opened with.
        int checked = items.getCheckedItemPosition();
        // getView builds a view for the position, and performItemClick fires the list's listener
        // as a tap would; the positive button then confirms.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return checked;
    }

    private static void showsRows(MainActivity activity, String... verbs) throws InterruptedException {
        // List.of makes the match exact in count and order, so an extra or misplaced row keeps the
        // wait going.
        waitFor(() -> rows(activity).equals(List.of(verbs)));
    }

    /** The infinitives of the rows the current screen's list shows, top to bottom. */
    private static List<String> rows(MainActivity activity) {
        List<String> infinitives = new ArrayList<>();
        View root = currentFragment(activity).getView();
        // Before the fragment's view exists the result is an empty list, so waitFor keeps polling.
        RecyclerView list = root == null ? null : root.findViewById(R.id.recycler);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            infinitives.add(text(list.getChildAt(i), R.id.infinitive).getText().toString());
        }
        return infinitives;
    }

    private static View row(MainActivity activity, String infinitive) {
        // Unlike rows, this expects the current fragment to have its view already.
        RecyclerView list = currentFragment(activity).getView().findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (infinitive.equals(text(list.getChildAt(i), R.id.infinitive).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + infinitive);
    }

    private static androidx.fragment.app.Fragment currentFragment(MainActivity activity) {
        // The nav host's child fragment manager marks the fragment of the current destination as
        // its primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }
}
