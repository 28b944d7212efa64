/*
 * Handles clicks on the secondary toolbar of a Custom Tab that shows a feed item, and builds that
 * toolbar. The companion builds RemoteViews from a cached Feed, lists the clickable view ids and
 * wraps each click in a broadcast PendingIntent back to this receiver. onReceive reads the feed
 * id, source and clicked view id from that broadcast and finds the Feed in FeedCache. It then
 * either rebuilds the toolbar or runs the like, comment, bookmark, share, overflow or acknowledge
 * action. Actions change the cached Feed in place, post an UpdateFeedItemEvent, log analytics and
 * queue background jobs.
 */
package com.weldatra.advodroid.customtabs

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.RemoteViews

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.ReactionCounts
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.cgdb.android.googleplay.R

import app.hilt.receiver.CustomTabsManager
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import app.core.LandingAssets
import app.core.SessionStore
import app.feature.EventThrottle
import app.cache2.FeedCache
import app.feature.ProfileUtils
import app.feature.NetworkUtils
import app.feed4.FeedHelper
import app.imageupload.AcknowledgeNotificationJob
import app.imageupload.BookmarkContentJob
import app.imageupload.LikeContentJob
import feed3.FeedRepository
import jobqueue.ApiJobManagerHandler
import compat.PendingIntentFlagHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import json.JsonUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Receiver for toolbar broadcasts; its injected members are only usable after onReceive has called
 * inject, so any access before that throws.
 */
class CustomTabBroadcastReceiver : BroadcastReceiver() {

    /**
     * Feed resolved for the current broadcast; resolveFeed fills it only while it is still null,
     * so once set it is reused rather than looked up again.
     */
    private var feed: Feed? = null

    @Inject
    lateinit var mFeedRepository: FeedRepository

    @Inject
    lateinit var mGlobalCompositeDisposable: CompositeDisposable

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mEventQueue: EventThrottle

    /**
     * Looks up the Feed in FeedCache by the FEED_ID extra that createActionIntent stores, and
     * returns the field unchanged when it is already set or the intent has no extras. A missing id
     * or a cache miss leaves it null.
     */
    fun resolveFeed(intent: Intent): Feed? {
        val bundle = intent.extras
        if (feed == null && bundle != null) {
            val feedId = bundle.getString("com.weldatra.advodroid.customtabs.FEED_ID")
            if (feedId != null) {
                feed = FeedCache.instance.cache[feedId]
            }
        }
        return feed
    }

    /**
     * Handles one toolbar broadcast: source 2 with a live session only rebuilds the toolbar, while
     * source 1 with a data URL acts on the clicked view. Any other mix of source, session and URL
     * does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Every value read below comes from extras, so a broadcast without any is dropped before
        // injection or lookup.
        if(intent.extras == null) {
            return
        }
        val url = intent.dataString
        feed = resolveFeed(intent)
        val bundle = intent.extras

        // Injection runs here, after the early return, so the lateinit fields below are only
        // touched on broadcasts that will be handled.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        val location = intent.getStringExtra("location")
        val position = intent.getStringExtra("position")
        val profileId = intent.getStringExtra("profile_id")
        val source = intent.getIntExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", -1)
        // The clicked view id defaults to -1 when absent, and -1 matches no branch of the when
        // below.
        val clickedId = intent.getIntExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", -1)

        val session = CustomTabsManager.obtain()?.getSession()
        var feedId: String? = null

        // Source 1 is what createActionIntent sets for clicks on the custom tab toolbar
        if (session != null && source == 2) {
            // Rebuild path: dispatchFeedAction looks the feed up in the cache again by this id and
            // replaces the toolbar views, so it shows the latest like and bookmark state.
            feedId = feed?.attributes?.id
            dispatchFeedAction(feedId, bundle?.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), position, location, profileId)
        } else if (url != null && source == 1) {
            // With no cached feed there is nothing to act on, so the click is ignored; after this
            // point feed is non-null, which the !! uses rely on.
            feed = feed ?: return

            when (clickedId) {
                R.id.like_container -> {
                    if (ProfileUtils.handleGuestAction(AppConstants.ContentEvent.LIKE)) {
                        // When reactionCounts is missing, an empty ReactionCounts is attached and
                        // counting starts from 0, so the writes through reactionCounts!! below
                        // cannot hit null.
                        var likeCounts = feed!!.attributes.reactionCounts?.likes ?: run {
                            feed!!.attributes.reactionCounts = ReactionCounts()
                            0
                        }

                        // Toggles the like locally before anything is sent: for example, 5 likes
                        // while liked becomes 4 and not liked, and 5 while not liked becomes 6 and
                        // liked.
                        if (feed!!.attributes.isLiked) {
                            likeCounts -= 1
                            feed!!.attributes.reactionCounts!!.likes = likeCounts
                            feed!!.attributes.isLiked = false
                        } else {
                            likeCounts += 1
                            feed!!.attributes.reactionCounts!!.likes = likeCounts
                            feed!!.attributes.isLiked = true
                        }

                        // Built after the toggle, so the reaction type and count report the new
                        // state, not the one the user tapped on.
                        val likeContentEventData = ContentEventData()
                                .setLocation(location)
                                .setEventName("ADV:Reaction:tap")
                                .setContentId(feed!!.id)
                                .setFeatured(feed!!.isFeatured)
                                .setFeedItemId(feed!!.feedItemId)
                                .setSolsaRelId(intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"))
                                .setPosition("-1")
                                .setProfileId(profileId)
                                .setReactionType(if (feed!!.attributes.isLiked) "like" else "unlike")
                                .setReactionCount(FeedHelper.getLikeCount(feed!!).toString())

                        ContentAnalytics.trackReaction(likeContentEventData)
                        // Other screens get the changed item as JSON; the event carries the LIKE
                        // type so they know which field moved.
                        EventBus.getDefault().post(UpdateFeedItemEvent(AppConstants.ContentEvent.LIKE, JsonUtils.toJson(feed!!), true))

                        // The job takes an Int position, so the string extra is parsed: "12" gives
                        // 12, while null or "abc" both give 0.
                        val pos = try {
                            position?.toInt() ?: 0
                        } catch (e: NumberFormatException) {
                            0
                        }

                        // The repository call is held in the shared CompositeDisposable, and the
                        // job below also sends the like with the same ids and state.
                        mGlobalCompositeDisposable.add(mFeedRepository.likeFeed(feed!!.attributes.feedItemId, feed!!.attributes.isLiked, feed!!).subscribe())

                        mApiJobManagerHandler.getJobManager().addJobInBackground(LikeContentJob(SessionStore.getProgramId(), SessionStore.getSessionId(), feed!!.attributes.feedItemId, feed!!.attributes.id, feed!!.attributes.isLiked, JsonUtils.toJson(feed!!), pos, location, profileId, intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")))
                    }
                }
                R.id.comments_container -> {
                    // The throttle check comes before the guest check, so taps that come too
                    // quickly after one another are dropped without any guest prompt.
                    if (mEventQueue.shouldFire(EventThrottle.eventTwo)) {
                        if (ProfileUtils.handleGuestAction(AppConstants.ContentEvent.COMMENTS)) {
                            val commentsContentEventData = ContentEventData()
                                    .setLocation(location)
                                    .setEventName("ADV:Comment:tap")
                                    .setContentId(feed!!.id)
                                    .setFeedItemId(feed!!.feedItemId)
                                    .setSolsaRelId(intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"))
                                    .setPosition(position)
                                    .setProfileId(profileId)

                            ContentAnalytics.trackContentClick(commentsContentEventData)

                            val intent = CommentsWebViewActivity.newIntent(context, feed!!.attributes.id, feed!!.attributes.feedItemId, "", "", "", "")
                            // The receiver's context is not an Activity, so the comments screen
                            // has to start in a new task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                    }
                }
                R.id.bookmark_icon -> {
                    // A bookmark needs no network or guest check here: the flag flips at once, and
                    // the new value feeds analytics, the event, the repository call and the job
                    // alike.
                    val bookmarked = !feed!!.attributes.isBookmarked
                    feed!!.attributes.isBookmarked = bookmarked

                    val channelId = intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")
                    ContentAnalytics.trackBookmark(bookmarked, location, channelId, feed!!.attributes.subjectId, feed!!.id, feed!!.attributes.feedItemId, position, profileId, feed!!.isFeatured, mCacheManager.getChannelName(channelId))

                    EventBus.getDefault().post(UpdateFeedItemEvent(AppConstants.ContentEvent.BOOKMARK, JsonUtils.toJson(feed!!), true))

                    mFeedRepository.bookmarkFeed(feed!!.attributes.feedItemId, bookmarked, feed!!).subscribe()

                    mApiJobManagerHandler.getJobManager().addJobInBackground(BookmarkContentJob(SessionStore.getProgramId(), SessionStore.getSessionId(), feed!!.attributes.feedItemId, feed!!.attributes.id, bookmarked, JsonUtils.toJson(feed!!), position, location, profileId, intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")))
                }
                R.id.share_icon -> {
                    if (ProfileUtils.handleGuestAction(AppConstants.ContentEvent.SHARE)) {
                        if (NetworkUtils.isConnected(context, true, false)) {
                            // A missing share list is replaced by an empty one so the insert below
                            // has something to add to.
                            var list = feed!!.sharedToSocialNetworks
                            if (list == null) {
                                list = ArrayList()
                            }
                            // An entry is put at the front only while dispatchFeedAction rebuilds
                            // the toolbar, and it is taken out again right after. The cached feed
                            // only holds it during that call.
                            list.add(0, "")
                            feed!!.sharedToSocialNetworks = list

                            dispatchFeedAction(feed!!.attributes.id, bundle?.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), position, location, profileId)
                            feed!!.sharedToSocialNetworks!!.removeAt(0)

                            val shareContentEventData = ContentEventData(location, "ADV:ShareButton:tap", feed!!.id, feed!!.feedItemId, intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"), null, "-1", profileId, feed!!.isFeatured)
                            ContentAnalytics.trackContentClick(shareContentEventData)

                            // The share screen gets the FEED_ID and CHANNEL_ID extras as they came
                            // in, with the share-drawer source and position "-1".
                            val blankIntent = ShareIntentBlankActivity.createShareIntentWithOptions(context, bundle?.getString("com.weldatra.advodroid.customtabs.FEED_ID"), bundle?.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), AppConstants.ShareSource.SHARE_DRAWER, true, true, location, "-1", profileId)
                            blankIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(blankIntent)
                        }
                    }
                }
                R.id.overflow_icon -> {
                    if (mEventQueue.shouldFire(EventThrottle.eventTwo)) {
                        // The application-wide flag is set before the overflow screen opens, so
                        // that screen can see where it was opened from.
                        WeldaTraApplication.getInstance().openedFromCustomTab = true

                        val blankIntent = ShareIntentBlankActivity.createShareIntentWithOptions(context, feed!!.id, bundle?.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), AppConstants.ShareSource.OVERFLOW_MENU, false, false, location, "-1", profileId)
                        blankIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(blankIntent)
                    }
                }
                R.id.acknowledge_custom_tabs_layout -> {
                    if (mEventQueue.shouldFire(EventThrottle.eventTwo)) {
                        // Acknowledgement only goes ahead when the feed says the button is
                        // enabled, so taps after it is done are ignored.
                        if (feed!!.enableAcknowledgeButton()) {
                            val request = feed!!.attributes.acknowledgement.action?.request

                            // The local acknowledgement is written and the feed put back in
                            // FeedCache before the job is queued, so a toolbar rebuilt from the
                            // cache already shows the new state.
                            feed!!.attributes.acknowledgement.acknowledgedAt = "1"
                            FeedCache.instance.cache.put(feed!!.attributes.id, feed)
                            // The endpoint and method come from the feed's own acknowledgement
                            // action and are passed on as null when that action or its request is
                            // missing.
                            mApiJobManagerHandler.getJobManager().addJobInBackground(AcknowledgeNotificationJob(request?.endpoint, request?.method,
                                    AssistantEvent.AssistantEventType.TODO, feed!!.attributes.id, position, location, profileId, bundle?.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID")))
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Toolbar views built last by createRemoteViews
        private var remoteViews: RemoteViews? = null

        /**
         * Returns null when the feed or its attributes are null, so callers may get no toolbar;
         * otherwise it builds the views and also keeps them in remoteViews.
         */
        @JvmStatic
        @SuppressLint("RemoteViewLayout")
        fun createRemoteViews(context: Context, feed: Feed?): RemoteViews? {
            var rv: RemoteViews? = null
            if(feed != null && feed.attributes != null) {
                remoteViews = RemoteViews(context.packageName, R.layout.remote_view)
                rv = remoteViews

                // A null publication state counts as published, so only a feed with some other
                // state gets the status row in place of reactions.
                if (feed.attributes.publicationState == null || "published".contentEquals(feed.attributes.publicationState)) {
                    if (CacheManager.instance.featureFlagCacheManager.isNewFoundationThumbIconEnabled()) {
                        // A feature flag picks the thumb icons or the like icons, and each set has
                        // its own filled and unfilled versions.
                        rv!!.setImageViewResource(R.id.heart_icon, if (feed.attributes.isLiked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up_unfilled)
                    } else {
                        rv!!.setImageViewResource(R.id.heart_icon, if (feed.attributes.isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled)
                    }

                    if (feed.attributes.isLiked) {
                        rv!!.setInt(R.id.heart_icon, "setColorFilter", LandingAssets.getDividerColor(context))
                        rv!!.setTextColor(R.id.like_count, LandingAssets.getDividerColor(context))
                    }

                    // A count of 0, including a missing reactionCounts, leaves like_count with the
                    // text the layout already has.
                    val likeCount = feed.attributes?.reactionCounts?.likes ?: 0

                    if (likeCount > 0) {
                        rv!!.setTextViewText(R.id.like_count, likeCount.toString())
                    }

                    rv!!.setImageViewResource(R.id.bookmark_icon, if (feed.attributes.isBookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_unfill)
                    if(feed.attributes.isBookmarked) {
                        rv!!.setInt(R.id.bookmark_icon, "setColorFilter", LandingAssets.getDividerColor(context))
                    }

                    if (!feed.commentable) {
                        rv!!.setViewVisibility(R.id.comments_container, View.GONE)
                    } else {
                        if (!feed.commentCount.isNullOrBlank()) {
                            rv!!.setTextViewText(R.id.comment_count, feed.commentCount)
                        }
                    }
                } else {
                    // For unpublished items the reaction row is hidden and publicationStateString
                    // is shown in its place.
                    rv!!.setViewVisibility(R.id.status_container, View.VISIBLE)
                    rv!!.setViewVisibility(R.id.reaction_container, View.GONE)
                    rv!!.setTextViewText(R.id.status_text, feed.attributes.publicationStateString)
                }

                // Share follows canShare whatever the publication state is, and the icon gets the
                // divider tint when the feed is marked as shared.
                if (!feed.canShare) {
                    rv!!.setViewVisibility(R.id.share_icon, View.GONE)
                } else {
                    if (feed.isSharedToSocialNetworks) {
                        rv!!.setInt(R.id.share_icon, "setColorFilter", LandingAssets.getDividerColor(context))
                    }
                }

                // The acknowledge section is only shown when an acknowledgement exists. The same
                // white drawable is tinted with the divider color while the button is enabled, or
                // with acknowledge_selected once it is done.
                if (feed.attributes.acknowledgement != null) {
                    rv!!.setViewVisibility(R.id.acknowledge_custom_tabs_layout, View.VISIBLE)
                    val icon = BitmapFactory.decodeResource(context.resources, R.drawable.bg_ack_button_white)
                    if (feed.enableAcknowledgeButton()) {
                        rv!!.setTextViewText(R.id.acknowledge_custom_tabs_text, feed.attributes.acknowledgement.label)
                        val color = LandingAssets.getDividerColor(context)
                        val bitmap = tintBitmap(icon, color)
                        rv!!.setImageViewBitmap(R.id.acknowledge_custom_tabs_button, bitmap)
                    } else {
                        rv!!.setTextViewText(R.id.acknowledge_custom_tabs_text, feed.attributes.acknowledgement.ackedLabel)
                        rv!!.setTextColor(R.id.acknowledge_custom_tabs_text, Color.BLACK)
                        val color = context.resources.getColor(R.color.acknowledge_selected)
                        val bitmap = tintBitmap(icon, color)
                        rv!!.setImageViewBitmap(R.id.acknowledge_custom_tabs_button, bitmap)
                    }
                }
            }
            return rv
        }

        /**
         * Returns a new ARGB_8888 bitmap of the same size and leaves the source bitmap as it is.
         */
        private fun tintBitmap(src: Bitmap, color: Int): Bitmap {
            val resultBitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            // SRC_IN keeps each pixel's alpha from the source and takes the color from the filter,
            // so the shape stays and all of it turns the given color.
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            Canvas(resultBitmap).drawBitmap(src, 0f, 0f, paint)
            return resultBitmap
        }

        /**
         * The ids must match the branches of the when in onReceive; the tab reports which one was
         * tapped through the clicked-id extra.
         */
        @JvmStatic
        fun getClickableViewIds(): IntArray {
            return intArrayOf(
                    R.id.like_container,
                    R.id.comments_container,
                    R.id.bookmark_icon,
                    R.id.share_icon,
                    R.id.overflow_icon,
                    R.id.acknowledge_custom_tabs_layout
            )
        }

        /**
         * Each extra set here is read back by onReceive under the same key. The source value
         * decides which branch handles the broadcast there.
         */
        @JvmStatic
        fun createActionIntent(context: Context, source: Int, id: String, channelId: String?, position: String?, location: String?, profileId: String?): PendingIntent {
            val broadcastIntent = Intent(context, CustomTabBroadcastReceiver::class.java)
            broadcastIntent.putExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", source)
            broadcastIntent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", id)
            broadcastIntent.putExtra("position", position)
            broadcastIntent.putExtra("location", location)
            broadcastIntent.putExtra("profile_id", profileId)
            broadcastIntent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId)
            val mutabilityFlag = PendingIntentFlagHelper.mutabilityFlag()
            // Without a mutability flag only FLAG_UPDATE_CURRENT is used; with one, both are
            // combined.
            val flags = if (mutabilityFlag != null) {
                PendingIntent.FLAG_UPDATE_CURRENT or mutabilityFlag.toInt()
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // The request code is the source, so each source has its own PendingIntent. With
            // FLAG_UPDATE_CURRENT, a later call for the same source replaces the extras, and taps
            // then carry the newest feed id.
            return PendingIntent.getBroadcast(context, source, broadcastIntent, flags)
        }

        /**
         * Replaces the Custom Tab's secondary toolbar for a cached feed, and returns quietly when
         * the id is null, the feed is not cached, or no session exists.
         */
        @JvmStatic
        fun dispatchFeedAction(feedId: String?, channelId: String?, position: String?, location: String?, profileId: String?) {
            feedId ?: return
            val feed = FeedCache.instance.cache[feedId] ?: return
            val session = CustomTabsManager.obtain()?.getSession() ?: return

            // The application context is used for the views and the intent, and the click intent
            // is always built with source 1 so that taps reach the click branch of onReceive.
            session.setSecondaryToolbarViews(
                    createRemoteViews(WeldaTraApplication.getInstance(), feed),
                    getClickableViewIds(),
                    createActionIntent(WeldaTraApplication.getInstance(), 1, feed.id, channelId, position, location, profileId)
            )
        }
    }
}
