/*
 * Supplies HistoryListViewModel instances to ViewModelProvider with the repository given at
 * construction, because that view model needs the repository in its constructor.
 */
package sollatix.com.hertzianpressing.history.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.history.data.HistoryRepository;

public final class HistoryListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final HistoryRepository repository;

    public HistoryListViewModelFactory(HistoryRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // The requested class is only null-checked; a HistoryListViewModel is built every time, so
        // this factory serves only that model.
        return (T) (new HistoryListViewModel(this.repository));
    }
}
