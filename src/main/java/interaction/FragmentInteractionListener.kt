package interaction

import com.weldatra.advodroid.mediaPicker.internal.entity.Item

/**
 * Implemented by the activity that hosts the preview pages: told when the preview is tapped (to show or hide its
 * bars) and when the item of a page changed (cropped or drawn on).
 */
interface FragmentInteractionListener {
    fun onPreviewTapped()

    fun onItemChanged(item: Item)
}
