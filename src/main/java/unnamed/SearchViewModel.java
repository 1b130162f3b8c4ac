package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The search screen's state: the results of the latest query, found off the main thread. */
public final class SearchViewModel extends ViewModel {
    public final SearchRepository repository;
    public final MutableLiveData<ArrayList> results = new MutableLiveData<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SearchViewModel(SearchRepository repository) {
        this.repository = repository;
    }

    public final void search(String query) {
        executor.execute(() -> results.postValue(repository.search(query)));
    }

    @Override
    protected final void onCleared() {
        executor.shutdown();
    }
}
