package com.renlanex.android.deutscheverben.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeActivities() {
        MainActivityTest.closeActivities();
    }

    private static Fragment screen(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aRowOpensItsVerbWithTheConjugationTableAndTheMenuMarksItFavourite() throws Exception {
        MainActivity activity = MainActivityTest.launch(context);
        RecyclerView list = activity.findViewById(R.id.recycler);
        MainActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = laidOut(list).getChildAt(0);
        String infinitive = text(row, R.id.infinitive);
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.details_fragment, activity.navController.getCurrentDestination().getId());
        MainActivityTest.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.indikativ_prasens_ich).startsWith("ich "));
        assertEquals(infinitive, text(activity.getWindow().getDecorView(), R.id.infinitive));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        MainActivityTest.waitFor(() -> toolbar.getMenu().findItem(R.id.action_favorite).isChecked());
        activity.navController.navigate(R.id.favorites_fragment);
        ShadowLooper.idleMainLooper();
        RecyclerView favorites = activity.findViewById(R.id.recycler);
        MainActivityTest.waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1);
        assertEquals(infinitive, text(laidOut(favorites).getChildAt(0), R.id.infinitive));
    }

    @Test
    public void searchShowsTheVerbsThatMatchTheQuery() throws Exception {
        MainActivity activity = MainActivityTest.launch(context);
        activity.navController.navigate(R.id.search_fragment);
        ShadowLooper.idleMainLooper();
        SearchFragment search = (SearchFragment) screen(activity);
        search.searchView.setQuery("komm", false);
        MainActivityTest.waitFor(() -> search.adapter.getItemCount() == 2);
        RecyclerView results = laidOut(activity.findViewById(R.id.search_recycler_view));
        for (int i = 0; i < results.getChildCount(); i++) {
            assertTrue(text(results.getChildAt(i), R.id.infinitive).contains("komm"));
        }
    }

    @Test
    public void helpOpensTheTourOnTheDemoVerbAndNextStepsToItsEnd() throws Exception {
        MainActivity activity = MainActivityTest.launch(context);
        activity.navController.navigate(R.id.help_fragment);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.header_verbs).performClick();
        ShadowLooper.idleMainLooper();
        DetailsFragment details = (DetailsFragment) screen(activity);
        assertEquals(228L, details.verbId);
        assertTrue(details.showcaseView.isShowing());
        Button next = null;
        for (int i = 0; i < details.showcaseView.getChildCount(); i++) {
            if (details.showcaseView.getChildAt(i) instanceof Button) {
                next = (Button) details.showcaseView.getChildAt(i);
            }
        }
        assertEquals(context.getString(R.string.next), next.getText().toString());
        // infinitive, definition, translation, examples; the fourth tap closes the tour
        for (int step = 0; step < 3; step++) {
            next.performClick();
            assertTrue(details.showcaseView.isShowing());
        }
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(details.showcaseView.isShowing());
    }
}
