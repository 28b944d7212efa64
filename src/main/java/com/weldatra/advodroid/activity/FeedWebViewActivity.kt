/*
 * Shows one feed item, looked up by id in FeedCache, inside a web view, with a Compose
 * acknowledgement action bar. onCreate takes the item id and context ids from saved state or the
 * launch intent, and finishes if the item is not cached. loadContent then picks inline
 * welcome-video HTML, a video url or embed, a session-authenticated internal url, or the plain
 * link. The page-finish hook, article overscroll, the repository observer and EventBus events all
 * pass the current feed to AcknowledgementViewModel through updateAcknowledgementStatus. Scroll
 * fields filled while reading are turned into scroll-depth and view-duration analytics in onStop.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.iaction.Action
import com.weldatra.advodroid.api.model.iaction.Navigation
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.advodroid.customviews.NestedWebView
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.note.AcknowledgementType
import com.weldatra.advodroid.note.AcknowledgementViewModel
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R

import app.assistant5.ActionRouter

import app.analytics.ContentAnalytics

import app.cache2.FeedCache
import app.feature.NetworkUtils

import app.databinding.WebViewScreenBinding

import activityfeed.likebutton.AcknowledgementActionBar
import activityfeed.likebutton.FeedCardActions

import javax.inject.Inject

import kotlin.math.min
import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import feed3.FeedRepositoryImpl

import text.StringUtils

import submission.ToastUtils

import app.feature.UrlUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FeedWebViewActivity : WebViewActivity() {
    private lateinit var feed: Feed
    private lateinit var feedItemId: String
    private var channelId: String? = null
    private var profileId: String? = null
    private var location: String? = null
    /**
     * Set by loadContent so that the onResume straight after a load does not reload the
     * welcome-video HTML; every onResume clears it again.
     */
    private var skipNextResume = false
    /**
     * True only when loadContent started NetworkUtils tracking, so onStop stops only tracking it
     * started.
     */
    private var trackingActive = false
    /**
     * Deepest vertical offset seen by the article scroll callback; it stays 0 if the reader never
     * scrolled, which makes onStop use its unscrolled formula.
     */
    private var maxScrollY = 0
    private var startTime: Long = 0
    /**
     * Counts scroll callbacks that moved mostly vertically; see onScrolled.
     */
    private var scrollCount = 0
    private var binding: WebViewScreenBinding? = null
    /**
     * Holds the fullscreen view from onShowCustomView so that hideCustomView can remove it from
     * the coordinator.
     */
    private var customView: View? = null
    /**
     * Passed to FeedCardActions and cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private lateinit var acknowledgementViewModel: AcknowledgementViewModel

    @Inject
    lateinit var feedRepository: FeedRepositoryImpl

    /** The feed item shown, as the action bar's callbacks read it. */
    val mFeed: Feed
        get() = feed

    /**
     * The isInitialized check keeps this from throwing when it is called before onCreate has set
     * feed, or after the cache lookup failed.
     */
    override fun getWebViewId(): Int = if (::feed.isInitialized && isWelcomeVideo(feed.getInternalContent())) R.id.specialWebView
    else super.getWebViewId()

    override fun createWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(
            view: WebView,
            url: String
        ) {
            super.onPageFinished(view, url)
            // A positive direction checks downward scrolling, so the status is reported when the
            // loaded page cannot scroll further down.
            if (feed.enableAcknowledgeButton() &&
                webView is NestedWebView &&
                !(webView as NestedWebView).canScrollVertically(10)
            ) {
                updateAcknowledgementStatus(false)
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // All three error callbacks call onLoadFailure before the default handling.
            onLoadFailure()
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            onLoadFailure()
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            onLoadFailure()
            // The default WebViewClient handling cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // When UrlUtils.handleUrl returns true, the web view is told not to load the url.
            val overrideUrl = UrlUtils.handleUrl(this@FeedWebViewActivity, url)
            // Everything from the first "?" is dropped, so "page?x=1" and "page" count as the same
            // url as the item's content.
            val strippedUrl = url.replace(Regex("\\?.*\$"), "")
            val urlOfContent = StringUtils.isSame(
                strippedUrl,
                feed.getInternalContentUrl()?.replace(Regex("\\?.*\$"), "")
            )
            // A url that UrlUtils did not handle but that matches the item's own content url
            // returns false, so it loads in place.
            if (overrideUrl || urlOfContent) {
                return overrideUrl
            }

            // Any other url is sent as an external navigation action, and the web view does not
            // load it.
            ActionRouter.dispatch(
                this@FeedWebViewActivity,
                Action("navigation", Navigation(url, "external", ""), null),
                ""
            )
            val feedUrl = feed.getInternalContentUrl()
            // With no internal content url, the activity also finishes after the hand-off.
            if (feedUrl.isNullOrBlank()) {
                finish()
            }
            return true
        }
    }

    fun isWelcomeVideo(internalContent: String?): Boolean {
        // Returns true only for non-blank content when the feed type is "welcome_video" in any
        // letter case; it reads this.feed, so feed must already be set.
        if (internalContent == null || internalContent.isBlank() || !feed.getType().equals("welcome_video", true)) {
            return false
        }
        return true
    }

    fun onLoadFailure() = Unit

    override fun loadContent() {
        // Returns early when onCreate found no cached item.
        if (!::feed.isInitialized) return
        skipNextResume = true
        trackingActive = false
        // A blank link url falls back to the background image uri, but a null link url stays null
        // because ifBlank is not reached.
        val linkUrl = feed.getLinkUrl()?.ifBlank { feed.getBackgroundImageUri() }

        // Branches are tried in order: welcome video, then content_video types with an internal
        // url, then internal content with a session id, then the link url, and the activity
        // finishes if there is none.
        if (feed.getInternalContent().let { isWelcomeVideo(it) }) {
            NetworkUtils.startTracking()
            trackingActive = true
            // For welcome videos the plain web view is shown and the nested one is hidden.
            binding?.mNestedWebView?.setVisibility(View.GONE)
            binding?.mWebView?.setVisibility(View.VISIBLE)
            webView.loadData(feed.getInternalContent(), "text/html", "utf-8")
        } else if (feed.getType().startsWith("content_video", false) &&
            !feed.getInternalContentUrl().isNullOrBlank()
        ) {
            feed.getAttributes()?.getVideo()?.getSource_type()?.contains("vimeo", true)
            when {
                // Vimeo or kaltura sources load the video url with default headers. Any other
                // source type loads its embed HTML inline. If those fields are null nothing is
                // loaded, yet tracking still starts.
                StringUtils.isEqual(feed.getAttributes()?.getVideo()?.getSource_type(), "vimeo") ||
                    StringUtils.isEqual(feed.getAttributes()?.getVideo()?.getSource_type(), "kaltura") -> {
                    feed.getAttributes()?.getVideo()?.getUrl()?.also {
                        webView.loadUrl(it, defaultHeaders())
                    }
                }
                else -> feed.getAttributes()?.getVideo()?.getEmbed_html()?.also {
                    webView.loadData(it, "text/html", "utf-8")
                }
            }
            trackingActive = true
            NetworkUtils.startTracking()
        } else if (!feed.getInternalContentUrl().isNullOrBlank() && !sessionId.isNullOrBlank()) {
            // Internal content is loaded only with a session id; otherwise the link url is used.
            UrlUtils.buildContentUrl(feed.getInternalContentUrl())?.also {
                webView.loadUrl(it, sessionHeaders())
            }
        } else {
            if (!linkUrl.isNullOrBlank()) {
                webView.loadUrl(linkUrl, defaultHeaders())
            } else {
                finish()
            }
        }

        toolbar.setSubtitleTextAppearance(
            this,
            R.style.WebViewToolbarSubtitleTextAppearance
        )
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance)

        if (webView is NestedWebView) {
            // Only article items get this listener, and it supplies the values onStop reports.
            if (feed.getAttributes().contentType == SubmissionType.ARTICLE) {
                (webView as NestedWebView).setNestedOverScrollCallback(
                    object : NestedWebView.OverScrollListener {
                        override fun onOverScrollEnd() {
                            // Once the end is reached with the button shown and enabled, the
                            // listener is removed, so this fires once and onScrolled stops
                            // counting after it.
                            if (feed.showAcknowledgeButton() && feed.enableAcknowledgeButton()) {
                                updateAcknowledgementStatus(false)
                                (webView as NestedWebView).setNestedOverScrollCallback(null)
                            }
                        }

                        override fun onScrolled(
                            l: Int,
                            t: Int,
                            oldL: Int,
                            oldT: Int
                        ) {
                            // A scroll counts only when it moves under 5 px sideways and over 10
                            // px vertically. For example, l 0→2 with t 100→130 counts, while t
                            // 100→108 does not.
                            if (Math.abs(l - oldL) < 5 && Math.abs(t - oldT) > 10
                            ) {
                                scrollCount++
                            }
                            maxScrollY = Math.max(t, maxScrollY)
                        }
                    }
                )
            }

            // EventBus registration happens only here, so the two onEvent handlers run only for
            // items that show the button inside a NestedWebView.
            if (feed.showAcknowledgeButton()) {
                EventBus.getDefault().register(this)
                binding?.mComposeView?.setVisibility(View.VISIBLE)
            }
        }
    }

    fun updateFeed(feed: Feed) {
        this.feed = feed
        // Replaces feed and reports it again with the flag currently held in the view model's
        // flow.
        updateAcknowledgementStatus(acknowledgementViewModel.acknowledgementFlow.value.isAcknowledged)
    }

    fun updateAcknowledgementStatus(acknowledged: Boolean = false) {
        // Always sends the PENDING_ACKNOWLEDGEMENT type together with the current feed and the
        // given flag.
        acknowledgementViewModel.acknowledge(feed, acknowledged, AcknowledgementType.PENDING_ACKNOWLEDGEMENT)
    }

    /**
     * Reverses onShowCustomView: it restores the container and app bar and drops the fullscreen
     * view.
     */
    override fun hideCustomView() {
        binding?.mContainer?.setVisibility(View.VISIBLE)
        binding?.mAppBar?.setVisibility(View.VISIBLE)
        binding?.mCoordinator?.removeView(customView)
        customView = null
    }

    override val toolbarTitle: String
        get() = if (::feed.isInitialized && !feed.getTitle().isNullOrBlank()) {
            feed.getTitle()
        } else {
            ""
        }
    override val hostName: String
        get() = if (::feed.isInitialized && !feed.getContentHost().isNullOrBlank()) {
            feed.getContentHost()
        } else {
            ""
        }
    override val requestCode: Int
        get() = 1100
    override val closeIcon: Int
        get() = R.drawable.close

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateFeedItemEvent: UpdateFeedItemEvent) {
        // Handles only NOT_CACHED updates that come from the cache. It reads the item again by its
        // attributes id and applies it only if the cache still holds it.
        if (updateFeedItemEvent.updateType == ContentEvent.NOT_CACHED) {
            if (updateFeedItemEvent.fromCache) {
                var feed: Feed? = feed.getAttributes()?.getId()?.let { feedId ->
                    FeedCache.getInstance().getCache()[feedId] as Feed?
                }
                if (feed != null) {
                    updateFeed(feed)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because feedRepository is used later in onCreate.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        // Saved state takes precedence over the intent for all four ids, so a recreated activity
        // reopens the same item.
        val feedId = if (savedInstanceState == null) {
            intent.getStringExtra("feed_id")
        } else {
            savedInstanceState.getString("feed_id")
        }
        // finish() does not end onCreate, so hasError is kept and checked again after
        // super.onCreate.
        var hasError = feedId.isNullOrBlank()
        if (hasError) {
            ToastUtils.show(R.string.api_404_error)
            finish()
        } else {
            feedItemId = feedId!!
            if (FeedCache.getInstance().getCache()[feedItemId] != null) {
                feed = FeedCache.getInstance().getCache()[feedItemId] as Feed
            } else {
                hasError = true
                ToastUtils.show(R.string.api_404_error)
                finish()
            }
        }
        channelId = if (savedInstanceState == null) {
            intent.getStringExtra("channel_id")
        } else {
            savedInstanceState.getString("channel_id")
        }
        profileId = if (savedInstanceState == null) {
            intent.getStringExtra("profile_id")
        } else {
            savedInstanceState.getString("profile_id")
        }
        location = if (savedInstanceState == null) {
            intent.getStringExtra("location")
        } else {
            savedInstanceState.getString("location")
        }
        binding = DataBindingUtil.setContentView<WebViewScreenBinding>(
            this,
            R.layout.activity_feed_webview
        )
        super.onCreate(savedInstanceState)
        // Past this point feed is assumed set; on a failed lookup it is not, so everything below
        // is skipped.
        if (hasError) return
        acknowledgementViewModel = ViewModelProvider(this).get(AcknowledgementViewModel::class.java)
        val likeActions = FeedCardActions(this, profileId, channelId, location, disposables)
        // Welcome videos get no action bar and no repository observer.
        if (!isWelcomeVideo(feed.getInternalContent())) {
            updateAcknowledgementStatus(true)
            // The Compose bar reads AcknowledgementViewModel; each callback object receives the
            // same likeActions and this activity.
            binding?.mComposeView?.setContent {
                AcknowledgementActionBar(
                    acknowledgementViewModel,
                    Modifier.padding(dimensionResource(R.dimen.mini_padding)),
                    onLikeClicked = FlagFeedCallback(likeActions, this),
                    onTranslateClicked = { shownFeed: Feed, context: Context ->
                        likeActions.translateFeed(shownFeed, context, onDone = null)
                    },
                    onCommentClick = ShareFeedCallback(likeActions, this),
                    onBookmarkClicked = ReportFeedCallback(likeActions, this),
                    onShareClicked = OpenFeedCallback(likeActions, this),
                    onMoreOptionsClicked = OverflowMenuCallback(likeActions, this),
                    onLikeCountClicked = DeleteFeedCallback(likeActions, this),
                    backgroundColor = Color.Black,
                    onAcknowledgementClicked = HideFeedCallback(likeActions, this)
                )
            }
            // Each non-null emission replaces feed and reports its status with the default false.
            feedRepository.observeFeed(feed.getFeedItemId()).observe(
                this
            ) { feed ->
                feed?.let {
                    this.feed = it
                    updateAcknowledgementStatus()
                }
            }
        }
        startTime = System.currentTimeMillis()
    }

    override fun onShowCustomView(
        videoView: View,
        callback: WebChromeClient.CustomViewCallback
    ) {
        // The video fills the coordinator while the content and app bar are hidden until
        // hideCustomView.
        val param: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        videoView.setLayoutParams(param)
        customView = videoView
        binding?.mCoordinator?.addView(videoView)
        binding?.mContainer?.setVisibility(View.GONE)
        binding?.mAppBar?.setVisibility(View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<String>) {
        if (event.type == AssistantEvent.AssistantEventType.TODO) {
            var hasError = event.payload.isNullOrBlank()
            if (hasError) {
                ToastUtils.show(R.string.api_404_error)
                updateAcknowledgementStatus()
            } else {
                feed.getAttributes()?.getAcknowledgement()?.acknowledgedAt = event.payload
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the ones onCreate reads back.
        outState.putString("feed_id", feedItemId)
        outState.putString("channel_id", channelId)
        outState.putString("profile_id", profileId)
        outState.putString("location", location)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Evicts every FeedCache entry, not just this item, so later lookups by id miss until the
        // cache is filled again.
        FeedCache.getInstance().getCache().evictAll()
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Any resume after the first one following loadContent reloads the welcome-video HTML, for
        // example after returning from another app.
        if (!skipNextResume) {
            val internalContent = feed.getInternalContent()
            if (internalContent != null && isWelcomeVideo(internalContent)) {
                webView.loadData(internalContent, "text/html", "utf-8")
            }
        }
        skipNextResume = false
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onStop() {
        if (trackingActive) {
            NetworkUtils.stopTracking()
        }
        if (feed.getAttributes().contentType == SubmissionType.ARTICLE) {
            val contentHeight = webView.getContentHeight()
            val displayDensity = resources.displayMetrics.density
            // Content height is in CSS pixels; multiplying by density and scaleY converts it to
            // screen pixels.
            val scaledContentHeight = contentHeight * displayDensity * webView.getScaleY()
            val contentHeightConsumed: Float
            val totalContentHeight: Float
            // Worked example: density 2, content height 1000, scaleY 1, view height 800 gives 2000
            // scaled. After scrolling to 600, total is 2000−800−2=1198 and the result is "0-50".
            // If never scrolled, it is 800/2000, giving "0-40".
            if (maxScrollY > 0) {
                totalContentHeight = scaledContentHeight - webView.getHeight() - displayDensity
                contentHeightConsumed = Math.max(webView.getScrollY(), maxScrollY).toFloat()
            } else {
                totalContentHeight = scaledContentHeight
                contentHeightConsumed = webView.getHeight().toFloat()
            }
            // Capped at 100. It is NaN only for 0/0 (for example an empty page with zero height),
            // and that case skips the scroll event.
            val position = min(contentHeightConsumed / totalContentHeight, 1.0f) * 100
            if (!position.isNaN()) {
                ContentAnalytics.trackArticleScroll(feedItemId, "0-" + position.roundToInt(), scrollCount)
            }
            // Seconds since onCreate as a float, so 12500 ms becomes 12.5.
            ContentAnalytics.trackArticleViewDuration(feedItemId, (System.currentTimeMillis() - startTime) / 1000f)
        }
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            feedItemId: String?,
            channelId: String?,
            profileId: String?,
            position: String?,
            location: String?,
            html: String?,
            title: String?,
            url: String?
        ): Intent {
            // Of these extras, onCreate here reads feed_id, channel_id, profile_id and location.
            val intent = Intent(context, FeedWebViewActivity::class.java)
            intent.putExtra("feed_id", feedItemId)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("location", location)
            intent.putExtra("extra_html", html)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", url)
            intent.putExtra("position", position)
            return intent
        }
    }
}
