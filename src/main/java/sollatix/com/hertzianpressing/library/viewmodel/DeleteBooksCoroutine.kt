package sollatix.com.hertzianpressing.library.viewmodel

/**
 * Passes the books to the repository's saveItems and suspends until that call returns.
 */
internal suspend fun deleteBooks(viewModel: LibraryViewModel, books: List<Book>) {
    viewModel.repository.saveItems(books)
}
