/*
 * Shows one post, looked up in FeedCache by the "feed_id" intent extra, bound to the card layout
 * with a Compose action bar whose callbacks go to FeedCardActions. onCreate loads the post first,
 * and everything beyond the bare layout is set up only when that lookup finds it. The post goes
 * into AcknowledgementViewModel at creation and again through acknowledgeFeed whenever it is
 * replaced. Replacements come from the repository observer or an UpdateFeedItemEvent, and both go
 * through updateFeed. EventBus delivery is limited to the resumed period, and Back is routed
 * through handleBackPress.
 */
package com.weldatra.advodroid.note

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.activity.BaseSwipeActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedCardBaseBinding
import app.cache2.FeedCache
import activityfeed.likebutton.AcknowledgementActionBar
import activityfeed.likebutton.FeedCardActions
import javax.inject.Inject
import app.navigation.TabLauncher
import note.HiltNoteBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import feed3.FeedRepositoryImpl
import app.restrictions.RestrictionPrefs
import app.util.ColorUtils
import submission.ToastUtils
import submission.ViewUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Shows a single note post with its action bar.
 */
@AndroidEntryPoint
class NoteActivity : HiltNoteBaseActivity() {
    /**
     * Null when the intent has no usable id or the cache misses; in that case the screen keeps
     * only the bare layout. Replaced by updateFeed.
     */
    private var feed: Feed? = null

    private lateinit var mViewBinding: FeedCardBaseBinding

    // Dependency Injection with hilt injected repository
    @Inject
    lateinit var mFeedRepository: FeedRepositoryImpl

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Assigned at the start of onCreate; acknowledgeFeed and the action bar both use it, so
     * neither may run before that.
     */
    lateinit var mViewModel: AcknowledgementViewModel

    /**
     * Handed to FeedCardActions when it is built in onCreate.
     */
    private var disposables = CompositeDisposable()

    /**
     * Swiping down dismisses, matching the slide_up entry and slide_down exit animations.
     */
    override fun getSwipeDirection(): BaseSwipeActivity.SwipeDirection = BaseSwipeActivity.SwipeDirection.DOWN

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after onCreate has loaded the post, so feed is set here whenever the lookup
        // succeeded; with no post the status bar keeps its default look.
        feed?.let { feed ->
            // Tints the status bar with the post's border color
            ViewUtils.setStatusBarColor(window, feed.attributes.intBorderColor)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 and requests dark status bar
            // icons. A dark border clears the flag so the icons stay light, and any other color
            // sets it. Masking with and/or keeps every other visibility bit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var systemUiVisibility = window.decorView.systemUiVisibility
                systemUiVisibility =
                    when {
                        ColorUtils.isDarkColor(
                            feed.attributes.intBorderColor
                        ) -> {
                            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                        else -> {
                            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                window.decorView.systemUiVisibility = systemUiVisibility
            }
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched before any acknowledge call below; ViewModelProvider returns the same instance
        // across configuration changes.
        mViewModel = ViewModelProvider(this)[AcknowledgementViewModel::class.java]
        // The entry animation pairs with slide_down in handleBackPress.
        overridePendingTransition(R.anim.slide_up, R.anim.hold)
        // The post must be loaded before the binding receives it below and before
        // onAttachedToWindow reads it.
        loadFeedFromIntent(intent)
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_note)
        // Tapping the thumbnail acts like Back.
        mViewBinding.thumbnail.setOnClickListener { onBackPressed() }
        mViewBinding.titleText.movementMethod = ScrollingMovementMethod()

        feed?.let { feed ->
            mViewModel.acknowledge(feed)
            mViewBinding.setFeed(feed)

            // getStringExtra returns null for a missing key, so these ids can be null.
            val actions = FeedCardActions(
                this,
                intent.getStringExtra("profile_id"),
                intent.getStringExtra("channel_id"),
                intent.getStringExtra("location"),
                disposables
            )

            // These callbacks capture the post loaded here; only translate takes its post from the
            // action bar instead.
            mViewBinding.contentView.setContent {
                AcknowledgementActionBar(
                    acknowledgementViewModel = mViewModel,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.mini_padding))
                        .background(Color.White),
                    onLikeClicked = { liked: Boolean -> actions.reactToFeed(liked, feed, -1) },
                    onTranslateClicked = { sharedFeed: Feed, context: Context ->
                        actions.translateFeed(
                            sharedFeed,
                            context,
                            onDone = null
                        )
                    },
                    onCommentClick = { actions.openComments(this, feed, -1) },
                    onBookmarkClicked = { actions.toggleBookmark(feed, -1) },
                    onShareClicked = { actions.shareFeed(feed, this, -1) },
                    onMoreOptionsClicked = {
                        actions.shareFeedItem(
                            feed,
                            AppConstants.ShareSource.OVERFLOW_MENU,
                            this,
                            "-1"
                        )
                    },
                    onLikeCountClicked = { actions.openLikesList(feed, this) },
                    onAcknowledgementClicked = { actions.acknowledgeFeed(feed) }
                )
            }

            // Keep the screen in sync with repository updates of this post
            mFeedRepository
                .observeFeed(feed.feedItemId)
                .observe(this) { updatedFeed ->
                    updatedFeed?.let { updateFeed(it) }
                }

            // When the post enables its acknowledge button, acknowledge runs a second time with
            // the same defaults.
            if (feed.enableAcknowledgeButton()) {
                acknowledgeFeed()
            }

            mViewBinding.titleText.setOnLongClickListener { view ->
                if (!RestrictionPrefs.isCopyPasteDisabled(view.context)) {
                    this@NoteActivity.feed?.description?.let {
                        EventBus.getDefault().post(CopyDialogShowEvent(it))
                    }
                }
                true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.type == AssistantEvent.AssistantEventType.TODO && event.payload) {
            if (event.payload) {
            } else {
                ToastUtils.showToast(R.string.api_404_error)
                acknowledgeFeed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the Subscribe handlers here receive events only while the
        // activity is in the foreground.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Each registration is balanced by the unregister in onPause, so EventBus is never asked
        // to register this object twice.
        EventBus.getDefault().register(this)
    }

    fun handleBackPress() {
        // As task root, a plain finish would leave no screen behind, so TabLauncher.launchTab is
        // called after finishing. Otherwise the normal back runs with the slide_down exit.
        if (isTaskRoot) {
            finish()
            TabLauncher.launchTab(this)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    fun loadFeedFromIntent(intent: Intent) {
        // A null or blank id leaves feed unchanged; a cache miss sets it to null.
        val feedId = intent.getStringExtra("feed_id")

        if (feedId != null && !feedId.isBlank()) {
            feed = FeedCache.instance.feeds.get(feedId)
        }
    }

    /**
     * Shared by the repository observer and the UpdateFeedItemEvent handler. Both are set up after
     * setContentView, so mViewBinding is already initialized when this runs.
     */
    fun updateFeed(feed: Feed) {
        this.feed = feed
        mViewBinding.setFeed(this.feed)
        acknowledgeFeed()
    }

    /** Refresh the feed on screen */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFeedItemEvent) {
        // Only two kinds of update refresh the screen: a NOT_CACHED update that came from the
        // cache, or a TRANSLATE update. For example, TRANSLATE with fromCache false passes, but
        // NOT_CACHED with fromCache false does not.
        val isTranslationFeed =
            event.updateType === AppConstants.ContentEvent.NOT_CACHED &&
                event.fromCache
        val isTranslationEvent = event.updateType === AppConstants.ContentEvent.TRANSLATE
        val isValidEvent = isTranslationFeed || isTranslationEvent

        if (isValidEvent) {
            // With no post loaded the event is ignored. Otherwise the post is re-read from
            // FeedCache by its attributes id, and a miss leaves the screen unchanged.
            val feedId = feed?.attributes?.id ?: return
            FeedCache.instance.feeds[feedId]?.let { updateFeed(it) }
        }
    }

    override fun isSwipeEnabled() = true

    /**
     * Uses the current feed, so after updateFeed it acknowledges the replacement; a null feed is
     * still passed to the view model.
     */
    fun acknowledgeFeed() {
        mViewModel.acknowledge(feed)
    }
}
