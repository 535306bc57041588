/*
 * Loads the material list for the fragment locale's lowercased country from remote config and
 * saves it in the view model; it does nothing without a locale.
 */
package sollatix.com.hertzianpressing.library

import sollatix.com.hertzianpressing.formulas.RemoteMaterialConfig

fun loadLibraryByLocale(owner: RemoteConfigFetchListener) {
    owner.libraryFragment.locale?.also {
        val list = RemoteMaterialConfig.companion.loadMaterials(it.country.lowercase(), owner.libraryFragment.firebaseRemoteConfig)
        owner.libraryFragment.viewModel.saveItems(list)
    }
}
