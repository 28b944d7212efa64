package app.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts a fragment into a screen's container, in place of the one shown there.
 */
object FragmentReplacer {

    @JvmStatic
    fun replace(fragmentManager: FragmentManager, fragment: Fragment?, containerId: Int, tag: String?) {
        fragment ?: return
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }
}
