package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.E;
import android.arch.lifecycle.F;

import e.f.b.j;

import sollatix.com.hertzianpressing.library.data.LibraryRepository;

public final class LibraryViewModelFactory extends F.NewInstanceFactory {

    private final LibraryRepository repository;


    public LibraryViewModelFactory(LibraryRepository libraryRepository) {
        j.b(libraryRepository, "repository");
        this.repository = libraryRepository;
    }


    /**
     * Every request yields a LibraryViewModel built on this factory's repository; the requested
     * class is ignored, so it must be LibraryViewModel.
     */
    public <T extends E> T a(Class<T> cls) {
        j.b(cls, "modelClass");
        return (T) new LibraryViewModel(repository);
    }

}
