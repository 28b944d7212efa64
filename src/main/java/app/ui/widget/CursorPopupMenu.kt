/*
 * Wraps a modal ListPopupWindow so the rows of a CursorAdapter show as a menu anchored to a view.
 * Callers set the adapter, listener and anchor before show(), which does nothing without an
 * adapter and fits the popup to at most six rows. A click dismisses the popup first, then forwards
 * the selection to the listener.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.CursorAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.weldatra.advodroid.mediaPicker.R

/**
 * Adds the ability to set a cursor adapter to a popup menu.
 */
class CursorPopupMenu(context: Context) {
    private val popup: ListPopupWindow
    private var adapter: CursorAdapter? = null
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null

    init {
        popup = ListPopupWindow(context, null, R.attr.listPopupWindowStyle)
        popup.setModal(true)
        val density = context.resources.displayMetrics.density
        // Sizes are in dp scaled by screen density; at density 2 the width is 432 px and the popup
        // is lifted 96 px.
        popup.setContentWidth((216 * density).toInt())
        popup.setHorizontalOffset((16 * density).toInt())
        popup.setVerticalOffset((-48 * density).toInt())
        popup.setOnItemClickListener { parent, view, position, id -> handleItemSelected(parent, view, position, id) }
    }

    fun handleItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dismissPopup(position)
        if (itemSelectedListener != null) itemSelectedListener!!.onItemSelected(parent, view, position, id)
    }

    private fun dismissPopup(position: Int) {
        popup.dismiss()
    }

    fun setAdapter(adapter: CursorAdapter?) {
        popup.setAdapter(adapter)
        this.adapter = adapter
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    fun setAnchorView(anchor: View?) {
        popup.setAnchorView(anchor)
    }

    fun setContentWidth(width: Int) {
        popup.setContentWidth(width)
    }

    fun show(context: Context?) {
        val adapter = adapter ?: return
        // With a null context each row counts as 1 px; otherwise 10 rows of 100 px give a 600 px
        // popup.
        val height = context?.resources?.getDimensionPixelSize(R.dimen.album_item_height) ?: 1

        // Show a max of 6 albums.
        popup.setHeight(if (adapter.count > 6) 6 * height else adapter.count * height)
        popup.show()
    }
}
