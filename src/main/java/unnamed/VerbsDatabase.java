/*
 * Opens verbs.db at version 1. Only when the database is first created does it read the bundled
 * SQL script and run it one statement at a time.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The verbs database, created from the shipped script assets/verbs.sql (schema and data). */
public final class VerbsDatabase extends SQLiteOpenHelper {
    private final Context context;

    public VerbsDatabase(Context context) {
        super(context, "verbs.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String script;
        try (InputStream in = context.getAssets().open("verbs.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing or unreadable script stops creation
            // with an unchecked exception.
            throw new IllegalStateException("verbs.sql", e);
        }
        // One statement a line, each ending with ";"
        for (String statement : script.split(";\n")) {
            if (!statement.isBlank()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
