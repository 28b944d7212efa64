/*
 * Builds feed cards that show an item's buttons as a titled list. Each card records the item's
 * position, location, circle id and source.
 */
package feed4

import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.cgdb.android.googleplay.R

import app.dialog.SCTLCItemDataModel
import app.dialog.SCTLCDataModel
import app.dialog.FeedCardItem

class FeedItemFactory {
    companion object {
        /**
         * Nulls are dropped before the cap, so 12 buttons with one null give 11 non-null buttons,
         * and only the first 10 are shown.
         */
        fun createItem(feedItem: Feed, index: Int, location: String, circleId: String?, source: String?): FeedCardItem {
            val item = FeedCardItem(
                SCTLCDataModel(
                    R.string.tlc_list_title,
                    feedItem.attributes.buttons.filterNotNull().take(10).toButtonItems(),
                    R.layout.view_tlc_item,
                    feedItem.attributes.action
                ),
                feedItem
            )
            // The index is stored as text, e.g. 3 becomes "3".
            item.position = index.toString()
            item.location = location
            item.setProfileId(circleId)
            item.source = source
            return item
        }

        /**
         * Keeps the input order and makes one entry per button, each carrying its text, image URL
         * and the source model; an empty list gives an empty list.
         */
        fun List<ApiButtonModel>.toButtonItems(): List<SCTLCItemDataModel> {
            val buttonItems = arrayListOf<SCTLCItemDataModel>()
            for (buttonModel in this) {
                buttonItems.add(
                    SCTLCItemDataModel(
                        buttonModel.buttonText,
                        null,
                        buttonModel.buttonImageUrl,
                        buttonModel,
                        null
                    )
                )
            }
            return buttonItems
        }
    }
}
