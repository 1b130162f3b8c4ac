package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.renlanex.android.deutscheverben.R;

/** The details screen's loaded verb (entry) and conjugation (details), and its "see also" links. */
public final class LinkHelper {
    public final int kind;
    public VerbDetails details;
    public VerbEntry entry;

    public LinkHelper(int kind) {
        this.kind = kind;
    }

    // Shows the link view with text; a tap opens that verb's details.
    public static void bindLink(View root, int viewId, String text, long verbId, int conjugationId) {
        TextView link = root.findViewById(viewId);
        link.setText(text);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putLong("verb_id", verbId);
            args.putInt("conjugation_id", conjugationId);
            Navigation.findNavController(view).navigate(R.id.details_fragment, args);
        });
    }
}
