/*
 * Draws a drawable divider under each child currently laid out in a RecyclerView, inset
 * horizontally by the list's padding plus the given margins.
 */
package app.licenses

import android.content.Context
import android.graphics.Canvas
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

class LicenseDividerDecoration(
        context: Context,
        dividerId: Int,
        private var leftMargin: Int,
        private var rightMargin: Int
) : RecyclerView.ItemDecoration() {

    /**
     * If getDrawable yields null, onDraw returns early and draws nothing.
     */
    private val divider = ContextCompat.getDrawable(context, dividerId)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        divider ?: return

        val left = parent.paddingLeft + leftMargin
        // For example, width 1080, paddingRight 16 and rightMargin 24 give right = 1040.
        val right = parent.width - parent.paddingRight - rightMargin

        (0..parent.childCount).forEach { position ->
            val child = parent.getChildAt(position) ?: return

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

}
