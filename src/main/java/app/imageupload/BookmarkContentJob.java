/*
 * Sends a bookmark add or removal for one content item to the server as a background job that
 * needs network and is persisted. The constructor stores everything the job needs as plain fields.
 * onAdded dispatches the feed action as soon as the job is queued. onRun injects the services,
 * then calls postReaction or deleteReaction according to the bookmarked flag. A successful
 * response posts an UpdateFeedEvent so listeners reload the feed, and a failed one writes the
 * reversed bookmark state into the feed repository, using the feed serialized in feedJson.
 */
package app.imageupload;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.events.UpdateFeedEvent;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;
import json.JsonUtils;
import feed3.FeedRepository;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import org.greenrobot.eventbus.EventBus;

public class BookmarkContentJob extends BaseJob {

    /**
     * Transient, so it is left out when the job is persisted; it stays null until onRun calls
     * inject.
     */
    @Inject
    public transient ProgramApi userActionService;

    @Inject
    public transient FeedRepository feedRepository;

    public String userId;
    public String feedId;
    public boolean bookmarked;
    public String channelId;
    public String programId;
    /**
     * JSON of the feed item, kept as a string so it survives persistence; it is parsed only on the
     * failure path, in sendBookmarkState.
     */
    public String feedJson;
    public String contentTitle;
    public String contentUrl;
    public String contentType;
    public String sourceId;

    public BookmarkContentJob(String userId, String programId, String feedId, String channelId, boolean bookmarked, String feedJson, String contentTitle, String contentUrl, String contentType, String sourceId) {
        // The job needs network, survives restarts and shares a group with other bookmark jobs, so
        // bookmark actions run one at a time in queue order.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("content_bookmark_action"));
        this.userId = userId;
        this.bookmarked = bookmarked;
        this.programId = programId;
        this.feedId = feedId;
        this.channelId = channelId;
        this.feedJson = feedJson;
        this.contentTitle = contentTitle;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        this.sourceId = sourceId;

    }

    @Override
    public void onRun() {
        // Must come first: both injected services are transient and are null until this call.
        WeldaTraApplication.getAppEntryPoint().inject(this);

        // True means the user added the bookmark and false means they removed it; both branches
        // send the same "bookmark" reaction type and the same callbacks.
        if (bookmarked) {
            userActionService.postReaction(programId, channelId, userId, "bookmark", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().post(new UpdateFeedEvent(false, true));
                }

            }, new ApiErrorHandler() {
                @Override
                public void handleApiError(ApiErrorResponse errorResponse) {
                    super.handleApiError(errorResponse);
                    // The request failed, so store the opposite state locally
                    sendBookmarkState(!bookmarked);
                }
            });
        } else {
            userActionService.deleteReaction(programId, channelId, userId, "bookmark", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().post(new UpdateFeedEvent(false, true));
                }

            }, new ApiErrorHandler() {
                @Override
                public void handleApiError(ApiErrorResponse errorResponse) {
                    super.handleApiError(errorResponse);
                    // The request failed, so store the opposite state locally
                    sendBookmarkState(!bookmarked);
                }
            });
        }
    }

    @Override
    public void onAdded() {
        // Runs when the job is queued, before any request is sent, so the action is dispatched
        // even if the request later fails.
        CustomTabBroadcastReceiver.dispatchFeedAction(channelId, sourceId, contentTitle, contentUrl, contentType);
    }

    /**
     * Parses feedJson on each call. The repository write starts only when subscribe() is called,
     * and its result and errors are not observed here. Example: a failed add (bookmarked = true)
     * stores bookmark = false for feedId.
     */
    public final void sendBookmarkState(boolean bookmark) {
            Feed f = JsonUtils.fromJson(feedJson, Feed.class);
            feedRepository.bookmarkFeed(feedId, bookmark, f).subscribe();
    }

}
