package unnamed

import android.content.ContentResolver
import android.database.ContentObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The favourite verbs, in the chosen order; reloaded when a favourite flag changes. */
class FavoritesViewModel(@JvmField val contentResolver: ContentResolver, @JvmField var sortOrder: String) : ViewModel() {
    @JvmField val repository = VerbRepository()
    @JvmField val results = MutableLiveData<ArrayList<VerbEntry>>()

    // A verb marked or unmarked elsewhere (the details screen) reloads the list
    private val favoritesObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) = load()
    }

    init {
        contentResolver.registerContentObserver(VerbsContract.FAVORITES_URI, false, favoritesObserver)
        load()
    }

    override fun onCleared() {
        contentResolver.unregisterContentObserver(favoritesObserver)
    }

    /** Reloads results with the current sortOrder. */
    fun load() {
        viewModelScope.launch { withContext(Dispatchers.IO, ConjugationQuery(this@FavoritesViewModel, 2)) }
    }
}
