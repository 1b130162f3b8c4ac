/*
 * Shows search results as verb rows in a RecyclerView. submitItems replaces the whole list and
 * redraws it. Each row is inflated from verb_list_item and filled by CardsAdapter.bindVerb with
 * the display settings fixed at construction, and a tap goes to CardsAdapter.openDetails tagged
 * "Search".
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.ArrayList;
import java.util.Collection;

/** The search results: verb_list_item rows; a tap opens the verb's details. */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FirebaseAnalytics analytics;
    public final boolean showDefinitions;
    public final float fontSize;
    public final String language;
    public final ArrayList items = new ArrayList();

    public SearchAdapter(FirebaseAnalytics analytics, boolean showDefinitions, float fontSize, String language) {
        this.analytics = analytics;
        this.showDefinitions = showDefinitions;
        this.fontSize = fontSize;
        this.language = language;
    }

    public final void submitItems(Collection results) {
        items.clear();
        // A null collection just leaves the list empty.
        if (results != null) {
            items.addAll(results);
        }
        // Every row is rebound, since no per-item differences are worked out.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = DataBindingInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.verb_list_item, parent, false).root;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items must hold VerbEntry objects; anything else fails this cast.
        VerbEntry verb = (VerbEntry) items.get(position);
        CardsAdapter.bindVerb(holder.itemView, verb, showDefinitions, fontSize, language);
        // The listener is set again on each bind, so a recycled row opens the verb it now shows.
        holder.itemView.setOnClickListener(view -> CardsAdapter.openDetails(view, verb, "Search"));
    }
}
