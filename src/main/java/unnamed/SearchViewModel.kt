package unnamed

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The search: every verb alphabetically until a text is searched, then the verbs that match it. */
class SearchViewModel(@JvmField val contentResolver: ContentResolver, @JvmField val language: String) : ViewModel() {
    @JvmField val repository = VerbRepository()
    @JvmField val results = MutableLiveData<ArrayList<VerbEntry>>()

    init {
        viewModelScope.launch { withContext(Dispatchers.IO, ConjugationQuery(this@SearchViewModel, 8)) }
    }

    /** Posts to results the verbs whose infinitive or translation contains text. */
    fun search(text: String) {
        viewModelScope.launch(Dispatchers.IO) { results.postValue(repository.searchVerbs(contentResolver, language, text)) }
    }
}
