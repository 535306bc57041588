/*
 * Shows the stored calculation history in a RecyclerView, with swipe-to-delete, undo, and a menu
 * action that deletes after a confirmation dialog. The hosting activity must implement
 * OnListFragmentInteractionListener, which onAttach checks. That listener is handed to the
 * HistoryAdapter when the view is built, so taps on rows reach the activity. In onCreateView the
 * fragment gets a HistoryListViewModel from a factory supplied by DatabaseProviders, attaches the
 * adapter, divider and ItemTouchHelper, and then observes the view model's history items through a
 * HistoryListObserver given both this fragment and the adapter.
 */
package sollatix.com.hertzianpressing.history

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.dbutils.DatabaseProviders
import sollatix.com.hertzianpressing.history.data.HistoryItem
import sollatix.com.hertzianpressing.history.viewmodel.HistoryListViewModel

/**
 * A fragment representing a list of Items and swipe action.
 * Activities only need to implement the OnListFragmentInteractionListener
 */
class HistoryListFragment : Fragment(), SwipeToDeleteCallback.RecyclerItemTouchHelperListener {

    /**
     * Set in onAttach and cleared in onDetach. The adapter keeps the value this field had when
     * onCreateView ran.
     */
    private var listener: OnListFragmentInteractionListener? = null

    /**
     * Assigned only in onCreateView when a context is available. observeItems and onItemSwiped
     * both read it.
     */
    lateinit var viewModel: HistoryListViewModel
    /**
     * Kept so that onItemSwiped can look up the swiped item by position.
     */
    private var adapter:HistoryAdapter? = null
    /**
     * Latest list from the view model, set by HistoryListObserver.
     */
    var items:List<HistoryItem> = listOf()

    /**
     * Snackbars are anchored to this coordinator layout; when it is null, no undo is offered.
     */
    private var container:CoordinatorLayout? = null
    private var emptyView:TextView? = null

    private val tag = HistoryListFragment::class.java.name


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is not invoked, and the delete menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_history_list, container,
                false)

        // Set the adapter
        context?.let {
            // create view model and observe changes
            val factory = DatabaseProviders.instance.historyViewModelFactory(it)
            // ViewModelProviders scopes the view model to this fragment, so the same instance
            // comes back while the fragment's scope lasts.
            viewModel = ViewModelProviders.of(this, factory)
                    .get(HistoryListViewModel::class.java)

            this.container = view.findViewById(R.id.history_list_container)
            emptyView = view.findViewById<View>(R.id.history_list_empty) as TextView

            with(view.findViewById<RecyclerView>(R.id.history_list)) {
                if (this != null) {
                    val historyAdapter = HistoryAdapter(it, listener)

                    this@HistoryListFragment.adapter = historyAdapter

                    this.adapter = historyAdapter
                    val drawable = R.drawable.drawable_list_divider
                    // The same horizontal margin dimension is passed twice, truncated to whole
                    // pixels by toInt.
                    addItemDecoration(HistoryDividerDecoration(it, drawable,
                            this@HistoryListFragment.resources.getDimension(R.dimen.material_box_horizontal_margin).toInt(),
                            this@HistoryListFragment.resources.getDimension(R.dimen.material_box_horizontal_margin).toInt()))

                    // add swipe
                    val callback = SwipeToDeleteCallback(it, 0, ItemTouchHelper.LEFT,
                            this@HistoryListFragment)
                    // This fragment receives swipes through its onItemSwiped.
                    ItemTouchHelper(callback).attachToRecyclerView(this)

                    // Observing starts only after the adapter is attached, and this fragment is
                    // the observer's lifecycle owner.
                    observeItems(historyAdapter)
                }

            }
        }

        return view
    }

    private fun observeItems(historyAdapter: HistoryAdapter) {
        viewModel.getHistoryItems().observe(this, HistoryListObserver<HistoryItem>(this, historyAdapter))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_fragment_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returning true marks the delete action as handled; other items fall back to the default
        // handling.
        return when(item?.itemId){
            R.id.menu_history_delete -> {
                showDeleteDialog()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun showDeleteDialog(){
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.label_dialog_delete_title)
            builder.setMessage(R.string.label_dialog_delete_message)
            builder.setNegativeButton(R.string.action_cancel, HistoryCancelDialogListener.instance)
            // Nothing is deleted until OK is pressed. HistoryDeleteDialogListener receives this
            // fragment to act on, while cancel uses a shared instance.
            builder.setPositiveButton(R.string.action_ok, HistoryDeleteDialogListener(this))
            val dialog = builder.create()

            dialog.show()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnListFragmentInteractionListener {
        fun onItemSelected(item: HistoryItem?)
    }


    companion object {

        fun newInstance(): HistoryListFragment {
            return HistoryListFragment()
        }
    }

    /**
     * Handles a left swipe reported by SwipeToDeleteCallback. The item is read before removeItem
     * so it can be handed to the undo action afterwards. The position comes from the swipe and
     * must still be valid in the adapter's list.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {

        if(viewHolder is HistoryAdapter.ViewHolder){
            val historyAdapter = this.adapter
            val removed = historyAdapter?.getItemAt(position)
            // remove the item and show a snackbar with an undo action
            viewModel.removeItem(historyAdapter?.getItemAt(position))


            container?.let {
                // The snackbar shows for LENGTH_LONG, and its Undo action receives the removed
                // item through HistoryItemClickListener.
                val snackBar = Snackbar.make(it, "History item deleted",
                        Snackbar.LENGTH_LONG)
                snackBar.setActionTextColor(resources.getColor(R.color.colorAccent))
                snackBar.setAction("Undo", HistoryItemClickListener(this, removed))
                snackBar.show()
            }
        }
    }

}
