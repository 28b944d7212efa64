/*
 * Shows a feed item's images full screen in a swipeable pager, with a Compose action bar for
 * liking, commenting, sharing, bookmarking and acknowledging. onCreate first loads the feed from
 * FeedCache using the id in the intent. It then binds the layout and wires the pager, and it
 * observes the repository so that later changes rebind through bindFeed. The page-change listener,
 * readIntentExtras and onPause share the set of viewed page indices, and onPause writes it back
 * onto the feed. Once every image of an acknowledgeable feed has been viewed, an acknowledgement
 * request goes to the view model. EventBus events are received only between onResume and onPause.
 */
package com.weldatra.advodroid.customviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import activityfeed.likebutton.AcknowledgementActionBar
import activityfeed.likebutton.FeedCardActions
import app.analytics.FeedImageAnalytics
import app.slider.HiltBaseActivity
import app.assistant.listener.ItemBinder
import app.carousel.FeedImagePagerAdapter
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.activity.BaseSwipeActivity.SwipeDirection
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.note.AcknowledgementType
import com.weldatra.advodroid.note.AcknowledgementViewModel
import com.weldatra.cgdb.android.googleplay.BR
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedBinding
import app.cache2.FeedCache
import java.util.HashSet
import javax.inject.Inject
import callbacks.Consumer
import app.navigation.TabLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import feed3.FeedRepositoryImpl
import app.restrictions.RestrictionPrefs
import submission.ToastUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.compose.ui.graphics.Color

@AndroidEntryPoint
class SliderImageActivity : HiltBaseActivity() {

    @Inject
    lateinit var mFeedRepository: FeedRepositoryImpl

    @Inject
    lateinit var mCacheManager: CacheManager

    lateinit var mViewModel: AcknowledgementViewModel
    lateinit var mViewBinding: FeedBinding
    private var feed: Feed? = null
    private var imagePosition: Int = 0
    private val disposables = CompositeDisposable()

    companion object {
        // Builds the launch intent. Only the feed's id is passed, so the feed must already be in
        // FeedCache for readIntentExtras to find it. The position is clamped later against the
        // feed's display image count.
        @JvmStatic
        fun createIntent(
            context: Context?,
            feedItem: Feed,
            position: Int,
            profileId: String?,
            channelId: String?,
            location: String?
        ): Intent {
            val intent = Intent(context, SliderImageActivity::class.java)
            intent.putExtra("feed_id", feedItem.attributes.id)
            intent.putExtra("image_position", position)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("location", location)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // The extras must be read first, because everything below reads feed and imagePosition.
        readIntentExtras(intent)

        mViewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.slider_image_view
        )

        mViewModel = ViewModelProvider(this)[AcknowledgementViewModel::class.java]
        // finish() only schedules closing, and the rest of onCreate still runs; the let block
        // below is skipped when the image list is null.
        feed?.attributes?.shareableImageUrls ?: finish()

        mViewBinding.imageView.setOnClickListener { onBackPressed() }

        feed?.attributes?.shareableImageUrls?.let { imageUrls ->
            if (imageUrls.size > 1) {
                FeedImageAnalytics.trackImageDetailView(feed, imagePosition)
                @Suppress("UNCHECKED_CAST")
                feed?.viewedImagesSet?.let { viewedImages = it as HashSet<Int> }
                mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager, true)
                mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        FeedImageAnalytics.trackImageDetailView(feed, position)
                        // Each selected page index is added to the set, and duplicates are
                        // ignored. Acknowledgement is requested when the distinct count reaches
                        // the image count: with 3 images, selecting pages 1 then 2 after the
                        // seeded 0 triggers it on page 2.
                        feed?.takeIf { it.enableAcknowledgeButton() }?.apply {
                            viewedImages.add(position)
                            if (viewedImages.size == imageUrls.size) {
                                requestAcknowledge()
                            }
                        }
                    }
                })
            }
            // Tapping a carousel item toggles the overlay. showAcknowledgeButton is passed as
            // hideActionBar, so when it is true only the title toggles.
            mViewBinding.viewPager.adapter = FeedImagePagerAdapter(
                feed,
                R.layout.carousel_full_screen_item,
                object : ItemBinder<Any> {
                    override fun bind(binding: ViewDataBinding) {
                        binding.setVariable(BR.onCarouselItemClicked, Consumer<Feed> { updateOverlayVisibility(feed?.showAcknowledgeButton() ?: false) })
                    }
                }
            )
            mViewBinding.feed = feed

            // This is set after the adapter is attached so that the pager can open on the clamped
            // start page.
            mViewBinding.viewPager.currentItem = imagePosition

            mCacheManager.featureFlagCacheManager.refresh()
            val feedCardActions = FeedCardActions(
                this,
                intent.getStringExtra("profile_id"),
                intent.getStringExtra("channel_id"),
                intent.getStringExtra("location"),
                disposables
            )
            feed?.apply {
                // Sends an initial request with isAcknowledged set to true before composing the
                // action bar, which reads state from mViewModel.
                requestAcknowledge(true)
                mViewBinding.composeView.setContent {
                    // Inside these callbacks, a plain this is the Feed from the enclosing apply,
                    // and this@SliderImageActivity is the activity. The feed parameter of
                    // onTranslateClicked shadows the activity's field.
                    AcknowledgementActionBar(
                        acknowledgementViewModel = mViewModel,
                        modifier = Modifier.padding(dimensionResource(R.dimen.mini_padding)),
                        onLikeClicked = { isReacted: Boolean ->
                            feedCardActions.reactToFeed(
                                isReacted,
                                this,
                                -1
                            )
                        },
                        onTranslateClicked = { feed: Feed, context: Context ->
                            feedCardActions.translateFeed(
                                feed,
                                context,
                                onDone = null
                            )
                        },
                        onCommentClick = {
                            feedCardActions.openComments(
                                this@SliderImageActivity,
                                this,
                                -1
                            )
                        },
                        onBookmarkClicked = {
                            feedCardActions.toggleBookmark(
                                this,
                                -1
                            )
                        },
                        onShareClicked = {
                            feedCardActions.shareFeed(
                                this,
                                this@SliderImageActivity,
                                -1
                            )
                        },
                        onMoreOptionsClicked = {
                            feedCardActions.shareFeedItem(
                                this,
                                AppConstants.ShareSource.OVERFLOW_MENU,
                                this@SliderImageActivity,
                                "-1"
                            )
                        },
                        onLikeCountClicked = {
                            feedCardActions.openLikesList(
                                this,
                                this@SliderImageActivity
                            )
                        },
                        backgroundColor = Color.White,
                        onAcknowledgementClicked = {
                            feedCardActions.acknowledgeFeed(this)
                        }
                    )
                }
            }

            feed?.feedItemId?.let {
                // Each non-null repository emission rebinds through bindFeed, and null emissions
                // are ignored. Observation is tied to this activity's lifecycle.
                mFeedRepository.observeFeed(it)?.observe(this@SliderImageActivity) { feed ->
                    feed?.let {
                        bindFeed(it)
                    }
                }
            }

            feed?.takeIf { it.enableAcknowledgeButton() }?.apply {
                // Covers single-image feeds, and feeds whose restored viewed set already has one
                // entry per image, for example 4 images with a stored set {0,1,2,3}.
                if (feed?.attributes?.shareableImageUrls?.size == 1 || feed?.attributes?.shareableImageUrls?.size == feed?.viewedImagesSet?.size) {
                    requestAcknowledge()
                }
            }

            mViewBinding.titleView.setOnLongClickListener { v ->
                val context = v.context
                // A long press posts a copy-dialog event with the description, or an empty string,
                // unless copy-paste is restricted. Returning true consumes the long click in both
                // cases.
                if (!RestrictionPrefs.isCopyPasteDisabled(context)) {
                    EventBus.getDefault().post(CopyDialogShowEvent(feed?.description.orEmpty()))
                }
                true
            }
        }
    }

    override fun getSwipeDirection(): SwipeDirection = SwipeDirection.DOWN

    override fun isSwipeEnabled(): Boolean = true

    /**
     * Every back press goes through closeSlider, and so do image taps through the click listener
     * above.
     */
    override fun onBackPressed() = closeSlider()

    /**
     * Holds the viewed page indices. readIntentExtras or onCreate may replace it with the feed's
     * stored set.
     */
    private var viewedImages = HashSet<Int>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.type == AssistantEvent.AssistantEventType.TODO && !event.payload) {
            ToastUtils.showToast(R.string.api_404_error)
            requestAcknowledge()
        }
    }

    public override fun onPause() {
        // Unregistering here pairs with registering in onResume. Saving the viewed set onto the
        // feed lets a later opening of the same cached feed resume its progress.
        EventBus.getDefault().unregister(this)
        feed?.viewedImagesSet = viewedImages
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Every acknowledgement request from this screen goes through here with type
     * PENDING_ACKNOWLEDGEMENT. isAcknowledged defaults to false.
     */
    private fun requestAcknowledge(
        isAcknowledged: Boolean = false,
    ) {
        mViewModel.acknowledge(
            feed,
            isAcknowledged,
            AcknowledgementType.PENDING_ACKNOWLEDGEMENT,
        )
    }

    /**
     * Replaces the held feed and rebinds the layout. The view model's current isAcknowledged value
     * is passed along so that a rebind keeps the state already shown.
     */
    private fun bindFeed(feed: Feed) {
        this.feed = feed
        mViewBinding.feed = this.feed
        requestAcknowledge(
            isAcknowledged = mViewModel.acknowledgementFlow.value.isAcknowledged,
        )
    }

    private fun updateOverlayVisibility(hideActionBar: Boolean) {
        // The title becomes visible only when it is currently gone and has non-blank text;
        // otherwise it is hidden.
        mViewBinding.titleView.visibility =
            if (mViewBinding.titleView.visibility == View.GONE && !mViewBinding.titleView.text.isNullOrBlank()) View.VISIBLE else View.GONE

        if (!hideActionBar) {
            // The divider and the compose view both take the value derived from the divider's
            // state, so they always toggle together.
            val visibility = if (mViewBinding.divider.visibility == View.GONE) View.VISIBLE else View.GONE
            mViewBinding.divider.visibility = visibility
            mViewBinding.composeView?.visibility = visibility
        }
    }

    private fun closeSlider() {
        // When this activity is the task's root, no screen is left behind it after finish(), so a
        // tab is launched in its place.
        if (isTaskRoot) {
            // If SliderImageActivity is a task root then finish it and launch a tab.
            finish()
            TabLauncher.launchTab(this)
        } else {
            super.onBackPressed()
            // No enter animation is used, and the exit slides down, matching the DOWN swipe
            // direction declared above.
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    private fun readIntentExtras(intent: Intent) {
        // A missing or blank feed id, or an id that is not in the cache, leaves feed null, and
        // onCreate then finishes.
        intent.getStringExtra("feed_id")?.takeIf { !it.isBlank() }?.let { feedId ->
            feed = FeedCache.getInstance().feeds[feedId]?.also {
                @Suppress("UNCHECKED_CAST")
                it.viewedImagesSet?.let { images -> viewedImages = images as HashSet<Int> }
                // With no stored set, page 0 is marked as viewed in the fresh field set. With a
                // stored set that is empty, page 0 is added to that stored set itself.
                if (viewedImages.isEmpty()) {
                    viewedImages.add(0)
                }
            }
        }
        // Clamping runs after feed is assigned, because clampPosition reads it.
        imagePosition = clampPosition(intent.getIntExtra("image_position", 0))
    }

    /**
     * Keeps the position only when the feed has images to display and the position is below
     * displayImageCount; otherwise it returns 0. For example, with 3 images, 2 stays 2 and 3
     * becomes 0. A null feed also gives 0.
     */
    private fun clampPosition(position: Int): Int {
        feed?.let { feed ->
            if (feed.hasImagesForDisplay() && feed.displayImageCount > position) {
                return position
            }
        }
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFeedItemEvent) {
        // Rebinds from FeedCache after a cached NOT_CACHED update or a TRANSLATE update, using the
        // current feed's id to look up the refreshed copy.
        if ((event.updateType == AppConstants.ContentEvent.NOT_CACHED &&
                    event.fromCache) ||
            event.updateType == AppConstants.ContentEvent.TRANSLATE
        ) {
            feed?.attributes?.id?.let { feedId ->
                FeedCache.getInstance().feeds[feedId]?.also { bindFeed(it) }
            }
        }
    }
}
