/*
 * Draws the divider drawable below each child of a RecyclerView. It spans the list's width minus
 * its horizontal padding and the given side margins, and draws nothing if the drawable fails to
 * load.
 */
package sollatix.com.hertzianpressing.history

import android.content.Context
import android.graphics.Canvas
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

class HistoryDividerDecoration(
    context: Context,
    @DrawableRes icon: Int,
    private var leftMargin: Int,
    private var rightMargin: Int
) : RecyclerView.ItemDecoration() {
    private val icon = ContextCompat.getDrawable(context, icon)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val divider = icon ?: return
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        // The range includes childCount, where getChildAt returns null, so the break ends the loop
        // after the last child.
        for (i in 0..parent.childCount) {
            val child = parent.getChildAt(i) ?: break
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
