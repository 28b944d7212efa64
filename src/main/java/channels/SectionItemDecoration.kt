package channels

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Separates the sections of a list: draws the theme's list divider above every section header row except the
 * first. [isSection] tells whether the row at an adapter position is a section header.
 */
class SectionItemDecoration(
    recyclerView: RecyclerView,
    private val isSection: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = recyclerView.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        .let { attributes ->
            try {
                attributes.getDrawable(0)
            } finally {
                attributes.recycle()
            }
        }

    private fun hasDividerAbove(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position > 0 && isSection(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable != null && hasDividerAbove(view, parent)) {
            outRect.top = drawable.intrinsicHeight
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDividerAbove(child, parent)) {
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                drawable.draw(canvas)
            }
        }
    }
}
