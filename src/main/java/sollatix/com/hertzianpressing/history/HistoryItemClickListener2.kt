package sollatix.com.hertzianpressing.history

import android.util.Log
import android.view.View
import sollatix.com.hertzianpressing.history.data.HistoryItem

/**
 * Click listener for history item clicks.
 */
class HistoryItemClickListener2(private val adapter:HistoryAdapter) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // onBindViewHolder sets the tag to the bound HistoryItem. A view with any other tag makes
        // this cast throw ClassCastException.
        val item = v.tag as HistoryItem

        Log.d(adapter.logTag, "history adapter: on item click "+(adapter.listener == null)+
                " with item "+item.type)

        // With no listener attached, the click is only logged.
        adapter.listener?.onItemSelected(item)
    }
}
