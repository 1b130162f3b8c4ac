package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/** Loads verb lists from the app's provider: by type, frequency and sort, the favourites, or a search. */
public final class VerbRepository {
    /** The 19 columns of AppUtils.readVerbFromCursor. */
    public static final String[] PROJECTION = {"ID", "CONJUGATION_ID", "IMAGE", "INFINITIV", "PARTIZIP_PERFEKT", "PRASENS_ER",
            "IMPERFEKT_ER", "DEFINITION", "SAMPLE1", "SAMPLE2", "SAMPLE3", "COMMON", "TYP", "COLOR", "SCORE", "NOTES",
            "TRANSLATION_EN", "TRANSLATION_FR", "TRANSLATION_ES"};

    /**
     * category: "1_weak", "2_strong", "3_irregular", "all_types" or "favorites"; sortOrder: "alphabet", "color" or
     * "type"; filter: the most common "25" ... "1000", or "all".
     */
    public ArrayList<VerbEntry> loadVerbs(ContentResolver resolver, String category, String sortOrder, String filter) {
        Uri uri = "favorites".equals(category) ? VerbsContract.FAVORITES_URI : VerbsContract.CONTENT_URI;
        String selection = FilterUtils.getSelection(filter);
        String[] selectionArgs = FilterUtils.getSelectionArgs(filter);
        String typ = "1_weak".equals(category) ? "1" : "2_strong".equals(category) ? "2" : "3_irregular".equals(category) ? "3" : null;
        if (typ != null) {
            selection = selection == null ? "TYP = ?" : selection + " AND TYP = ?";
            selectionArgs = selectionArgs == null ? new String[]{typ} : new String[]{selectionArgs[0], typ};
        }
        String order = "color".equals(sortOrder) ? "COLOR, INFINITIV" : "type".equals(sortOrder) ? "TYP, INFINITIV" : "INFINITIV";
        return read(resolver.query(uri, PROJECTION, selection, selectionArgs, order));
    }

    /** Verbs whose infinitive, or translation in language ("en", "fr", "es"), contains text; alphabetical. */
    public ArrayList<VerbEntry> searchVerbs(ContentResolver resolver, String language, String text) {
        String pattern = "%" + text + "%";
        String translation = "fr".equals(language) ? "TRANSLATION_FR" : "es".equals(language) ? "TRANSLATION_ES" : "TRANSLATION_EN";
        return read(resolver.query(VerbsContract.CONTENT_URI, PROJECTION, "INFINITIV LIKE ? OR " + translation + " LIKE ?",
                new String[]{pattern, pattern}, "INFINITIV"));
    }

    private static ArrayList<VerbEntry> read(Cursor cursor) {
        ArrayList<VerbEntry> verbs = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                verbs.add(AppUtils.readVerbFromCursor(cursor, PROJECTION));
            }
            cursor.close();
        }
        return verbs;
    }
}
