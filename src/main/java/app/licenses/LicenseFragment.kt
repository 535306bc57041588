/*
 * Shows licence entries as a vertical list built entirely in code. In onCreateView, the entries
 * gathered through addCustomLicense are split into three lists of names, texts and licence titles,
 * which go with customUI to LicenseAdapter, and customUI's divider is added as an item decoration
 * if one is set. Entries and customUI are read only when the view is created, so set them before
 * that.
 */
package app.licenses

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.licenses.style.LicenseStyle

/**
 * Lists the added licences in a RecyclerView, one row each, styled by customUI.
 */
class LicenseFragment : Fragment() {

    private val licenses = ArrayList<License>()

    var customUI = LicenseStyle()

    companion object {
        fun newInstance(): LicenseFragment {
            return LicenseFragment()
        }
    }

    /**
     * Appends, so calls accumulate and an entry added twice shows twice.
     */
    fun addCustomLicense(customLicenses: ArrayList<License>) {
        licenses.addAll(customLicenses)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)

        if (customUI.dividerRes != 0) {
            // The same margin insets the divider on the left and on the right.
            val margin = resources.getDimensionPixelSize(customUI.dividerMarginRes)
            recyclerView.addItemDecoration(LicenseDividerDecoration(context, customUI.dividerRes, margin, margin))
        }

        // The three lists keep the entries' order, so index i of each belongs to the same entry.
        recyclerView.adapter = LicenseAdapter(
                ArrayList(licenses.map { it.title }),
                ArrayList(licenses.map { it.licenseText }),
                ArrayList(licenses.map { it.licenseTitle }),
                customUI)
        return recyclerView
    }

}
