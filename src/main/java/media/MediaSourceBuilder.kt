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
import javax.inject.Inject

/**
 * Builds the media sources of the feed's inline videos and keeps each video's playback state (position and whether
 * it was playing) in the [FeedCache], so a video resumes where it was left.
 */
class MediaSourceBuilder {

    @Inject
    lateinit var feedCache: FeedCache

    init {
        WeldaTraApplication.getAppEntryPoint().injectMediaSourceBuilder(this)
    }

    /**
     * The media source that plays [uri] with [drmSessionManager]. Streams are built as progressive sources (the build
     * has no DASH or HLS module), so the [overrideExtension] hint of the stream type is not needed.
     */
    fun buildMediaSource(
        uri: Uri,
        overrideExtension: String?,
        context: Context,
        drmSessionManager: DrmSessionManager
    ): MediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .setDrmSessionManagerProvider { drmSessionManager }
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /** Stores the playback position of the feed item's video and whether it was playing. */
    fun saveFeedCacheParams(feedId: String, position: Long, isPlaying: Boolean) {
        val params = feedCache.cacheParams[feedId] ?: FeedCacheParams()
        params.resumeVideoPosition = position
        params.setCurrentlyPlaying(isPlaying)
        feedCache.cacheParams[feedId] = params
    }

    /** The stored playback state of the feed item's video, if any. */
    fun getFeedCacheParams(feedId: String): FeedCacheParams? = feedCache.cacheParams[feedId]
}
