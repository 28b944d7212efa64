package feeds

import app.binding.FollowButtonBinder
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager

/** Prepares the channel items of a promoted-channels carousel feed item. */
object FeedPreparer {

    /**
     * One follow-button item per channel card of [carousel] (its attributes' cards), with the channel's follower
     * count and whether the user follows it; [sourceId] is the profile the feed is shown for.
     */
    @JvmStatic
    fun prepareFeed(carousel: Feed, sourceId: String?): List<FollowButtonBinder> {
        val cards = carousel.attributes?.cards ?: return emptyList()
        return cards.filterNotNull().map { channel ->
            FollowButtonBinder().apply {
                setFeed(channel)
                setProfileId(sourceId)
                setFollowerCount2(channel.attributes?.followerCount ?: 0)
                setFollowing(CacheManager.instance.isFollowingChannel(channel.attributes?.subjectId))
            }
        }
    }
}
