package app.cache2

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
}
