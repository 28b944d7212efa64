/*
 * Runs as a persistent, network-bound background job that sends an edited post to the server and
 * blocks its worker thread on a one-count latch until an asynchronous callback chain finishes.
 * Draft and archived posts first send their publication action and then submit the content; other
 * states submit the content directly. handleStatusResponse then either caches the returned feed
 * or, for published posts, sends the publication action, reloads the feed and caches that copy.
 * Request failures post a snackbar event whose retry action enqueues a new job with the same data,
 * and every failure path counts the latch down.
 */
package app.imageupload;

import android.widget.Toast;

import app.cache2.FeedCache;
import app.feed4.FeedHelper;
import app.core.SessionStore;
import app.submit2.SubmitContentModel;
import app.submit2.SubmitContentState;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.cgdb.android.googleplay.R;

import api.ApiErrorHandler;
import api.requests.SubmitContentService;

import json.JsonUtils;

import submission.ToastUtils;

import feed3.FeedActions;
import feed3.FeedRepository;

import injection.ConfigurationReader;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import jobqueue.ApiJobManagerHandler;
import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Params;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class UpdateContentJob extends BaseJob {
    public SubmitContentModel postData;
    /**
     * Resolved once at construction; handleStatusResponse overwrites it for the published, draft
     * and archived states before any toast shows it.
     */
    public String successMessage = WeldaTraApplication.getInstance().getString(R.string.post_update_success);

    /**
     * Not persisted with the job and only created in onRun, so getLatchOf returns null until the
     * job has started running.
     */
    public transient CountDownLatch latch;

    /**
     * The transient injected fields are not stored with the persisted job; onRun fills them again
     * before any request uses them.
     */
    @Inject
    public transient SubmitContentService mSubmitContentService;

    @Inject
    public transient FeedRepository mFeedRepository;

    @Inject
    public transient ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public transient
    ConfigurationReader configurationReader;
    @Inject
    public transient FeedActions feedsActionRepository;

    public UpdateContentJob(SubmitContentState post) {
        // Jobs in the "update_content_action" group run one at a time, so two edits never run
        // their callback chains at the same time.
        super(new Params(JobGroup.SECONDARY).requireNetwork().persist().groupBy("update_content_action"));

        // The channel ids are copied into a new list, so later changes to the state's list do not
        // reach the queued job.
        this.postData = new SubmitContentModel(new ArrayList<>(post.channelIds), post.contentType, post.title, post.description, post.borderColor, post.mContentId,
                post.enableComments, post.enableTranslation, post.enableSharing, post.publicationState);
    }

    /**
     * Used by retryUpdate to rebuild a job from the same model.
     */
    public UpdateContentJob(SubmitContentModel model) {
        super(new Params(JobGroup.SECONDARY).requireNetwork().persist().groupBy("update_content_action"));
        this.postData = model;
    }

    public static SnackBarEvent getFailureEventFor(UpdateContentJob updateContentJob) {
        return updateContentJob.buildFailureEvent();
    }

    public static CountDownLatch getLatchOf(UpdateContentJob updateContentJob) {
        return updateContentJob.latch;
    }

    @Override
    public void onRun() {
        // The latch must exist before any request starts, because its callbacks can count it down
        // from other threads.
        latch = new CountDownLatch(1);
        WeldaTraApplication.getAppEntryPoint().inject(this);

        // Drafts and archived posts go through the publication action first
        if (StringUtils.equals(postData.publicationState, "draft") || StringUtils.equals(postData.publicationState, "archived")) {

            // The body of the publication response is ignored; success only moves on to the
            // content submit.
            mSubmitContentService.updateContent(postData.contentId, postData.publicationAction(),
                    configurationReader, response -> onDraftResponse(response), new ApiErrorHandler() {
                        @Override
                        public void onError(VolleyError error) {
                            super.onError(error);
                            EventBus.getDefault().post(getFailureEventFor(UpdateContentJob.this));
                            getLatchOf(UpdateContentJob.this).countDown();
                        }
                    });

        } else {
            submitUpdate();
        }

        // Holds onRun open until some callback chain counts down; an interrupt only prints the
        // trace and onRun returns.
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void onDraftResponse(NetworkResponse response) {
        submitUpdate();
    }

    private void onPostResponse(NetworkResponse errorDetail) {
        loadFeed();
    }

    /**
     * Example: state "draft" with a non-null feed caches it, shows "Post saved as Draft", and
     * saveFeedAndRelease later frees the latch; a null feed frees it here. "published" skips the
     * cache and leaves the latch to the publish chain.
     */
    private void handleStatusResponse(Feed response) {
        // Don't update the cache in case of published states
        if(response != null && !StringUtils.equals(postData.publicationState, "published")) {
            saveFeed(response);
        }

        if (StringUtils.equals(postData.publicationState, "published")) {
            successMessage = "Post has been published";
            submitPublishUpdate();
        } else {
            if (StringUtils.equals(postData.publicationState, "draft")) {
                successMessage = "Post saved as Draft";
            } else if (StringUtils.equals(postData.publicationState, "archived")) {
                successMessage = "Post archived";
            }
            ToastUtils.showToast(getApplicationContext(), successMessage, Toast.LENGTH_LONG);
            if (response == null) {
                releaseLatch();
            }
        }
    }

    /**
     * Merges the new attributes into the cached instance when one exists, so the EDIT event
     * carries that merged object, yet the raw server response is what is emitted to the next step.
     */
    private void updateCachedFeed(Feed response, SingleEmitter<Feed> e) {
        String userId = SessionStore.getUserId();
        response.initializeFeedItem();
        FeedHelper.prepareFeed(response, false, null, null, userId);

        Feed cachedFeed = FeedCache.getInstance().getFeedMap().get(postData.contentId);
        if (cachedFeed != null) {
            cachedFeed.setAttributes(response.getAttributes());
        } else {
            cachedFeed = response;
        }

        EventBus.getDefault().post(new UpdateFeedItemEvent(AppConstants.ContentEvent.EDIT, JsonUtils.toJson(cachedFeed), true));
        e.onSuccess(response);
    }

    /**
     * The latch is released only after the repository edit completes, or through onSaveError if it
     * fails.
     */
    private void saveFeedAndRelease(Feed feed) {
        feedsActionRepository.editFeed(feed).subscribe(
                () -> releaseLatch(),
                throwable -> onSaveError(throwable));
    }

    /**
     * Fetches a fresh copy on the io scheduler, because the published path does not cache the
     * submit response.
     */
    public final void loadFeed() {
        mFeedRepository.getFeed(postData.contentId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onEditSuccess,
                        this::onRequestError
                );
    }

    public final void submitUpdate() {
        mSubmitContentService.submitContent(configurationReader, postData, Feed.class,
                response -> handleStatusResponse(response), new ApiErrorHandler() {
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        EventBus.getDefault().post(getFailureEventFor(UpdateContentJob.this));
                        getLatchOf(UpdateContentJob.this).countDown();
                    }
                });
    }

    /**
     * Only reached for published posts, after the content submit; success reloads the feed through
     * loadFeed.
     */
    public final void submitPublishUpdate() {
        mSubmitContentService.updateContent(postData.contentId, postData.publicationAction(),
                configurationReader, response -> onPostResponse(response), new ApiErrorHandler() {
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        EventBus.getDefault().post(getFailureEventFor(UpdateContentJob.this));
                        getLatchOf(UpdateContentJob.this).countDown();
                    }
                });
    }

    /**
     * Shows the message set for the published state, then caches the reloaded feed; the latch is
     * freed at the end of that save chain.
     */
    private void onEditSuccess(Feed feed) {
        ToastUtils.showToast(getApplicationContext(), successMessage, Toast.LENGTH_LONG);
        saveFeed(feed);
    }

    private void onRequestError(Throwable throwable) {
        Timber.e("Request failed with %s", throwable.getLocalizedMessage());
        EventBus.getDefault().post(buildFailureEvent());
        latch.countDown();
    }

    /**
     * The snackbar stays until dismissed, and its retry action calls retryUpdate on this job.
     */
    public final SnackBarEvent buildFailureEvent() {
        return new SnackBarEvent(
                R.string.post_update_failure,
                R.color.post_submission_failure,
                R.string.retry,
                R.color.feed_bg_color,
                Snackbar.LENGTH_INDEFINITE,
                this::retryUpdate);
    }

    /**
     * Enqueues a new job with the same data rather than rerunning this one, whose latch has
     * already been released.
     */
    private void retryUpdate () {
        apiJobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(postData));
    }

    private void releaseLatch() {
        latch.countDown();
    }

    /**
     * Runs the cache merge on the io scheduler, then persists the result; either step failing ends
     * in onSaveError.
     */
    public final void saveFeed(Feed feed) {

        Single.<Feed>create(e -> updateCachedFeed(feed, e))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> saveFeedAndRelease(response),
                        throwable -> onSaveError(throwable));
    }

    /**
     * Save failures are logged and release the latch but post no snackbar, so the user gets no
     * retry for them.
     */
    private void onSaveError(Throwable throwable) {
        Timber.e(throwable);
        latch.countDown();
    }
}
