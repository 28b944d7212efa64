package app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple [RecyclerView.ItemDecoration] implementation to
 * consistently space out items in an n-way grid.
 *
 * @param spanCount The number of columns in the grid.
 * @param spacing The spacing (in pixels) between items.
 * @param includeEdge `true` to include spacing between
 * rows/columns along the edges of the grid; `false` to ignore spacing
 * along the edge of the grid.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int,
                            private val includeEdge: Boolean): RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view) // item position
    val column = position % spanCount // item column

    if (includeEdge) {
      outRect.left = spacing - column * spacing / spanCount
      outRect.right = (column + 1) * spacing / spanCount

      if (position < spanCount) { // top edge
        outRect.top = spacing
      }
      outRect.bottom = spacing // item bottom
    } else {
      outRect.left = column * spacing / spanCount
      outRect.right = spacing - (column + 1) * spacing / spanCount
      if (position >= spanCount) {
        outRect.top = spacing // item top
      }
    }
  }
}
