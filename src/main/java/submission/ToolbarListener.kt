package submission

import androidx.appcompat.widget.Toolbar

/** An activity that takes a fragment's toolbar as its action bar. */
interface ToolbarListener {
    fun setupToolbar(toolbar: Toolbar, title: String?, showBack: Boolean)
}
