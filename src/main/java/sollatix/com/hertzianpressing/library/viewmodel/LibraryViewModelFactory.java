/*
 * Builds LibraryViewModel instances for ViewModelProvider. It passes in the repository given at
 * construction, because the view model has no no-argument constructor.
 */
package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.library.data.LibraryRepository;

public final class LibraryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final LibraryRepository repository;


    public LibraryViewModelFactory(LibraryRepository libraryRepository) {
        Intrinsics.checkParameterIsNotNull(libraryRepository, "repository");
        this.repository = libraryRepository;
    }


    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        // Whatever class is requested, this builds a LibraryViewModel; the cast to T is unchecked.
        return (T) new LibraryViewModel(repository);
    }

}
