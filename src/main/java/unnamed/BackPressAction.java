/*
 * Supplies the options menu for three screens and, on the search screen, runs the search from the
 * toolbar field. onCreateMenu picks the menu by kind. For search it hands the SearchView to the
 * SearchFragment, registers this object as query and expand listener, then expands the item and
 * focuses the field so typing can start at once. Each query change or submit goes to the
 * fragment's searchViewModel, and collapsing the field hides the keyboard and pops the screen.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.MainActivity;
import com.renlanex.android.deutscheverben.ui.SearchFragment;

/**
 * Screens' menu providers: kind 2 favourites (sort order), kind 4 help (no items of its own), kind 5 search
 * (the toolbar's search field; closing it leaves the screen).
 */
public final class BackPressAction implements MenuProvider, SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    public final Fragment fragment;
    public final int kind;

    public BackPressAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Kind 4 inflates nothing. Any kind other than 2 and 4 gets the search menu, and its
        // fragment must be a SearchFragment, or the casts below throw.
        switch (kind) {
            case 2:
                menuInflater.inflate(R.menu.menu_favorites, menu);
                return;
            case 4:
                return;
            default:
                menuInflater.inflate(R.menu.menu_search, menu);
                MenuItem item = menu.findItem(R.id.action_search);
                SearchView searchView = (SearchView) item.getActionView();
                ((SearchFragment) fragment).searchView = searchView;
                searchView.setOnQueryTextListener(this);
                item.setOnActionExpandListener(this);
                item.expandActionView();
                searchView.requestFocus();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the sort item of the favourites menu is handled. Returning false passes other items
        // on to other providers and the activity.
        if (kind == 2 && menuItem.getItemId() == R.id.action_sort_type) {
            ((MainActivity) fragment.requireActivity()).showSortTypeDialog();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        ((SearchFragment) fragment).searchViewModel.search(newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        ((SearchFragment) fragment).searchViewModel.search(query);
        // A submit also hides the soft keyboard through the fragment's window token; a text change
        // only refines the results.
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.requireView().getWindowToken(), 0);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search field expand.
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        ((SearchFragment) fragment).hideKeyboardAndPop();
        // Returning true allows the collapse, and hideKeyboardAndPop leaves the screen.
        return true;
    }
}
