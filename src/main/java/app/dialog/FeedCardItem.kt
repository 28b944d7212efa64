package app.dialog

import app.feed.cards.CardModel
import com.weldatra.advodroid.api.model.feed.Feed

class FeedCardItem(val data: SCTLCDataModel?, private val feed: Feed) : CardModel() {

    override fun getFeed(): Feed = feed

    override fun getId(): String = feed.id

    override fun getCardType(): String = "link_carousel"

    fun getTrackingParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params.put("location", cardLocation)
        if ("channel".contentEquals(cardLocation)) {
            params.put("content_channel_id", channelId)
        }
        return params
    }
}
