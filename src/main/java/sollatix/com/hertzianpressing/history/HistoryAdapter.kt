/*
 * Fills each row of the history list from a HistoryItem. The adapter extends ListAdapter with
 * HistoryDiffCallback, so rows come from the list held by ListAdapter, and getItem and getItemAt
 * read from it by position. On bind it resets the recycled ViewHolder, hides the length or second
 * radius rows the contact type lacks, sets the type icon, writes each value with its unit, and
 * shows either a day and short month or a today label. Every row view carries its HistoryItem as
 * its tag, and one shared HistoryItemClickListener2 reads that tag and passes the item to the
 * listener.
 */
package sollatix.com.hertzianpressing.history

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.formulas.ContactResources
import sollatix.com.hertzianpressing.formulas.RelativeDateUtils
import sollatix.com.hertzianpressing.formulas.UnitUtils
import sollatix.com.hertzianpressing.history.data.HistoryItem

/**
 * Adapter for [HistoryListFragment].
 */
class HistoryAdapter(private val context: Context,
                     val listener:HistoryListFragment.OnListFragmentInteractionListener?)
    : ListAdapter<HistoryItem,HistoryAdapter.ViewHolder>(HistoryDiffCallback()) {


    /**
     * Public so that HistoryItemClickListener2 can use it as its log tag.
     */
    val logTag = HistoryAdapter::class.java.simpleName

    private val listContext:Context = context
    private val items: List<HistoryItem> = emptyList<HistoryItem>().toMutableList()
    /**
     * One listener instance serves every row, because the clicked item is read from the row view's
     * tag rather than stored in the listener.
     */
    private val clickListener = HistoryItemClickListener2(this)

    /**
     * Exposes the protected getItem so the fragment can find the item at a swiped position; the
     * position must lie within the current list.
     */
    fun getItemAt(position:Int):HistoryItem = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): HistoryAdapter.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
                R.layout.list_item_history, parent, false)
        return HistoryAdapter.ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: HistoryAdapter.ViewHolder, position: Int) {
        val historyItem = getItem(position)
        // Order matters: reset makes every row visible again before updateLengthVisibility hides
        // the rows this type lacks, because the recycled holder may still hide rows from a
        // previous item.
        viewHolder.reset()
        viewHolder.updateLengthVisibility(historyItem.type)
        viewHolder.setTypeImage(historyItem.type)
        // Set type image background
        viewHolder.itemImage.setBackgroundResource(ContactResources.companion.getHistoryIcon(historyItem.type))

        // Set the shape and values and material texts
        viewHolder.bindItem(context, historyItem)

        // Set the date text
        val dateValues = RelativeDateUtils.companion.getDateItem(historyItem.timestamp)

        // Today
        if(dateValues.isToday){
            // For today the day label is hidden and the month label shows the today text; reset
            // shows the day label again for later items that are not today.
            viewHolder.dayLabel.visibility = View.GONE
            viewHolder.monthLabel.text = listContext.getText(R.string.label_history_today)
        } else {
            viewHolder.dayLabel.text = dateValues.time
            // Only the first three characters of the month are shown, so the month text must be at
            // least three characters long.
            viewHolder.monthLabel.text = dateValues.month.substring(0, 3)
        }

        // Set tag
        with(viewHolder.itemView){
            // HistoryItemClickListener2 reads this tag back to learn which item was clicked.
            tag = historyItem
            setOnClickListener(clickListener)
        }
    }



    /**
     * Looks up each of the row's views once, when the holder is created. historyImage and
     * itemImage both refer to the view with id history_image.
     */
    class ViewHolder(view:View): RecyclerView.ViewHolder(view) {

        val valueLayout: ConstraintLayout = view.findViewById(R.id.history_item_value_layout)
        private val historyImage: ImageView = view.findViewById(R.id.history_image)
        private val lengthLayout: LinearLayout = view.findViewById(R.id.layout_length)
        val itemImage: ImageView = view.findViewById(R.id.history_image)

        private val forceView: TextView = view.findViewById(R.id.force)
        private val material0View: TextView = view.findViewById(R.id.material0)
        private val material1View: TextView = view.findViewById(R.id.material1)
        private val radius1View: TextView = view.findViewById(R.id.radius1)
        private val radiusLayout: LinearLayout = view.findViewById(R.id.layout_radius2)
        private val radius2View: TextView = view.findViewById(R.id.radius2)
        private val lengthView: TextView = view.findViewById(R.id.length)
        private val e1View: TextView = view.findViewById(R.id.e1)
        private val e2View: TextView = view.findViewById(R.id.e2)
        private val v1View: TextView = view.findViewById(R.id.v1)
        private val v2View: TextView = view.findViewById(R.id.v2)

        // Date
        val dayLabel: TextView = view.findViewById(R.id.label_day_view)
        val monthLabel: TextView = view.findViewById(R.id.label_month_view)

        /**
         * Resets the views in the view holder.
         */
        fun reset(){
            // Clears every value field and makes the radius, length and day rows visible again,
            // undoing anything a previous bind of this recycled holder hid. The material labels
            // are not cleared here because bindItem always overwrites them.
            forceView.text = ""
            radius1View.text = ""
            radius2View.text = ""
            radiusLayout.visibility = View.VISIBLE
            e1View.text = ""
            e2View.text = ""
            v1View.text = ""
            v2View.text = ""
            lengthView.text = ""
            lengthLayout.visibility = View.VISIBLE

            // Set dates
            dayLabel.visibility = View.VISIBLE
        }


        @SuppressLint("SetTextI18n")
        fun bindItem(context:Context?, historyItem:HistoryItem){
            // Each numeric field is shown as the value's toString, a space, and the unit text from
            // UnitUtils for that field's unit code. For example, a force of 10.0 becomes "10.0 "
            // followed by its unit label. The two v values are shown without a unit.
            material0View.text = historyItem.material1
            material1View.text = historyItem.material2
            forceView.text = historyItem.force.toString()+" "+
                    UnitUtils.companion.getForceUnit(context, historyItem.forceUnit)
            radius1View.text = historyItem.radius1.toString()+" "+
                    UnitUtils.companion.getRadiusUnit(context, historyItem.radius1Unit)
            radius2View.text = historyItem.radius2.toString()+" "+
                    UnitUtils.companion.getRadiusUnit(context, historyItem.radius2Unit)
            lengthView.text = historyItem.length1.toString()+" "+
                    UnitUtils.companion.getLengthUnit(context, historyItem.length1Unit)
            e1View.text = historyItem.e1.toString()+" "+
                    UnitUtils.companion.getModulusUnit(context, historyItem.e1Unit)
            e2View.text = historyItem.e2.toString()+" "+
                    UnitUtils.companion.getModulusUnit(context, historyItem.e2Unit)
            v1View.text = historyItem.v1.toString()
            v2View.text = historyItem.v2.toString()

        }


        /**
         * Updates the length and radius visibility in the view according
         * to the type.
         *
         */
        fun updateLengthVisibility(type:Int){
            // Type 0 hides only the length row, and type 1 hides both the length and second radius
            // rows. Type 3 hides only the second radius row. Type 2 or any other value leaves both
            // rows visible, as reset left them.
            when(type){
                0 -> lengthLayout.visibility = View.GONE
                1 -> {
                    lengthLayout.visibility = View.GONE
                    radiusLayout.visibility = View.GONE
                }
                3 -> {
                    radiusLayout.visibility = View.GONE
                }
                else -> {}

            }
        }


        /**
         * Sets the image for the contact type.
         *
         * @param type The type of the contact.
         */
        fun setTypeImage(type: Int){
            // Types 0 to 3 each get the history icon with the same number. Any other type sets
            // nothing, so the image keeps whatever it showed before.
            when(type){
                0     -> historyImage.setImageResource(ContactResources
                        .companion.getHistoryIcon(0))
                1     -> historyImage.setImageResource(
                        ContactResources.companion.getHistoryIcon(1))
                2    -> historyImage.setImageResource(
                        ContactResources.companion.getHistoryIcon(2))
                3   -> historyImage.setImageResource(
                        ContactResources.companion.getHistoryIcon(3))
            }
        }
    }


}
