package unnamed

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * One verb's details: its row (verbData), its conjugation table (detailsData) and its
 * favourite flag (favoriteData), loaded and changed by VerbFormUpdater.
 */
class DetailsViewModel(
    @JvmField val contentResolver: ContentResolver, @JvmField val language: String,
    @JvmField val id: Long, @JvmField val conjugationId: Int
) : ViewModel() {
    @JvmField val verbData = MutableLiveData<VerbEntry>()
    @JvmField val detailsData = MutableLiveData<VerbDetails>()
    @JvmField val favoriteData = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch { VerbFormUpdater(1, this@DetailsViewModel)() }
        viewModelScope.launch { VerbFormUpdater(0, this@DetailsViewModel)() }
    }

    /** Marks (true) or unmarks (false) the verb as a favourite. */
    fun setFavorite(favorite: Boolean) {
        viewModelScope.launch { VerbFormUpdater(if (favorite) 2 else 3, this@DetailsViewModel)() }
    }
}
