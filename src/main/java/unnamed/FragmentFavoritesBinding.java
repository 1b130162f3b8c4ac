package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.deutscheverben.R;

/** The binding of layout fragment_favorites: its list (@id/recycler); the layout binds no variables. */
public final class FragmentFavoritesBinding extends DataBindingInflater {
    public final RecyclerView recyclerView;

    public FragmentFavoritesBinding(View view) {
        super(null, view);
        this.recyclerView = view.findViewById(R.id.recycler);
        setRootTag(view);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
