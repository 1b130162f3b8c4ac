package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search screen's source: makes its SearchViewModel and finds the verbs whose infinitive, or translation
 * in the chosen language, contains the query.
 */
public final class SearchRepository implements ViewModelProvider.Factory {
    public static final String[] PROJECTION = {"ID", "CONJUGATION_ID", "IMAGE", "INFINITIV", "PARTIZIP_PERFEKT",
            "PRASENS_ER", "IMPERFEKT_ER", "DEFINITION", "SAMPLE1", "SAMPLE2", "SAMPLE3", "COMMON", "TYP", "COLOR", "SCORE",
            "NOTES", "TRANSLATION_EN", "TRANSLATION_FR", "TRANSLATION_ES"};
    public final ContentResolver contentResolver;
    public final String language;

    public SearchRepository(ContentResolver contentResolver, String language) {
        this.contentResolver = contentResolver;
        this.language = language;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new SearchViewModel(this));
    }

    public final ArrayList search(String query) {
        ArrayList results = new ArrayList();
        String text = query.trim();
        if (text.isEmpty()) {
            return results;
        }
        String selection = "INFINITIV LIKE ?";
        String pattern = "%" + text + "%";
        String[] args = {pattern};
        String column = "TRANSLATION_" + language.toUpperCase(Locale.ROOT);
        for (String name : PROJECTION) {
            if (name.equals(column)) {
                selection += " OR " + column + " LIKE ?";
                args = new String[]{pattern, pattern};
            }
        }
        try (Cursor cursor = contentResolver.query(VerbsContract.CONTENT_URI, PROJECTION, selection, args, "INFINITIV")) {
            while (cursor != null && cursor.moveToNext()) {
                results.add(AppUtils.readVerbFromCursor(cursor, PROJECTION));
            }
        }
        return results;
    }
}
