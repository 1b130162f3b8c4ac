package unnamed

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The favourite verbs, in the chosen order. */
class FavoritesViewModel(
    @JvmField val contentResolver: ContentResolver, @JvmField val language: String, @JvmField var sortOrder: String
) : ViewModel() {
    @JvmField val repository = VerbRepository()
    @JvmField val results = MutableLiveData<ArrayList<VerbEntry>>()

    init {
        load()
    }

    /** Reloads results with the current sortOrder. */
    fun load() {
        viewModelScope.launch { withContext(Dispatchers.IO, ConjugationQuery(this@FavoritesViewModel, 2)) }
    }
}
