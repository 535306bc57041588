/*
 * Forwards a library row click to the adapter's interaction listener, passing the LibraryItem held
 * in the clicked view's tag; nothing happens without a listener.
 */
package sollatix.com.hertzianpressing.library

import android.view.View
import sollatix.com.hertzianpressing.library.data.LibraryItem

internal class ItemClickListener(
    private val adapter: LibraryAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        (view.tag as LibraryItem).also {
            LibraryAdapter.getInteractionListener(adapter)?.onItemSelected(it)
        }
    }
}
