/*
 * Handles the taps on a feed card: opening, bookmarking, liking, sharing, commenting, translating
 * and navigating to topics, likes lists and author profiles. Each action first checks its own
 * guards, such as an attached activity, network availability, guest rules or a gate on the shared
 * mEventQueue throttle. It then records a ContentAnalytics or Analytics event, updates local state
 * through the FeedActions repository, FeedCache or CacheManager, and queues background API jobs on
 * the job manager. The injected collaborators are filled in during construction, so every public
 * method can use them once the object exists. The Compose functions at the end draw the submit,
 * dismiss and action buttons and the error banner of question cards.
 */
package activityfeed.likebutton

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import app.analytics.FeedImageAnalytics
import app.feature.EventThrottle
import app.cache2.FeedCache
import app.feature.NetworkUtils
import app.feature.ProfileUtils
import app.feed4.FeedHelper
import app.imageupload.AcknowledgeNotificationJob
import app.imageupload.BookmarkContentJob
import app.imageupload.ContentViewedJob
import app.imageupload.LikeContentJob
import app.route.Route
import app.route.RouteParser
import logging.Logger
import json.JsonUtils
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.model.feed.SolsaRelInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity
import com.weldatra.advodroid.AppConstants.ContentAction
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.AppConstants.ShareSource
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.cgdb.android.googleplay.R
import submission.ToastUtils
import submission.ViewUtils
import feed3.FeedActions
import analytics.Analytics
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import jobqueue.ApiJobManagerHandler
import app.core.SessionStore as CoreSessionStore
import launch.ContentLaunchHelper
import javax.inject.Inject
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import callbacks.Consumer
import app.feed.cards.QuestionCardModel
import app.core.LandingAssets
import app.feature.getDimensionDp

/**
 * activity may be null: openFeed then does nothing and openComments starts its screen from the
 * passed context instead. When disposables is null, each disposables?.add(...) call skips its
 * argument entirely, so the bookmark, like and translate repository calls never run.
 * cardSubLocation only changes the analytics and launch location in launchFeedItem.
 */
class FeedCardActions(
    private val activity: Activity?,
    private val source: String?,
    private val section: String?,
    private val location: String?,
    private val disposables: CompositeDisposable?,
    private val cardSubLocation: ContentSource = ContentSource.DEFAULT
) {
    /**
     * The four lateinit fields are assigned by inject in init; reading one before injection
     * completes would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mEventQueue: EventThrottle

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mFeedsActionRepository: FeedActions

    /**
     * postUpdate feeds this; nothing in this class reads it. Because postValue is used, several
     * updates posted before the main thread runs are merged, and observers see only the last one.
     */
    val updates = MutableLiveData<String>()

    /** Id of the feed item whose video plays inline; the other cards pause theirs. */
    private val playingVideoFeedId = MutableLiveData<String>()

    init {
        // Must stay first so the injected fields are set before any method uses them.
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    /**
     * Uses LiveData.value, so it has to be called on the main thread; observers of
     * currentVideoFeedId receive the new id.
     */
    fun onVideoPlaying(feedId: String) {
        playingVideoFeedId.value = feedId
    }

    fun currentVideoFeedId(): LiveData<String> = playingVideoFeedId

    /**
     * A null id is ignored; postValue makes this callable from any thread.
     */
    fun postUpdate(feedItem: String?) {
        feedItem?.let { updates.postValue(it) }
    }

    /**
     * Null items are ignored. The throttle gate is only consumed when the acknowledge button is
     * enabled, because && short-circuits. A job is queued only if the acknowledgement action
     * carries a request, with its endpoint and method.
     */
    fun acknowledgeFeed(feedItem: Feed?) {
        feedItem?.let {
            if (it.enableAcknowledgeButton() && mEventQueue.shouldFire(EventThrottle.eventOne)) {
                val ackAction = it.getAttributes().acknowledgement.action
                ackAction?.request?.let { request ->
                    mApiJobManagerHandler.getJobManager().addJobInBackground(
                        AcknowledgeNotificationJob(
                            request.endpoint,
                            request.method,
                            AssistantEvent.AssistantEventType.TODO,
                            it
                        )
                    )
                }

                // Runs for ARTICLE items even when no acknowledge request existed and no job was
                // queued.
                if (it.getAttributes().contentType == SubmissionType.ARTICLE) {
                    ContentAnalytics.trackAcknowledge(
                        it.id,
                        it.feedItemId,
                        it.attributes.contentType.label
                    )
                }
            }
        }
    }

    /**
     * Flips the current state: isBookmarked false gives shouldBookmarkContent true, the
     * "ADV:Bookmark:tap" event and the bookmark announcement; true gives the unbookmark pair. No
     * network or throttle check is made. The order is analytics, announcement, local repository
     * update, then the background job.
     */
    fun toggleBookmark(feedItem: Feed, position: Int) {
        val shouldBookmarkContent = !feedItem.getAttributes().isBookmarked
        var eventName =
            if (shouldBookmarkContent) "ADV:Bookmark:tap" else "ADV:Unbookmark:tap"
        var accessibilityText =
            if (shouldBookmarkContent) WeldaTraApplication.getInstance()
                .getString(R.string.bookmark) else WeldaTraApplication.getInstance()
                .getString(R.string.unbookmark)
        ContentAnalytics.trackReaction(
            ContentEventData(
                location,
                eventName,
                feedItem.id,
                feedItem.feedItemId,
                section,
                null,
                position.toString(),
                source,
                feedItem.isFeatured
            )
        )
        // The announcement is built on every call but only sent when the accessibility manager
        // exists and is enabled.
        val message = AccessibilityEvent.obtain()
        message.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        message.text.add(accessibilityText)

        val accessibilityManager =
            WeldaTraApplication.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        accessibilityManager?.let {
            if (it.isEnabled) {
                it.sendAccessibilityEvent(message)
            }
        }

        // The repository call runs only when disposables is non-null, since the safe call skips
        // evaluating the argument.
        disposables?.add(
            mFeedsActionRepository.bookmarkFeed(
                feedItem.getAttributes().feedItemId,
                shouldBookmarkContent, feedItem
            ).subscribe()
        )
        // The job takes the program and session ids as they are at call time, the feed serialized
        // to JSON and the position as a string.
        mApiJobManagerHandler.getJobManager().addJobInBackground(
            BookmarkContentJob(
                CoreSessionStore.getProgramId(),
                CoreSessionStore.getSessionId(),
                feedItem.getAttributes().feedItemId,
                feedItem.getAttributes().id,
                shouldBookmarkContent,
                JsonUtils.toJson(feedItem), position.toString(), location, source, section
            )

        )

    }

    /**
     * Steps run in a fixed order: no activity means nothing happens. Archived and draft items are
     * handled before the network and throttle checks, so those two paths work offline and do not
     * consume a throttle gate.
     */
    fun openFeed(
        feed: Feed,
        position: Int,
        selectedPosition: Int = 0
    ) {
        if (activity == null) return
        ViewUtils.hideKeyboard(activity)
        val publicationState = feed.getAttributes().getPublicationState()

        // StringUtils.equals is null-safe, so a null publication state matches neither "archived"
        // nor "draft_in_progress" and falls through to the normal open path.
        if (StringUtils.equals("archived", publicationState)) {
            EventBus.getDefault().post(PostNotPublishedEvent(R.string.post_has_been_archived))
            return
        }
        // Drafts reopen the submission editor with their content type and full attributes instead
        // of the viewer.
        if (StringUtils.equals("draft_in_progress", publicationState)) {
            val submitActivityIntent = Intent(activity, SubmitContentActivity::class.java)
            submitActivityIntent.putExtra("submit_content_type", feed.attributes.contentType)
            submitActivityIntent.putExtra(
                "submit_content_attributes",
                feed.getAttributes()
            )
            activity.startActivity(submitActivityIntent)
            return
        }

        // The throttle gate is consulted only when the network check passes, because || stops at
        // the first true operand.
        if ((!NetworkUtils.isNetworkAvailable(
                activity, true,
                false
            )) || (!mEventQueue.shouldFire(EventThrottle.eventOne))
        ) {
            return
        }

        // The item is marked opened before ContentLaunchHelper decides whether the launch is
        // allowed, so it stays marked even if launchFeedItem sends no analytics.
        mCacheManager.markAsOpened(feed.getAttributes().id)
        var tab = ""

        // The tab label depends on the host: MainActivity supplies its currentTab,
        // ZenmeLinActivity gives "channel", DeepLinkingActivity gives "DEEPLINK_VIEW", and any
        // other host gives an empty string.
        activity.let {
            tab = if (it is MainActivity) {
                it.currentTab
            } else if (it is ZenmeLinActivity) {
                "channel"
            } else if (it is DeepLinkingActivity) {
                "DEEPLINK_VIEW"
            } else {
                ""
            }
        }

        // Notes launch without the type-specific analytics below; every other type reaches the
        // same launchFeedItem call afterwards.
        if (feed.getAttributes().getContentType() == SubmissionType.NOTE) {
            launchFeedItem(tab, position, feed, selectedPosition)
            return
        }

        // The comparison ignores case, so a type of "WELCOME_VIDEO" also counts; the image tap
        // records which image index was selected.
        if (StringUtils.equalsIgnoreCase(feed.getType(), "welcome_video")) {
            Analytics.trackEvent("ADV:WelcomeVideo:Play:tap")
        } else if (StringUtils.equalsIgnoreCase(feed.getType(), "content_image")) {
            FeedImageAnalytics.trackMultiImageTap(feed, selectedPosition)
        }
        launchFeedItem(tab, position, feed, selectedPosition)

    }

    /**
     * Checks only the throttle, not the network. The deep link is the EXPLORE type URL followed by
     * "/" and the channel id, so an id of "42" gives a path ending in "/42".
     */
    fun openTopic(
        context: Context,
        feed: Feed,
        channelInfo: SolsaRelInfo,
        position: Int
    ) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return
        val intent = DeeplinkHandler.createIntent(context).apply {
            data = Uri.parse(
                RouteParser.buildTypeUrl(
                    Route.RouteType.EXPLORE,
                    null
                ) + "/" + channelInfo.id
            )
        }
        context.startActivity(intent)
        // setContentId is called twice; the later call wins, so the event carries feed.id. The
        // profile id field is filled from source.
        ContentAnalytics.trackContentClick(
            ContentEventData(
                location,
                "ADV:ContentCard:TopicPill:tap",
                position.toString()
            ).setLocation(location).setSolsaRelId(channelInfo.id).setChannelName(
                channelInfo.name
            ).setContentId(null).setPosition(position.toString()).setProfileId(
                source
            ).setFeedItemId(feed.feedItemId).setFeatured(feed.isFeatured)
                .setContentId(feed.id)
        )

    }

    /**
     * Checks the eventTwo throttle gate, then the guest rule. The feed is stored in FeedCache
     * under its attributes id before the comments screen starts.
     */
    fun openComments(
        context: Context,
        feed: Feed,
        position: Int
    ) {

        if (!mEventQueue.shouldFire(EventThrottle.eventTwo)) return

        if (!ProfileUtils.handleGuestAction(ContentEvent.COMMENTS)) return
        FeedCache.getInstance().getFeedMap().put(feed.getAttributes().id, feed)
        // Without an activity the screen starts from the plain context and no result comes back.
        // With one, startActivityForResult delivers the result with request code 1234 to that
        // activity.
        if (activity == null) {
            context.startActivity(
                CommentsWebViewActivity.createIntent(
                    context,
                    feed.getAttributes().id,
                    feed.getAttributes().feedItemId,
                    "", "",
                    "", ""
                )
            )
        } else {
            activity?.startActivityForResult(
                CommentsWebViewActivity.createIntent(
                    context,
                    feed.getAttributes().id,
                    feed.getAttributes().feedItemId,
                    "", "",
                    "", ""
                ), 1234
            )
        }
        ContentAnalytics.trackReaction(
            ContentEventData()
                .setLocation(location)
                .setEventName("ADV:Comment:tap")
                .setContentId(feed.id)
                .setFeedItemId(feed.feedItemId)
                .setSolsaRelId(section)
                .setPosition(position.toString())
                .setProfileId(source)
        )
    }

    /**
     * Applies no throttle, network or guest checks. The announcement, the analytics reaction type
     * ("like" or "unlike"), the repository update and the background job all follow doLike.
     */
    fun reactToFeed(
        doLike: Boolean,
        feedItem: Feed,
        position: Int
    ) {
        val message = AccessibilityEvent.obtain()
        message.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        if (doLike) {
            message.text.add(WeldaTraApplication.getInstance().getString(R.string.liked))
        } else {
            message.text.add(WeldaTraApplication.getInstance().getString(R.string.unlike))
        }
        val accessibilityManager =
            WeldaTraApplication.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        accessibilityManager?.let {
            if (it.isEnabled) {
                it.sendAccessibilityEvent(message);
            }
        }
        val reactionType = if (doLike) "like" else "unlike"
        // The reaction count is read through FeedHelper.getLikeCount before likeFeed is called, so
        // it reflects the item as it was at tap time.
        ContentAnalytics.trackReaction(
            ContentEventData().setLocation(
                location
            ).setEventName(
                "ADV:Reaction:tap"
            ).setContentId(feedItem.id)
                .setFeatured(feedItem.isFeatured)
                .setFeedItemId(feedItem.feedItemId)
                .setSolsaRelId(section)
                .setPosition(position.toString())
                .setProfileId(source)
                .setReactionType(reactionType)
                .setReactionCount(FeedHelper.getLikeCount(feedItem).toString())

        )
        // Attributes are read with safe calls here, so a missing attributes object sends a null
        // feedItemId to the repository and to the job.
        disposables?.add(
            mFeedsActionRepository.likeFeed(feedItem.getAttributes()?.feedItemId, doLike, feedItem)
                .subscribe()
        )

        // Unlike BookmarkContentJob, this job receives the position as an Int rather than a
        // string.
        mApiJobManagerHandler.getJobManager().addJobInBackground(
            LikeContentJob(
                CoreSessionStore.getProgramId(),
                CoreSessionStore.getSessionId(),
                feedItem.getAttributes()?.feedItemId, feedItem.getAttributes()?.id, doLike,
                JsonUtils.toJson(feedItem), position, location, source, section
            )

        )

    }

    /**
     * Three gates are checked in order (network, then throttle, then guest rule), and each is
     * reached only if the one before it passed. The list opens with the current like count and the
     * session's profile id.
     */
    fun openLikesList(
        feedItem: Feed,
        context: Context
    ) {
        if ((!NetworkUtils.isNetworkAvailable(context, true, false)) ||
            (!mEventQueue.shouldFire(EventThrottle.eventOne)) ||
            (!ProfileUtils.handleGuestAction(ContentEvent.LIKES_LIST))
        ) {
            return
        }
        context.startActivity(
            ContentListActivity.newFeedIntent(
                context, feedItem.feedItemId, feedItem.id, ContentAction.LIKE,
                FeedHelper.getLikeCount(feedItem).toString(), CoreSessionStore.getProfileId()
            )
        )
    }

    /**
     * Only records the analytics event after the throttle gate passes; this method does no
     * navigation.
     */
    fun openMoreTopics(feed: Feed, position: Int) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return
        ContentAnalytics.trackContentClick(
            ContentEventData(
                location,
                "ADV:ContentCard:MoreTopics:tap",
                position.toString()
            ).setLocation(location).setContentId(null).setPosition(position.toString())
                .setProfileId(
                    source
                ).setFeedItemId(feed.feedItemId).setFeatured(feed.isFeatured)
                .setContentId(feed.id)
        )
    }

    /**
     * Needs the network and passes the guest rule for SHARE. cacheFeed depends on a throttle gate,
     * but the share itself goes ahead either way, because shareFeedItem caches the item and marks
     * it opened on its own.
     */
    fun shareFeed(feedItem: Feed, context: Context, position: Int) {
        if (NetworkUtils.isNetworkAvailable(context, true, false) && ProfileUtils.handleGuestAction(
                ContentEvent.SHARE
            )
        ) {
            cacheFeed(feedItem)
            shareFeedItem(feedItem, ShareSource.SHARE_DRAWER, context, position.toString())
            ContentAnalytics.trackReaction(
                ContentEventData(
                    location,
                    "ADV:ShareButton:tap",
                    feedItem.id,
                    feedItem.feedItemId,
                    section,
                    null,
                    position.toString(), source, feedItem.isFeatured
                )
            )
        }
    }

    /**
     * Does nothing when the author id is null or empty. The intent is built from the application
     * instance and gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * from a non-Activity context. A null position is tracked as null.
     */
    fun openAuthorProfile(
        context: Context,
        feed: Feed,
        position: Int?
    ) {
        if (StringUtils.isNotEmpty(
                feed.getAttributes().getAuthorId()
            )
        ) {
            val intent = UserProfileActivity.createIntent(
                WeldaTraApplication.getInstance(), feed
                    .getAttributes().authorId
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

            Analytics.builder()
                .put("location", location)
                .put("content_id", feed.id)
                .put("feed_item_id", feed.feedItemId)
                .put("profile_id", feed.attributes.authorId)
                .put("position", position?.toString())
                .track("ADV:ContentCard:Avatar:tap")


        }
    }

    /**
     * Network is checked first, then the eventTwo throttle gate. The request asks for the opposite
     * of the current state: isTranslated false fetches the translated item. The success path posts
     * an UpdateFeedItemEvent; the error path cancels the dialog, calls onDone and shows a toast.
     */
    fun translateFeed(
        feedItem: Feed,
        context: Context,
        showDialog: Boolean = true,
        onDone: (() -> Unit)?
    ) {

        if (!NetworkUtils.isNetworkAvailable(context, true, false)) return

        if (!mEventQueue.shouldFire(EventThrottle.eventTwo)) return
        // The dialog is created on every call but only shown, and later cancelled, when showDialog
        // is true.
        val dialog = ProgressDialog(context)
        if (showDialog) {
            dialog.setMessage(context.getString(R.string.awaiting_awesomeness))
            dialog.show()
        }

        val translate = !feedItem.getAttributes().isTranslated

        ContentAnalytics.trackReaction(
            ContentEventData()
                .setLocation(location)
                .setEventName(
                    if (translate) "ADV:ContentCard:translate" else "ADV:ContentCard:untranslate"
                )
                .setContentId(feedItem.id)
                .setFeedItemId(feedItem.feedItemId)
                .setSolsaRelId(
                    section
                )
                .setFeatured(feedItem.isFeatured)
                .setProfileId(source)
        )

        // The fetch runs on the IO scheduler. Results come back on the main thread, which the
        // dialog cancel, the EventBus post and the toast all rely on.
        disposables?.add(
            mFeedsActionRepository.fetchFeed(feedItem.getAttributes().id, translate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onFeedTranslated(showDialog, dialog, it)
                }, {
                        throwable -> onTranslateError(showDialog, dialog, onDone, throwable)
                })
        )

    }

    /**
     * s is the tab label and i the card position as passed by openFeed. The adjusted location is
     * used for the launch; analytics map it back to a profile-specific location.
     */
    private fun launchFeedItem(
        s: String,
        i: Int,
        feedItem: Feed,
        selectedPosition: Int
    ) {
        // Cards shown inside the profile's recent or bookmark list open with that list's location
        var adjustedLocation = location
        // Applies only when the card is not DEFAULT and location equals the profile location for
        // source. For example, RECENT gives "recent_activity", BOOKMARK gives "bookmarks", and any
        // other value keeps location.
        if (cardSubLocation != ContentSource.DEFAULT && StringUtils.equalsIgnoreCase(
                location,
                Analytics.profileLocation(source)
            )
        ) {
            adjustedLocation = if (cardSubLocation == ContentSource.RECENT)
                "recent_activity" else if (cardSubLocation == ContentSource.BOOKMARK) "bookmarks" else location
        }

        val allowClick = ContentLaunchHelper.launch(
            activity,
            s,
            i,
            feedItem,
            section,
            feedItem.isCurrentlyFeatured,
            source,
            adjustedLocation, selectedPosition
        )
        // A false result from ContentLaunchHelper.launch skips both the card-tap analytics and the
        // viewed job.
        if (allowClick) {
            var eventLocation = location
            // "recent_activity" is reported as Analytics.recentActivityLocation(source) and
            // "bookmarks" as "personal_profile_bookmark"; an unchanged location is reported as is.
            if (!StringUtils.equalsIgnoreCase(adjustedLocation, location)) {
                if (StringUtils.equalsIgnoreCase(adjustedLocation, "recent_activity"))
                    eventLocation = Analytics.recentActivityLocation(source)
                else if (StringUtils.equalsIgnoreCase(adjustedLocation, "bookmarks"))
                    eventLocation = "personal_profile_bookmark"
            }
            ContentAnalytics.trackReaction(
                ContentEventData(
                    eventLocation,
                    "ADV:ContentCard:tap",
                    feedItem.id,
                    feedItem.feedItemId,
                    section,
                    null,
                    i.toString(),
                    source,
                    feedItem.isFeatured
                )
            )
            // The viewed job is queued only for items not yet viewed whose publication state is
            // exactly "published". It receives the raw location, not the adjusted or event
            // location.
            if ((!feedItem.getAttributes().isViewed) &&
                StringUtils.equals(feedItem.getAttributes().publicationState, "published")
            ) {
                mApiJobManagerHandler.getJobManager().addJobInBackground(
                    ContentViewedJob(
                        CoreSessionStore.getProgramId(),
                        CoreSessionStore.getSessionId(),
                        feedItem.id,
                        feedItem.feedItemId,
                        JsonUtils.toJson(feedItem), i.toString(), location, source, section
                    )
                )
            }
        }
    }

    /**
     * Performs no network, guest or throttle checks itself; shareFeed runs those before calling
     * it. The feed is cached and marked opened before the share activity starts.
     */
    fun shareFeedItem(
        feedItem: Feed,
        type: ShareSource,
        context: Context,
        position: String
    ) {
        val intent = ShareIntentBlankActivity.createShareIntent(
            context, feedItem.id, section, type, location, position,
            source
        )

        FeedCache.getInstance().getFeedMap().put(feedItem.getAttributes().id, feedItem)
        mCacheManager.markAsOpened(feedItem.getAttributes().id)
        context.startActivity(intent)

    }

    /**
     * Items with a null or empty id are not cached; otherwise any entry with the same id is
     * removed and then replaced.
     */
    private fun updateCachedFeed(it: Feed) {
        val cache = FeedCache
        if (!StringUtils.isEmpty(it.getAttributes().id)) {
            cache.getInstance().getFeedMap().remove(it.getAttributes().id)
            cache.getInstance().getFeedMap().put(it.getAttributes().id, it)
        }
    }

    /**
     * The cache update and the opened mark happen only when the eventOne throttle gate passes.
     */
    private fun cacheFeed(feed: Feed) {
        if (mEventQueue.shouldFire(EventThrottle.eventOne)) {
            updateCachedFeed(feed)
            mCacheManager.markAsOpened(feed.getAttributes().id)
        }
    }

    /**
     * These helpers use only their parameters, so the dialog and callback are passed in explicitly
     * by translateFeed.
     */
    companion object {
        private fun onFeedTranslated(
            showDialog: Boolean,
            dialog: ProgressDialog,
            it: Feed
        ) {
            Logger.log("feed translated")

            // Subscribers receive the translated feed as JSON, tagged with the TRANSLATE event and
            // the flag true.
            EventBus.getDefault().post(
                UpdateFeedItemEvent(
                    ContentEvent.TRANSLATE, JsonUtils.toJson(it),
                    true
                )
            )
            if (showDialog)
                dialog.cancel()
        }

        /**
         * Every error is handled the same way: the dialog is cancelled if it was shown, then
         * onDone is invoked, then the api_404_error toast is shown, whatever the throwable was.
         */
        private fun onTranslateError(
            showDialog: Boolean,
            dialog: ProgressDialog,
            onDone: (() -> Unit)?,
            it: Throwable
        ) {
            if (showDialog)
                dialog.cancel()
            onDone?.invoke()

            ToastUtils.show(R.string.api_404_error)
        }
    }

}

/**
 * Submit is always drawn. Dismiss is drawn only for a non-null, unanswered model, and both buttons
 * are disabled while isLoading. With a null model the submit tap does nothing. The submit and
 * dismiss callbacks forward their flags to the showProcess and showError consumers.
 */
@Composable
fun SubmitButtons(
    model: QuestionCardModel?,
    isLoading: Boolean,
    showError: Consumer<Boolean>,
    showProcess: Consumer<Boolean>,
) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth()) {
        Button(
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(LandingAssets.getPrimaryColor(context)),
                contentColor = MaterialTheme.colors.onPrimary,
            ),
            modifier = Modifier.weight(1f).height(getDimensionDp(R.dimen.feed_card_button_height)),
            onClick = {
                model?.submit(context, { showProcess.accept(it) }, { showError.accept(it) })
            },
            enabled = !isLoading,
        ) {
            Text(text = stringResource(R.string.submit))
        }
        // The second button, dismissing the question, is only offered while it is unanswered.
        if (model != null && !model.isAnswered()) {
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.card_save_editor_background_color),
                    contentColor = MaterialTheme.colors.onPrimary,
                ),
                modifier = Modifier
                    .weight(1f)
                    .height(getDimensionDp(R.dimen.feed_card_button_height))
                    .padding(start = getDimensionDp(R.dimen.medium_padding)),
                onClick = { model.dismiss(context) { showProcess.accept(it) } },
                enabled = !isLoading,
            ) {
                Text(text = stringResource(R.string.dismiss))
            }
        }
    }
}

/**
 * Draws nothing unless isSuccess is true. On every composition where it is true, onSuccess
 * receives false, even when text is null and no row is shown.
 */
@Composable
fun ErrorBanner(text: String?, isSuccess: Boolean, onSuccess: Consumer<Boolean>?) {
    if (isSuccess) {
        onSuccess?.accept(false)
        if (text != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(getDimensionDp(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = colorResource(R.color.post_submission_failure),
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(getDimensionDp(R.dimen.mini_half_padding)),
                    color = colorResource(R.color.post_submission_failure),
                )
            }
        }
    }
}

/**
 * Full-width button in the landing primary colour. It is disabled while isLoading, and a null
 * onClick leaves it enabled but makes taps do nothing.
 */
@Composable
fun ActionButton(text: String, onClick: (() -> Unit)?, isLoading: Boolean) {
    Button(
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(LandingAssets.getPrimaryColor(LocalContext.current)),
            contentColor = MaterialTheme.colors.onPrimary,
        ),
        modifier = Modifier.fillMaxWidth().height(getDimensionDp(R.dimen.feed_card_button_height)),
        enabled = !isLoading,
        onClick = { onClick?.invoke() },
    ) {
        Text(
            text = text,
            fontSize = MaterialTheme.typography.button.fontSize,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.white),
        )
    }
}
