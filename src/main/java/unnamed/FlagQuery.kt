package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import kotlinx.coroutines.CoroutineScope

/** The favourite flag of verb [id]: kind 0 sets it, kind 1 unsets it, kind 2 reads it. Yields the flag. */
class FlagQuery(private val kind: Int, private val id: Long, private val resolver: ContentResolver) :
    suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val args = arrayOf(id.toString())
        if (kind != 2) {
            val values = ContentValues()
            values.put("FAVORITE", if (kind == 0) 1 else 0)
            resolver.update(VerbsContract.CONTENT_URI, values, "ID = ?", args)
            return kind == 0
        }
        resolver.query(VerbsContract.CONTENT_URI, arrayOf("FAVORITE"), "ID = ?", args, null)?.use { cursor ->
            return cursor.moveToFirst() && cursor.getInt(0) == 1
        }
        return false
    }
}
