package app.cache2

import java.util.Collections
import text.StringUtils

class LocationFeedCache {

    private val locationFeedIds: MutableMap<String, String> =
        Collections.synchronizedMap(HashMap<String, String>())

    fun clearDefaultLocations() {
        locationFeedIds.remove("home")
        locationFeedIds.remove("channel_explore")
        locationFeedIds.remove("recent_activity")
        locationFeedIds.remove("bookmarks")
    }

    fun removeLocation(location: String) {
        locationFeedIds.remove(location)
    }

    /**
     * Store a location's feed id. An empty feed id means there is
     * no feed_id stored for the location.
     */
    fun setFeedId(location: String, feedId: String) {
        if (StringUtils.isEmpty(feedId)) {
            removeLocation(location)
        } else {
            locationFeedIds[location] = feedId
        }
    }
}
