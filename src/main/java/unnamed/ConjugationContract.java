package unnamed;

import android.net.Uri;

/** The conjugation-model table of the app's provider. */
public final class ConjugationContract {
    public static final Uri CONTENT_URI = Uri.parse("content://" + VerbsContract.AUTHORITY + "/conjugation");
}
