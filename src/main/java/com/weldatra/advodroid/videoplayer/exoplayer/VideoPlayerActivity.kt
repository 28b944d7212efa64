package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.AcknowledgementActionBar
import activityfeed.likebutton.FeedCardActions
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cache2.FeedCache
import app.databinding.VideoPlayerBinding
import app.video.HiltVideoPlayerBaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.FeedCacheParams
import com.weldatra.advodroid.note.AcknowledgementViewModel
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import feed3.FeedRepositoryImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import loading.LoadingController
import submission.ToastUtils

/**
 * Plays a video post full screen on ExoPlayer, with the post's action bar. It resumes where the video was left
 * and keeps, in the feed cache, the position and the parts of the video that were watched. A failed load can be
 * retried or skipped.
 */
@AndroidEntryPoint
class VideoPlayerActivity : HiltVideoPlayerBaseActivity() {

    /** A part of the video that was watched, from [start] to [end] (positions in milliseconds). */
    class ViewedVideoSegment(val start: Long, val end: Long)

    @Inject
    lateinit var feedCache: FeedCache

    @Inject
    lateinit var feedRepositoryImpl: FeedRepositoryImpl

    private lateinit var binding: VideoPlayerBinding
    private lateinit var acknowledgementViewModel: AcknowledgementViewModel
    private val loadingController = LoadingController()
    private val disposables = CompositeDisposable()
    private var player: ExoPlayer? = null
    private lateinit var feed: Feed
    private var segmentStart = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cachedFeed = intent.getStringExtra("feed_id")?.let { feedCache.feeds[it] }
        val videoUrl = cachedFeed?.attributes?.video?.url
        if (cachedFeed == null || videoUrl.isNullOrBlank()) {
            ToastUtils.show(R.string.could_not_retrieve_video)
            finish()
            return
        }
        feed = cachedFeed

        binding = DataBindingUtil.setContentView(this, R.layout.player_activity)
        binding.setViewModel(loadingController)
        acknowledgementViewModel = ViewModelProvider(this)[AcknowledgementViewModel::class.java]
        acknowledgementViewModel.acknowledge(feed)

        val actions = FeedCardActions(
            this,
            intent.getStringExtra("profile_id"),
            intent.getStringExtra("channel_id"),
            intent.getStringExtra("location"),
            disposables
        )
        binding.composeView.setContent {
            AcknowledgementActionBar(
                acknowledgementViewModel = acknowledgementViewModel,
                onLikeClicked = ResultCallback(actions, feed),
                onCommentClick = ShowDetailsAction(actions, this, feed),
                onBookmarkClicked = PlayAction(actions, feed),
                onShareClicked = ShareAction(actions, feed, this),
                onMoreOptionsClicked = OverflowMenuAction(actions, feed, this),
                onLikeCountClicked = ReportAction(actions, feed, this),
                onAcknowledgementClicked = HideAction(actions, feed)
            )
        }

        binding.retryButton.setOnClickListener { preparePlayer(videoUrl) }
        binding.skipButton.setOnClickListener { finish() }

        feedRepositoryImpl.observeFeed(feed.feedItemId).observe(this) { updated ->
            updated?.let {
                feed = it
                acknowledgementViewModel.acknowledge(it)
            }
        }
        preparePlayer(videoUrl)
    }

    private fun preparePlayer(videoUrl: String) {
        releasePlayer()
        binding.controlsLayout.visibility = View.GONE
        loadingController.setLoading(true)
        val params = cacheParams()
        val exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> loadingController.setLoading(false)
                    Player.STATE_ENDED -> {
                        recordSegment()
                        params.resumeVideoPosition = 0L
                        params.isCurrentlyPlaying = false
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    segmentStart = exoPlayer.currentPosition
                } else {
                    recordSegment()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                loadingController.setLoading(false)
                binding.controlsLayout.visibility = View.VISIBLE
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)), params.resumeVideoPosition)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        binding.playerView.player = exoPlayer
        player = exoPlayer
    }

    private fun cacheParams(): FeedCacheParams =
        feedCache.cacheParams.getOrPut(feed.feedItemId) { FeedCacheParams() }

    /** Keeps the part watched since playback last started. */
    private fun recordSegment() {
        val position = player?.currentPosition ?: return
        if (position > segmentStart) {
            cacheParams().viewedVideoSegments.add(ViewedVideoSegment(segmentStart, position))
        }
        segmentStart = position
    }

    override fun onPause() {
        player?.let {
            val params = cacheParams()
            params.resumeVideoPosition = it.currentPosition
            params.isCurrentlyPlaying = it.isPlaying
            it.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        releasePlayer()
        disposables.dispose()
        super.onDestroy()
    }

    private fun releasePlayer() {
        player?.let {
            binding.playerView.player = null
            it.release()
        }
        player = null
    }
}
