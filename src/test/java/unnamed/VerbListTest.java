/*
 * Tests the list, search and favourites view models against the content provider, which holds
 * twelve verbs here. verbs builds a VerbsViewModel through VerbListViewModelFactory from a verb
 * type, a sort order and a frequency filter. It waits with VerbFormUpdaterTest.await and keeps
 * only the infinitives. The favourites test sets the flag and then unsets it again, so the flag
 * ends as it started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The list loads the screens make through the provider, the search, and the favourite flag. */
@RunWith(RobolectricTestRunner.class)
public class VerbListTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private List<String> verbs(String verbType, String sort, String common) throws InterruptedException {
        VerbListViewModelFactory factory = new VerbListViewModelFactory(resolver, "en", verbType, sort, common, 1);
        // A new ViewModelStore for each call gives a new model each time instead of a cached one.
        VerbsViewModel model = new ViewModelProvider(new ViewModelStore(), factory).get(VerbsViewModel.class);
        return infinitives(VerbFormUpdaterTest.await(model.verbs));
    }

    private static List<String> infinitives(List<VerbEntry> list) {
        List<String> names = new ArrayList<>();
        for (VerbEntry verb : list) {
            names.add(verb.infinitiv);
        }
        return names;
    }

    @Test
    public void listsFilterByTypeAndFrequencyAndSortEachWay() throws Exception {
        assertEquals(List.of("an·kommen", "fliegen", "geben", "gehen", "kommen"), verbs("2_strong", "alphabet", "all"));
        assertEquals(List.of("geben", "gehen", "haben", "kommen", "machen", "sagen", "sein"), verbs("all_types", "alphabet", "25"));
        // Sorting by type puts machen and sagen first, which neither the strong nor the irregular
        // list holds; then come the strong verbs, and haben and sein come last, alphabetical
        // within each group.
        assertEquals(List.of("machen", "sagen", "geben", "gehen", "kommen", "haben", "sein"), verbs("all_types", "type", "25"));
        // Sorting by colour puts the strong group first, then machen and sagen, then the irregular
        // verbs.
        assertEquals(List.of("geben", "gehen", "kommen", "machen", "sagen", "haben", "sein"), verbs("all_types", "color", "25"));
        assertEquals(List.of("haben", "sein"), verbs("3_irregular", "alphabet", "25"));
        assertEquals(12, verbs("all_types", "alphabet", "all").size());
    }

    @Test
    public void searchMatchesInfinitiveOrTranslation() throws Exception {
        SearchViewModel model = new SearchRepository(resolver, "en").create(SearchViewModel.class);
        // Before any search the results hold all twelve verbs.
        assertEquals(12, VerbFormUpdaterTest.await(model.results).size());
        model.search("arrive");
        // The old list of twelve stays in place until the search result arrives, so the wait is
        // for exactly one entry. "arrive" matches the translation, not the infinitive.
        assertEquals(List.of("an·kommen"), infinitives(VerbFormUpdaterTest.await(model.results, list -> list.size() == 1)));
    }

    @Test
    public void favouriteIsSetReadAndUnset() throws Exception {
        FavoritesViewModel favorites = new FavoritesViewModelFactory(resolver, "en", "alphabet").create(FavoritesViewModel.class);
        // The empty list is not null, so the plain await accepts it.
        assertEquals(List.of(), VerbFormUpdaterTest.await(favorites.results));
        DetailsViewModel details = new DetailsViewModel(resolver, "en", 228, 81);
        assertFalse(VerbFormUpdaterTest.await(details.favoriteData));

        details.setFavorite(true);
        // the favourites list, loaded before, follows the change
        assertEquals(List.of("fliegen"), infinitives(VerbFormUpdaterTest.await(favorites.results, list -> !list.isEmpty())));
        // A new view model reads the flag again through the provider, which shows the flag was
        // stored.
        DetailsViewModel again = new DetailsViewModel(resolver, "en", 228, 81);
        assertTrue(VerbFormUpdaterTest.await(again.favoriteData));

        again.setFavorite(false);
        // The list still holds fliegen until the change arrives, so the wait is for an empty list.
        assertEquals(List.of(), VerbFormUpdaterTest.await(favorites.results, List::isEmpty));
        assertFalse(VerbFormUpdaterTest.await(new DetailsViewModel(resolver, "en", 228, 81).favoriteData));
    }
}
