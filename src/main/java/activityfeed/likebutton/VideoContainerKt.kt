/*
 * Shows a feed card's video as a tappable thumbnail that can turn into an inline ExoPlayer, with a
 * play-button overlay, a duration badge and a loading spinner stacked in one Box. The flow starts
 * when the play overlay is tapped: a few remembered Compose flags switch the player on, and
 * ExoPlayer callbacks then flip those same flags to hide or show the overlays. Playback position
 * and playing state are passed to MediaSourceBuilder when the user leaves the card or the screen
 * pauses, and read back on resume. Playback stops whenever the feed id reported by FeedCardActions
 * names another card.
 */
package activityfeed.likebutton

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.ui.PlayerView
import com.weldatra.cgdb.android.googleplay.R
import java.util.concurrent.atomic.AtomicReference
import submission.ToastUtils
import media.MediaSourceBuilder
import media.PlayerEventListener

/**
 * Inline playback only happens for videoSourceType "admin_created" (any case) with
 * disableInlinePlayback false; every other tap, and taps on the playing view, fall through to
 * onClick.
 */
@Composable
fun VideoContainer(
    videoImageUrl: String,
    videoDuration: String?,
    feedId: String,
    videoTitle: String?,
    videoSourceType: String?,
    feedImageUrl: String?,
    disableInlinePlayback: Boolean,
    actionBarClickHandler: FeedCardActions,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Video Container.
    Box(
        modifier = Modifier.clickable { onClick() }
    ) {
        // The card's cover image shows until the player reports STATE_READY, and shows again after
        // a playback failure.
        val isCardImageOverlayVisible = remember { mutableStateOf(true) }
        // The spinner is turned on by the first play tap and off at STATE_READY or STATE_IDLE.
        val isLoadingVisible = remember { mutableStateOf(false) }
        // Once true, the player branch below is composed; nothing in this function sets it back to
        // false.
        val isVideoPlayerVisible = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Tracks the player: hidden while it is playing, shown again when playback stops.
        val isPlayImageOverlayVisible = remember { mutableStateOf(true) }
        // The player and view blocks read the player through this reference, set inside the player
        // branch.
        val exoPlayer = AtomicReference<SimpleExoPlayer?>()

        // Only composed after the first inline play tap, so no player or PlayerView exists for
        // cards that were never played.
        if (isVideoPlayerVisible.value) {
            // The controller starts disabled and is enabled only once playback really starts (see
            // onIsPlayingChanged), so no controls appear while the video is loading.
            val playerView = PlayerView(context).apply {
                useController = false
                setShowPreviousButton(false)
                setShowNextButton(false)
                useArtwork = true
                controllerHideOnTouch = false
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // remember keeps one player across recompositions; playWhenReady true makes it start
            // as soon as enough data is buffered, without a further tap.
            exoPlayer.set(remember {
                val uri = Uri.parse(videoImageUrl)
                // Uses the videoImageUrl argument as the media URI, with no DRM.
                val mediaSource = MediaSourceBuilder().buildMediaSource(uri, null, context, DrmSessionManager.DUMMY)
                mediaSource.addEventListener(Handler(Looper.getMainLooper()), PlayerEventListener(null))
                SimpleExoPlayer.Builder(context).build().apply {
                    setMediaSource(mediaSource, false)
                    prepare()
                    playWhenReady = true
                    addListener(object : Player.Listener {
                        // On start, tells the handler this feed is playing, which lets other cards
                        // pause through their own currentVideoFeedId observers.
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            if (isPlaying) {
                                actionBarClickHandler.onVideoPlaying(feedId)
                                if (!playerView.useController) {
                                    playerView.useController = true
                                }
                                isPlayImageOverlayVisible.value = false
                                playerView.showController()
                            } else {
                                isPlayImageOverlayVisible.value = true
                                playerView.hideController()
                            }
                        }

                        // ExoPlayer enters STATE_IDLE after a playback error, so this branch
                        // restores the thumbnail and play overlays and shows a
                        // could_not_retrieve_video toast.
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_IDLE -> {
                                    pause()
                                    if (playerView.isControllerVisible) {
                                        playerView.useController = false
                                        playerView.hideController()
                                    }
                                    isCardImageOverlayVisible.value = true
                                    isPlayImageOverlayVisible.value = true
                                    isLoadingVisible.value = false
                                    ToastUtils.showToast(R.string.could_not_retrieve_video)
                                }
                                // Buffering is done: the thumbnail and spinner give way to the
                                // video surface.
                                Player.STATE_READY -> {
                                    isCardImageOverlayVisible.value = false
                                    isLoadingVisible.value = false
                                }
                                // At the end the player rewinds to 0 and parks, and the saved
                                // state is position 0 and not playing, so a later ON_RESUME
                                // neither seeks nor restarts.
                                Player.STATE_ENDED -> {
                                    pause()
                                    playerView.player?.seekTo(0L)
                                    playerView.useController = false
                                    playerView.hideController()
                                    MediaSourceBuilder().saveFeedCacheParams(feedId, 0L, false)
                                }
                            }
                        }
                    })
                }
            })

            // A tap while playing first reveals the controller; a second tap while it is visible
            // saves the position and opens the item through onClick. A tap while paused saves the
            // position and opens it straight away.
            playerView.setOnClickListener {
                if (exoPlayer.get()!!.isPlaying) {
                    if (playerView.isControllerVisible) {
                        MediaSourceBuilder().saveFeedCacheParams(feedId, exoPlayer.get()!!.currentPosition, true)
                        playerView.hideController()
                        onClick()
                    } else {
                        playerView.showController()
                    }
                } else {
                    MediaSourceBuilder().saveFeedCacheParams(feedId, exoPlayer.get()!!.currentPosition, false)
                    playerView.hideController()
                    onClick()
                }
            }

            // The initial value is this card's own id, so the first run of the effect below never
            // pauses the video.
            val playingFeedId by actionBarClickHandler.currentVideoFeedId().observeAsState(feedId)

            // Pause this video when another feed item starts playing.
            LaunchedEffect(playingFeedId) {
                // The ids are compared ignoring case; a pause only happens when this player is
                // actually playing.
                if (!playingFeedId.equals(feedId, ignoreCase = true) && exoPlayer.get()!!.isPlaying) {
                    exoPlayer.get()!!.pause()
                }
            }

            val lifecycleOwner = LocalLifecycleOwner.current
            // The factory runs when the view is first created and attaches the player there; the
            // 1.77 ratio gives a 360dp-wide card a height of about 203dp.
            AndroidView(
                factory = {
                    playerView.apply { player = exoPlayer.get() }
                },
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
            )

            // Ties the player to the screen's lifecycle: save and pause on ON_PAUSE, pause on
            // ON_STOP, restore on ON_RESUME.
            DisposableEffect(lifecycleOwner, Unit) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        // The state is saved before pausing; pausing first would record isPlaying
                        // as false and the video would not restart on resume.
                        MediaSourceBuilder().saveFeedCacheParams(
                            feedId,
                            exoPlayer.get()!!.currentPosition,
                            exoPlayer.get()!!.isPlaying
                        )
                        if (exoPlayer.get()!!.isPlaying) {
                            exoPlayer.get()!!.pause()
                        }
                        if (playerView.isControllerVisible) {
                            playerView.hideController()
                        }
                        playerView.useController = false
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        // ON_STOP pauses without saving again, since ON_PAUSE has already recorded
                        // the state.
                        if (exoPlayer.get()!!.isPlaying) {
                            exoPlayer.get()!!.pause()
                        }
                        if (playerView.isControllerVisible) {
                            playerView.useController = false
                            playerView.hideController()
                        }
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        // Example: a saved position of 15000 ms with playing true seeks to 15000
                        // and resumes; a saved 0 skips the seek, and a saved false leaves
                        // playWhenReady unchanged.
                        val params = MediaSourceBuilder().getFeedCacheParams(feedId)
                        if (params != null) {
                            if (params.resumeVideoPosition > 0L) {
                                exoPlayer.get()!!.seekTo(params.resumeVideoPosition)
                            }
                            if (params.isCurrentlyPlaying) {
                                exoPlayer.get()!!.playWhenReady = params.isCurrentlyPlaying
                            }
                        }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned object is this effect's dispose result and receives the player
                // reference, owner and observer.
                PlayerDisposable(exoPlayer, lifecycleOwner, observer)
            }
        }

        // The thumbnail overlay sits above the player in the Box, so it covers the video until
        // STATE_READY hides it.
        if (isCardImageOverlayVisible.value) {
            CardImageOverlay(
                feedImageUrl,
                videoTitle
            ) { onClick() }
        }

        // The duration badge belongs to this branch, so it disappears together with the play
        // button while the video plays.
        if (isPlayImageOverlayVisible.value) {
            PlayButtonOverlay(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable {
                        // Only admin-created videos play inline; everything else opens via onClick.
                        if ("admin_created".equals(videoSourceType, ignoreCase = true) && !disableInlinePlayback) {
                            // The first tap creates the player; later taps just resume the
                            // existing one if it is paused.
                            if (!isVideoPlayerVisible.value) {
                                isLoadingVisible.value = true
                                isVideoPlayerVisible.value = true
                            } else {
                                val player = exoPlayer.get()
                                if (player != null && !player.isPlaying) {
                                    player.play()
                                }
                            }
                            // Hidden at once so the button cannot be tapped twice while loading;
                            // onIsPlayingChanged restores it if playback stops.
                            isPlayImageOverlayVisible.value = false
                        } else {
                            onClick()
                        }
                    }
            )
            // A null, empty or whitespace-only duration shows no badge.
            if (!videoDuration.isNullOrBlank()) {
                DurationLabel(videoDuration, videoTitle, Modifier.align(Alignment.BottomEnd))
            }
        }

        if (isLoadingVisible.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Gray,
                strokeWidth = 3.dp
            )
        }
    }
}

/**
 * A white play icon on a faint circle (grey_90 at 10% alpha), with a fixed square size taken from
 * play_video_icon_size.
 */
@Composable
fun PlayButtonOverlay(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_play_circle_outline),
        contentDescription = stringResource(id = R.string.play),
        modifier = modifier
            .height(dimensionResource(id = R.dimen.play_video_icon_size))
            .width(dimensionResource(id = R.dimen.play_video_icon_size))
            .background(colorResource(id = R.color.grey_90).copy(alpha = 0.1f), CircleShape),
        tint = Color.White
    )
}

/**
 * A half-transparent black badge with a clock icon and the duration text, padded in from the
 * corner its caller aligns it to.
 */
@Composable
fun DurationLabel(videoDuration: String, contentDescription: String?, modifier: Modifier = Modifier) {
    val padding = dimensionResource(id = R.dimen.half_padding)
    Surface(
        modifier = modifier.padding(end = dimensionResource(id = R.dimen.half_padding), bottom = padding),
        color = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.half_padding),
                vertical = dimensionResource(id = R.dimen.mini_padding)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.mini_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's accessibility label is whatever contentDescription the caller passes (the
            // video title in VideoContainer), so it may be null.
            Icon(
                painter = painterResource(id = R.drawable.ic_video_duration),
                contentDescription = contentDescription,
                modifier = Modifier.size(dimensionResource(id = R.dimen.small_icon_20)),
                tint = Color.White
            )
            Text(
                text = videoDuration,
                color = Color.White
            )
        }
    }
}
