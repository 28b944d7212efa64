/*
 * Handles taps on feed cards, channel call-to-action cards, assistant buttons and view-all links
 * by opening the matching screen and recording analytics and background jobs. Each handler is
 * bound to one activity, source location, source id and profile id, and the copy constructors let
 * child handlers reuse these. Follow taps update the card's state and count at once, then write
 * the new state through the repository on the IO scheduler and queue a FollowChannelJob. Feed
 * opens pass archive, draft, connectivity and throttle checks, may save the visible image first,
 * and end in trackFeedOpen. trackFeedOpen launches the content and, if the launch succeeds, logs a
 * tap and may queue a ContentViewedJob.
 */
package app.cards.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.assistant5.ActionRouter;
import app.photo.adapters.ChannelCtaCard;
import app.analytics.AssistantAnalytics;
import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;
import app.analytics.FeedImageAnalytics;
import app.binding.FollowButtonBinder;
import app.channel2.SolsaRelRepository;
import app.core.SessionStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.feature.EventThrottle;
import app.feature.NetworkUtils;
import app.imageupload.ContentViewedJob;
import app.imageupload.FollowChannelJob;
import jobqueue.ApiJobManagerHandler;
import json.JsonUtils;
import launch.ContentLaunchHelper;
import logging.Logger;
import app.route.RouteParser;
import schedulers.IoScheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import text.StringUtils;
import analytics.Analytics;
import submission.ViewUtils;

public class ArticleCardClickHandler {

    /**
     * Only openFeedCard uses this injected throttle; the other click handlers call
     * EventThrottle.getInstance() directly.
     */
    @Inject
    public EventThrottle eventQueue;
    @Inject
    public CacheManager cacheManager;
    @Inject
    public ApiJobManagerHandler jobManagerHandler;
    @Inject
    public SolsaRelRepository channelRepository;

    public final Activity activity;
    public final String sourceLocation;
    public final String sourceId;
    public final String profileId;
    /**
     * Not final so the list-mode copy constructor can overwrite the DEFAULT set by the main
     * constructor; trackFeedOpen reads it to rename the analytics source.
     */
    public AppConstants.ContentSource listMode;
    /**
     * Copy constructors pass the parent's container on, so subscriptions from a parent and its
     * child handlers all land in this one container.
     */
    public final CompositeDisposable taskRunner;


    /**
     * Takes the profile id from the current session rather than from the caller.
     */
    public ArticleCardClickHandler(Activity activity, String feedId,
                                   String sourceLocation, CompositeDisposable taskRunner) {
        this(activity, feedId, sourceLocation, SessionStore.getProfileId(), taskRunner);
    }

    /**
     * Creates a child handler that keeps the parent's activity, source id, profile id and task
     * container, but reports a different source location.
     */
    public ArticleCardClickHandler(ArticleCardClickHandler parent, String sourceLocation) {
        this(parent.getActivity(), parent.getSourceId(), sourceLocation, parent.getProfileId(), parent.taskRunner);
    }

    /**
     * The list mode is assigned after this(...) because the main constructor always resets it to
     * DEFAULT.
     */
    public ArticleCardClickHandler(ArticleCardClickHandler parent, AppConstants.ContentSource listMode) {
        this(parent.getActivity(), parent.getSourceId(), parent.getLocation(), parent.getProfileId(), parent.taskRunner);
        this.listMode = listMode;
    }

    /**
     * Injection runs last, so the injected fields stay null until the end of this constructor and
     * nothing before that line may use them.
     */
    public ArticleCardClickHandler(Activity activity, String feedId,
                                   String sourceLocation, String profileId, CompositeDisposable taskRunner) {
        this.activity = activity;
        this.sourceId = feedId;
        this.sourceLocation = sourceLocation;
        listMode = AppConstants.ContentSource.DEFAULT;
        this.profileId = profileId;
        this.taskRunner = taskRunner;
        WeldaTraApplication.getAppEntryPoint().inject(this);
    }


    /**
     * Receives the state from before the tap, so it writes the negation, which is the new state; a
     * card that was followed (true) is stored as setFollowing(id, false).
     */
    private void syncFollowState(ChannelCtaCard channelCtaCard, boolean isFollowing) {
        channelRepository.setFollowing(channelCtaCard.getFeed().getAttributes().getSubjectId(), !isFollowing);
    }

    /**
     * Performs the same repository write as syncFollowState: the negation of the pre-tap state.
     */
    private void syncUnfollowState(ChannelCtaCard channelCtaCard, boolean isFollowing) {
        channelRepository.setFollowing(channelCtaCard.getFeed().getAttributes().getSubjectId(), !isFollowing);

    }

    /**
     * Updates the card first so the UI changes before any I/O. isFollowing holds the pre-tap
     * value, and the lambda and the job both rely on it. Example: a followed card with 10
     * followers becomes unfollowed with 9 and sends the unfollow event.
     */
    public void onChannelCardFollowClick(View v, ChannelCtaCard channelCtaCard) {
        boolean isFollowing = channelCtaCard.isFollowing();
        channelCtaCard.setFollowing(!isFollowing);
        ContentEventData contentEventData = new ContentEventData(channelCtaCard.getHeader(), channelCtaCard.getBody());
        contentEventData.setSolsaRelId(channelCtaCard.getSubtitle());
        contentEventData.setProfileId(channelCtaCard.getProfileId());
        if (isFollowing) {
            channelCtaCard.setFollowerCount2(channelCtaCard.getFollowerCount() - 1);
            contentEventData.setEventName("ADV:ChannelCard:unfollow");
        } else {
            channelCtaCard.setFollowerCount2(channelCtaCard.getFollowerCount() + 1);
            contentEventData.setEventName("ADV:ChannelCard:follow");
        }
        // For binder cards, v must be an ImageView, or the cast throws.
        if (channelCtaCard instanceof FollowButtonBinder) {
            ((FollowButtonBinder) channelCtaCard).animateFollowState((ImageView) v, channelCtaCard.isFollowing());
        }
        // Failures are only logged. The card's optimistic state and count are not rolled back.
        taskRunner.add(
                Completable.fromAction(() -> syncFollowState(channelCtaCard, isFollowing))
                        .subscribeOn(IoScheduler.get())
                        .subscribe(() -> { }, Logger::error)
        );

        // The job receives the new follow state (!isFollowing) along with the event data built
        // above.
        jobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(channelCtaCard.getFeed().getAttributes().getSubjectId(),
                SessionStore.getUserId(),
                SessionStore.getProgramId(),
                !isFollowing,
                false,
                contentEventData));

    }

    /**
     * Same flow as onChannelCardFollowClick, but with no view and no follow animation.
     */
    public void onChannelFollowClick(ChannelCtaCard channelCtaCard) {
        boolean isFollowing = channelCtaCard.isFollowing();
        channelCtaCard.setFollowing(!isFollowing);

        ContentEventData contentEventData = new ContentEventData(channelCtaCard.getHeader(), channelCtaCard.getBody());
        contentEventData.setSolsaRelId(channelCtaCard.getSubtitle());
        contentEventData.setProfileId(channelCtaCard.getProfileId());
        if (isFollowing) {
            channelCtaCard.setFollowerCount2(channelCtaCard.getFollowerCount() - 1);
            contentEventData.setEventName("ADV:ChannelCard:unfollow");
        } else {
            channelCtaCard.setFollowerCount2(channelCtaCard.getFollowerCount() + 1);
            contentEventData.setEventName("ADV:ChannelCard:follow");
        }
        taskRunner.add(
                Completable.fromAction(() -> syncUnfollowState(channelCtaCard, isFollowing))
                        .subscribeOn(IoScheduler.get())
                        .subscribe(() -> { }, Logger::error)
        );

        jobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(channelCtaCard.getFeed().getAttributes().getSubjectId(),
                SessionStore.getUserId(),
                SessionStore.getProgramId(),
                !isFollowing,
                false,
                contentEventData));
    }

    public Activity getActivity() {
        return activity;
    }

    public String getLocation() {
        return sourceLocation;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getProfileId() {
        return profileId;
    }



    /**
     * Runs on the IO scheduler from openFeedCard. It saves the drawable under the feed item id and
     * stores the returned URI on the item's attributes before the item is launched.
     */
    private void attachBackgroundImage(Drawable imageResource, Feed feed) {
        String backgroundImageUri = ViewUtils.saveDrawable(activity, imageResource, feed.getFeedItemId());
        feed.getAttributes().setBackgroundImageUri(backgroundImageUri);
    }

    /**
     * The checks run in order: null activity, archived, draft, no connection, throttle. Any early
     * return happens before the item is marked as opened. The local sourceLocation shadows the
     * field and is derived from the activity type; it is passed to the launch, while analytics use
     * the field.
     */
    public void openFeedCard(final View v, final Feed feedItem, final int rank) {
        if (activity == null) {
            return;
        }
        ViewUtils.prepareActivity(activity);
        String publicationState = feedItem.getAttributes().getPublicationState();
        if (StringUtils.isEqual("archived", publicationState)) {
            EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
            return;
        }
        // Drafts reopen in the editor instead of the viewer
        if (StringUtils.isEqual("draft_in_progress", publicationState)) {
            final Intent intent = new Intent(activity, SubmitContentActivity.class);
            intent.putExtra("submit_content_type", feedItem.getAttributes().getContentType());
            intent.putExtra("submit_content_attributes", feedItem.getAttributes());
            activity.startActivity(intent);
            return;
        }
        if (!NetworkUtils.checkConnection(activity, true, false)) {
            return;
        }
        if (!eventQueue.shouldFire(EventThrottle.eventOne)) {
            return;
        }
        // The item is marked as opened before the launch is attempted, so it stays marked even if
        // ContentLaunchHelper.launch later fails.
        cacheManager.markAsOpened(feedItem.getAttributes().getId());
        final String sourceLocation;
        if (activity instanceof MainActivity) sourceLocation = ((MainActivity) activity).getCurrentTab();
        else if (activity instanceof ZenmeLinActivity) sourceLocation = "channel";
        else if (activity instanceof DeepLinkingActivity) sourceLocation = "DEEPLINK_VIEW";
        else sourceLocation = "";

        // Notes open right away, skip the image-saving step, and miss the extra analytics in
        // openFeedAfterLoad.
        if (feedItem.getAttributes().getContentType() == SubmissionType.NOTE) {
            trackFeedOpen(sourceLocation, rank, feedItem);
        } else if (v != null && v.getVisibility() == View.VISIBLE) {
            final ImageView imageView = (ImageView) v;
            Drawable imageResource = imageView.getDrawable();

            // Keep the shown image as the background before opening the item
            taskRunner.add(
                    Completable.fromAction(() -> attachBackgroundImage(imageResource, feedItem))
                            .subscribeOn(IoScheduler.get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> openFeedAfterLoad(sourceLocation, rank, feedItem),
                                    throwable -> {
                                        // The item still opens after a save error, so a failed
                                        // image write never blocks the tap.
                                        Logger.error(throwable);
                                        openFeedAfterLoad(sourceLocation, rank, feedItem);
                                    })
            );

        } else {
            // A null or hidden view means there is no image to keep, so the item opens directly.
            trackFeedOpen(sourceLocation, rank, feedItem);
        }
    }

    /**
     * Runs on the main thread after the image step, so the welcome-video and multi-image tap
     * events fire only for items opened from a visible image.
     */
    private void openFeedAfterLoad(String sourceLocation, int rank, Feed feedItem) {
        trackFeedOpen(sourceLocation, rank, feedItem);
        if (StringUtils.areEqual(feedItem.getType(), "welcome_video")) {
            Analytics.trackEvent("ADV:WelcomeVideo:Play:tap");
        } else if (StringUtils.areEqual(feedItem.getType(), "content_image")) {
            FeedImageAnalytics.trackMultiImageTap(feedItem, rank);
        }
    }

    /**
     * Non-archived, non-draft content messages go straight to the single-item deep-link screen,
     * skipping the connectivity and throttle checks in openFeedCard. Drafts go through
     * openFeedCard, which checks the state again and opens the editor.
     */
    public void onFeedClick(View v, Feed feedItem, int rank) {
        String type = feedItem.getType();

        if (StringUtils.isEqual("content_message", type)) {
           String publicationState = feedItem.getAttributes().getPublicationState();
            if (StringUtils.isEqual("archived", publicationState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
            } else if (StringUtils.isEqual("draft_in_progress", publicationState)) {
                openFeedCard(v, feedItem, rank);
            } else {
                getActivity().startActivity(DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), feedItem, sourceLocation));
            }
        } else {
            openFeedCard(v, feedItem, rank);
        }
    }

    public void onButtonClick(Context context, ApiButtonModel apiButtonModel, int getPosition, Map<String, String> trackingParams) {
        // A missing action returns before the throttle check, so it does not use up a throttle
        // slot.
        if (apiButtonModel.getAction() == null)
            return;
        if (!EventThrottle.getInstance().shouldFire(EventThrottle.eventOne))
            return;
        String title = null;
        // Only navigation actions supply a title; other actions are routed with a null title.
        if (apiButtonModel.getAction().isNavigationAction()) {
            title = apiButtonModel.getAction().navigation.title;
        }
        ActionRouter.route(context, apiButtonModel.getAction(), title);
        // The caller's map is changed in place: the button's tracking context is merged into it,
        // and on duplicate keys the button's values win.
        trackingParams.putAll(apiButtonModel.getTrackingContext());
        AssistantAnalytics.trackEvent(getPosition, trackingParams, "ADV:AssistantExplore:Service:tap");
    }

    public void onViewAllClick(Context context, Feed feed, Map<String, String> trackingParams, String subjectId) {
        // Requires a feed with attributes and an action; anything less returns silently.
        if (feed == null || feed.getAttributes() == null || feed.getAttributes().getAction() == null)
            return;
        if (!EventThrottle.getInstance().shouldFire(EventThrottle.eventOne))
            return;
        if (feed.getAttributes() != null && feed.getAttributes().getAction() != null) {
            ActionRouter.route(context, feed.getAttributes().getAction(), "");
        } else {
            context.startActivity(DeeplinkHandler.createIntentWithUri(
                    context,
                    Uri.parse(RouteParser.servicesUrl(String.valueOf(AppConstants.NavTab.EXPLORE.ordinal())))
            ));
        }
        String eventName = "ADV:Assistant:ViewAllCommands:tap";
        // subjectId must not be null, since String.contentEquals throws on a null argument. The
        // value "channel" selects the integrations event; any other value keeps the commands
        // event.
        if ("channel".contentEquals(subjectId))
            eventName = "ADV:Assistant:ViewAllIntegrations:tap";
        Analytics.builder()
                .putAll(trackingParams)
                .track(eventName);
    }

    public void onChannelClick(Context context, ChannelCtaCard channelCtaCard) {
        // The throttle is consumed before the channel id is checked, so a tap with an empty id
        // still counts against it.
        if (!EventThrottle.getInstance().shouldFire(EventThrottle.eventOne))
            return;
        String channelId = channelCtaCard.getFeed().getAttributes().getSubjectId();
        // A null or empty subject id posts SomethingWentWrongEvent instead of navigating.
        if (StringUtils.isNotEmpty(channelId)) {
            String url = RouteParser.exploreUrl(channelId);
            ContentEventData contentEventData = new ContentEventData(channelCtaCard.getHeader(), channelCtaCard.getBody());
            // Uses the handler's profile id, whereas the follow handlers take the profile id from
            // the card.
            contentEventData.setProfileId(profileId);
            contentEventData.setSolsaRelId(channelCtaCard.getSubtitle());
            String eventName = "ADV:ChannelCard:Channel:tap";
            // Binder cards report as carousel taps; all other cards report as channel card taps.
            if (channelCtaCard instanceof FollowButtonBinder)
                eventName = "ADV:ChannelCarousel:Channel:tap";

            contentEventData.setEventName(eventName);
            ContentAnalytics.trackLocationEvent(contentEventData, "home - ");
            Intent intent = DeeplinkHandler.createIntent(context);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            EventBus.getDefault().post(new SomethingWentWrongEvent());
        }
    }

    public void onViewAllFeedClick(Context context, String cardType, String ctaIndex) {
        if (!EventThrottle.getInstance().shouldFire(EventThrottle.eventOne))
            return;
        // The location is "home - " followed by the card type; for example, the type "news" gives
        // "home - news".
        Analytics.builder()
                .put("location", "home - " + cardType)
                .put("position", ctaIndex)
                .put("profile_id", profileId)
                .build()
                .send("ADV:ViewAllFeed:tap");
        context.startActivity(new Intent(context, ExploreActivity.class));
    }

    /**
     * The eventSource is rewritten only when the list mode is not DEFAULT and the stored location
     * equals this profile's profile location. Example: RECENT mode at that location gives
     * "recent_activity", and the tap is logged at Analytics.recentActivityLocation(profileId). In
     * every other case the stored location is used unchanged.
     */
    public final void trackFeedOpen(String sourceLocation, int rank, Feed feedItem) {
        String eventSource = this.sourceLocation;
        // Recent and bookmark lists report their own list as the source
        if (listMode != AppConstants.ContentSource.DEFAULT && StringUtils.areEqual(eventSource, Analytics.profileLocation(profileId))) {
            if (listMode == AppConstants.ContentSource.RECENT)
                eventSource = "recent_activity";
            else if (listMode == AppConstants.ContentSource.BOOKMARK)
                eventSource = "bookmarks";
            else
                eventSource = this.sourceLocation;
        }
        // Launches with the activity-derived location passed in by the caller, and passes the
        // eventSource for attribution.
        boolean success = ContentLaunchHelper.launch(
                activity, sourceLocation, rank, feedItem,
                sourceId, feedItem.getIsCurrentlyFeatured(),
                profileId, eventSource, 0);
        // Analytics and the viewed job run only if the launch succeeded.
        if (success) {
            String location = this.sourceLocation;
            // The location is remapped only when eventSource was rewritten above; "bookmarks" maps
            // to the personal bookmark location.
            if (!StringUtils.areEqual(eventSource, location)) {
                if (StringUtils.areEqual(eventSource, "recent_activity"))
                    location = Analytics.recentActivityLocation(profileId);
                else if (StringUtils.areEqual(eventSource, "bookmarks"))
                    location = "personal_profile_bookmark";
            }
            ContentAnalytics.trackReaction(new ContentEventData(
                    location,
                    "ADV:ContentCard:tap",
                    feedItem.getId(),
                    feedItem.getFeedItemId(),
                    sourceId,
                    null,
                    String.valueOf(rank),
                    profileId,
                    feedItem.isFeatured())
            );

            // Only published items not yet viewed queue a ContentViewedJob, which carries the item
            // serialized to JSON and the stored source location.
            if (!feedItem.getAttributes().getIsViewed() &&
                    StringUtils.isEqual(feedItem.getAttributes().getPublicationState(), "published")) {
                jobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(
                        SessionStore.getProgramId(),
                        SessionStore.getSessionId(),
                        feedItem.getId(),
                        feedItem.getFeedItemId(),
                        JsonUtils.toJson(feedItem),
                        String.valueOf(rank),
                        this.sourceLocation,
                        profileId,
                        sourceId));
            }
        }
    }
}
