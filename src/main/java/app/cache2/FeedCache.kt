package app.cache2

import android.util.LruCache
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.FeedCacheParams
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caches feed parameters.
 */
@Singleton
class FeedCache @Inject constructor() {

    /**
     * Cached feed parameters.
     */
    val cacheParams = HashMap<String, FeedCacheParams>()

    /**
     * Recently loaded feed items, by feed item id.
     */
    val feeds = LruCache<String, Feed>(MAX_CACHED_FEEDS)

    /**
     * The cached feed items, by feed item id (same store as [feeds]).
     */
    @get:JvmName("cache")
    val cache: LruCache<String, Feed>
        get() = feeds

    /**
     * Returns the cached feed items, by feed item id (same store as [feeds]).
     */
    fun getCache(): LruCache<String, Feed> = feeds

    /**
     * Returns the cached feed items, by feed item id (same store as [feeds]).
     */
    fun getFeedMap(): LruCache<String, Feed> = feeds

    companion object {

        /** Largest number of feed items kept in memory. */
        private const val MAX_CACHED_FEEDS = 100

        private val INSTANCE = FeedCache()

        /**
         * The app-wide feed cache.
         */
        @get:JvmName("instance")
        val instance: FeedCache
            get() = INSTANCE

        /**
         * Returns the app-wide feed cache.
         */
        @JvmStatic
        fun getInstance(): FeedCache = INSTANCE
    }
}
