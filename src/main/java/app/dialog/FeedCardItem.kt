package app.dialog

import app.feed.cards.CardModel
import com.weldatra.advodroid.api.model.feed.Feed

class FeedCardItem(val config: SCTLCDataModel?, private val feed: Feed) : CardModel() {

    /** Position of the card in its feed. */
    var position: String? = null

    /** Where the card is shown (home, channel, ...). */
    var location: String? = null

    /** The channel the card is shown in, when it is shown in one. */
    var source: String? = null

    val sourceId: String?
        get() = source

    override fun getFeed(): Feed = feed

    override fun getId(): String = feed.id

    override fun getCardType(): String = "link_carousel"

    val analyticsMap: Map<String, String> get() {
        val params = mutableMapOf<String, String>()
        location?.let { params["location"] = it }
        if ("channel".contentEquals(location)) {
            source?.let { params["content_channel_id"] = it }
        }
        return params
    }
}
