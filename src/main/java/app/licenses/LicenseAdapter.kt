/*
 * Binds three parallel string lists into rows, one row per position, and colours each row from a
 * LicenseStyle. Each ViewHolder applies the style once, in its init block, when onCreateViewHolder
 * inflates the row layout. Recycled rows therefore keep their colours, and onBindViewHolder only
 * swaps the three texts. The row count comes from titles, so licenses and licenseTitles must be at
 * least as long.
 */
package app.licenses

import android.graphics.PorterDuff
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.licenses.style.LicenseStyle

class LicenseAdapter(
        val titles: ArrayList<String>,
        val licenses: ArrayList<String>,
        val licenseTitles: ArrayList<String>,
        private var customUI: LicenseStyle
) : RecyclerView.Adapter<LicenseAdapter.ViewHolder>() {

    //Tag
    private val tag = LicenseAdapter::class.java.simpleName


    /**
     * Inner class so its init block can read the adapter's customUI; styling runs once per
     * inflated row, not on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvItemTitle) as TextView
        val licenseTitleView: TextView = itemView.findViewById(R.id.tvItemLicenseTitle) as TextView
        val licenseView: TextView = itemView.findViewById(R.id.tvItemLicense) as TextView

        init {
            customUI?.let {
                titleView.setTextColor(it.titleTextColor())
            }

            // Title Background
            if (customUI?.hasTransparentBackground()!!) {
                // Transparent mode removes the background drawables outright instead of painting a
                // colour.
                titleView.background = null
                licenseTitleView.background = null
                licenseView.background = null
            } else {
                customUI?.let {
                    titleView.setBackgroundColor(it.titleBackgroundColor())
                }

                customUI?.let {
                    // The licence title and the licence body share one background colour, so the
                    // two views read as one block under the title.
                    val backgroundColor = it.licenseBackgroundColor()
                    licenseTitleView.setBackgroundColor(backgroundColor)
                    licenseView.setBackgroundColor(backgroundColor)
                }
            }

            //Text color
            customUI?.let {
                val color = it.licenseTextColor()
                licenseTitleView.setTextColor(color)
                // compoundDrawables holds four slots (left, top, right, bottom), and unset slots
                // are null, hence the safe call; SRC_IN recolours each icon to the licence text
                // colour.
                licenseTitleView.compoundDrawables.forEach {
                    it?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
                licenseView.setTextColor(color)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_license, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = titles[position]
        holder.licenseView.text = licenses[position]
        holder.licenseTitleView.text = licenseTitles[position]
    }

    /**
     * The count follows titles alone; position indexes all three lists alike.
     */
    override fun getItemCount() = titles.size

}
