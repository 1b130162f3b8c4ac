package unnamed;

import android.net.Uri;

/** The verbs table of the app's provider, and its favourites view. */
public final class VerbsContract {
    public static final String AUTHORITY = "com.renlanex.android.deutscheverben";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/verbs");
    public static final Uri FAVORITES_URI = Uri.parse("content://" + AUTHORITY + "/verbs/favorites");
}
