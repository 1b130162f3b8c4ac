package unnamed

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The verb list: verbs of the chosen type and frequency, in the chosen order. */
class VerbsViewModel(
    @JvmField val contentResolver: ContentResolver,
    @JvmField var category: String, @JvmField var sortOrder: String, @JvmField var filter: String
) : ViewModel() {
    @JvmField val repository = VerbRepository()
    @JvmField val verbs = MutableLiveData<ArrayList<VerbEntry>>()

    init {
        load()
    }

    /** Reloads verbs with the current category, sortOrder and filter. */
    fun load() {
        viewModelScope.launch { withContext(Dispatchers.IO, ConjugationQuery(this@VerbsViewModel, 11)) }
    }
}
