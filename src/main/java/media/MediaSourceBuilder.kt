package media

import android.content.Context
import android.net.Uri
import app.cache2.FeedCache
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.FeedCacheParams
import com.weldatra.advodroid.cache.CacheManager
import javax.inject.Inject

/**
 * Builds the media source of a feed video played inline, and keeps each feed item's playback position and state in
 * the feed cache so that the video resumes where it was left.
 */
class MediaSourceBuilder {

    @Inject
    lateinit var feedCache: FeedCache

    @Inject
    lateinit var cacheManager: CacheManager

    init {
        WeldaTraApplication.getAppEntryPoint().injectMediaSourceBuilder(this)
    }

    /** A progressive media source of [uri]; [cacheKey], when set, keys the cached video data instead of the uri. */
    fun buildMediaSource(
        uri: Uri,
        cacheKey: String?,
        context: Context,
        drmSessionManager: DrmSessionManager
    ): MediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setCustomCacheKey(cacheKey)
            .build()
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .setDrmSessionManagerProvider { drmSessionManager }
            .createMediaSource(mediaItem)
    }

    /** Remembers where the video of [feedId] was left and whether it was playing. */
    fun saveFeedCacheParams(feedId: String, position: Long, isPlaying: Boolean) {
        val params = feedCache.cacheParams.getOrPut(feedId) { FeedCacheParams() }
        params.resumeVideoPosition = position
        params.setCurrentlyPlaying(isPlaying)
    }

    fun getFeedCacheParams(feedId: String): FeedCacheParams? = feedCache.cacheParams[feedId]
}
