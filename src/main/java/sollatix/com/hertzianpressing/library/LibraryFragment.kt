/*
 * Shows the material library in a RecyclerView fed by a LibraryViewModel, with a search view that
 * filters it and a floating button that confirms a radio-button choice. onCreateView builds the
 * view model, adapter and divider, starts observing the view model's items, then configures
 * Firebase Remote Config and starts a fetch whose completion listener gets this fragment. The
 * adapter calls onRadioButtonSelected, which shows the button. viewModel, locale and
 * firebaseRemoteConfig are set in onCreateView and are read by loadLibraryByLocale.
 */
package sollatix.com.hertzianpressing.library

import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.dbutils.DatabaseProviders
import sollatix.com.hertzianpressing.history.HistoryDividerDecoration
import sollatix.com.hertzianpressing.library.data.LibraryItem
import sollatix.com.hertzianpressing.library.viewmodel.LibraryViewModel
import java.util.Locale

/**
 * Lists materials; the accept button returns the adapter's selected material to the caller.
 */
class LibraryFragment : Fragment(),
    LibraryAdapter.OnItemRadioButtonInteractionListener {
    /**
     * The listener field of this type is handed to LibraryAdapter when the adapter is built.
     */
    interface OnListFragmentInteractionListener {
        fun onItemSelected(item: LibraryItem)
        fun onItemSelectedAt(position: Int)
    }

    @JvmField val tag: String = LibraryFragment::class.java.simpleName
    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Full unfiltered list that filterItems searches, so each query starts from every item.
     */
    var items: List<LibraryItem>? = emptyList()
    var adapter: LibraryAdapter? = null
    internal var locale: Locale? = null
    internal lateinit var viewModel: LibraryViewModel

    private var coordinatorLayout: CoordinatorLayout? = null
    var fab: FloatingActionButton? = null
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    companion object {

        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.library_fragment, container, false)

        // Without a context the bare view is returned, and the lateinit viewModel and
        // firebaseRemoteConfig stay unset, so reading them throws.
        val context = context ?: return view

        val factory = DatabaseProviders.instance.libraryViewModelFactory(context)
        viewModel = ViewModelProviders.of(this, factory)[LibraryViewModel::class.java]

        coordinatorLayout = view.findViewById(R.id.library_fragment_container)
        // API 24 (N) and lower read the single configuration locale, and newer versions take the
        // first entry of the locale list. Its country later picks which remote materials load.
        locale = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            context.resources?.configuration?.locale
        else
            context.resources?.configuration?.locales?.get(0)

        // Recycler part
        view.findViewById<RecyclerView>(R.id.library_recycler_list)?.let { recycler ->
            val adapter = LibraryAdapter(context, listener, this)
            // The same margin dimension is used on both sides, so dividers are inset evenly.
            recycler.addItemDecoration(
                HistoryDividerDecoration(
                    context,
                    R.drawable.drawable_list_divider,
                    resources.getDimension(R.dimen.material_box_horizontal_margin).toInt(),
                    resources.getDimension(R.dimen.material_box_horizontal_margin).toInt()
                )
            )
            // Kept in the field so the accept button's handler can reach the adapter later.
            this.adapter = adapter
            recycler.adapter = adapter
            observeItems(adapter)
        }

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // With developer mode off, fetchRemoteConfig picks the week-long cache expiration
            // instead of zero.
            setDeveloperModeEnabled(false)
        }.build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
        fetchRemoteConfig()

        // Bind button for item selection acceptance confirmation
        fab = view.findViewById(R.id.action_accept)
        fab?.setOnClickListener { _ ->
            val adapter = adapter ?: return@setOnClickListener
            // Confirmation runs only for a valid index: with 5 items, positions 0 to 4 pass and
            // any other value is ignored.
            val pos = LibraryAdapter.getSelectedPosition(adapter)
            if (pos in 0 until adapter.itemCount) ConfirmSelectionClickListener(this).onClick(fab)
        }

        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true)

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Populate option menu
        inflater?.inflate(R.menu.menu_fragment_library, menu)
        val searchItem = menu?.findItem(R.id.library_fragment_menu_search) ?: return
        // Assumes the host is LibraryActivity; any other host throws ClassCastException.
        val activity = context as LibraryActivity
        val actionBar = activity.supportActionBar
        // The action bar's themed context styles the SearchView like the toolbar, and the
        // fragment's context is the fallback.
        val themedContext = actionBar?.themedContext ?: this.context
        val searchView = SearchView(themedContext)
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        searchItem.actionView = searchView
        searchView.setOnQueryTextListener(SearchQueryListener(this))
        searchView.setOnClickListener(SearchViewClickListener(this))
    }

    /**
     * Case-insensitive substring match on name or the text of either number, e.g. "0.3" matches a
     * ratio of 0.33; an empty query keeps every item.
     */
    fun filterItems(adapter: LibraryAdapter?, query: String) {
        adapter?.also { a ->
            val filteredList = mutableListOf<LibraryItem>()
            // A null items list gives an empty result, which then replaces the adapter's list.
            for (item in items.orEmpty()) {
                // Only the material name is lowercased here, and the query is compared as given.
                if (
                    item.material.lowercase().contains(query) ||
                    "${item.elastic}".contains(query) ||
                    "${item.poisson}".contains(query)
                ) {
                    filteredList.add(item)
                }
            }
            a.submitList(filteredList)
        }
    }

    /**
     * LibraryListObserver gets this fragment and the adapter, so view-model updates reach the
     * list.
     */
    private fun observeItems(adapter: LibraryAdapter?) {
        // Updates stop when this fragment's view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, LibraryListObserver(this, adapter))
    }

    private fun fetchRemoteConfig() {
        firebaseRemoteConfig.info.also {
            // Cache expiration is in seconds: 60 * 60 * 24 * 7 = 604800, one week. With developer
            // mode on, 0 forces a fresh fetch.
            firebaseRemoteConfig.fetch(
                if (it.configSettings.isDeveloperModeEnabled) 0L
                else 60L * 60 * 24 * 7).addOnCompleteListener(RemoteConfigFetchListener(this@LibraryFragment))
        }
    }

    /**
     * Shows the accept button once a radio button is chosen, and yields Unit when fab is null.
     */
    override fun onRadioButtonSelected() =
        fab?.show() ?: Unit
}
