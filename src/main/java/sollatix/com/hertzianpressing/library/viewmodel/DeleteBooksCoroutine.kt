/*
 * Saves the given items through the repository that LibraryViewModel.getRepositoryOf returns for
 * the view model.
 */
package sollatix.com.hertzianpressing.library.viewmodel

import sollatix.com.hertzianpressing.library.data.LibraryItem

internal suspend fun saveBooks(viewModel: LibraryViewModel, books: List<LibraryItem>) {
    LibraryViewModel.getRepositoryOf(viewModel).saveItems(books)
}
