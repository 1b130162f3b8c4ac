/*
 * Serves queries on three URIs over the verbs database: the verbs table, the favourite rows of
 * that table, and the conjugation table. An update is accepted only on the verbs URI, and it
 * notifies observers of the favourites URI. insert and delete always throw.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * The app's provider of verbs, favourites and conjugation models. Columns come back in projection
 * order; the favourite flag is the only write.
 */
public final class VerbsProvider extends ContentProvider {
    private static final int VERBS = 1;
    private static final int FAVORITES = 2;
    private static final int CONJUGATION = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(VerbsContract.AUTHORITY, "verbs", VERBS);
        MATCHER.addURI(VerbsContract.AUTHORITY, "verbs/favorites", FAVORITES);
        MATCHER.addURI(VerbsContract.AUTHORITY, "conjugation", CONJUGATION);
    }

    /**
     * Assigned in onCreate; the helper opens the database on the first query or update.
     */
    private VerbsDatabase database;

    @Override
    public boolean onCreate() {
        database = new VerbsDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = "VERBS";
        switch (MATCHER.match(uri)) {
            case VERBS:
                break;
            case FAVORITES:
                // The caller's selection is wrapped in parentheses so that an OR inside it cannot
                // escape the favourite filter; for example, "A OR B" becomes "FAVORITE = 1 AND (A
                // OR B)".
                selection = selection == null ? "FAVORITE = 1" : "FAVORITE = 1 AND (" + selection + ")";
                break;
            case CONJUGATION:
                table = "CONJUGATION";
                break;
            default:
                // Any URI not registered above, including one with an id appended, is rejected.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Selection arguments stay bound parameters, and a null projection returns every column.
        return database.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only the plain verbs URI can be updated; the favourites and conjugation URIs are
        // read-only here.
        if (MATCHER.match(uri) != VERBS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int count = database.getWritableDatabase().update("VERBS", values, selection, selectionArgs);
        // Only the favourites URI is notified, so lists built from it can reload. The notification
        // is sent even when no row changed.
        getContext().getContentResolver().notifyChange(VerbsContract.FAVORITES_URI, null);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
