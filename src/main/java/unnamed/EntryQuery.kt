package unnamed

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope

/** Loads the verb row with [id]; null when there is none. [language] is the translation language. */
class EntryQuery(private val resolver: ContentResolver, language: String, private val id: Long) :
    suspend (CoroutineScope) -> VerbEntry? {

    override suspend fun invoke(scope: CoroutineScope): VerbEntry? {
        resolver.query(VerbsContract.CONTENT_URI, VerbRepository.PROJECTION, "ID = ?", arrayOf(id.toString()), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return AppUtils.readVerbFromCursor(cursor, VerbRepository.PROJECTION)
            }
        }
        return null
    }
}
