/*
 * Submits an answer for a content item, choosing between an onboarding submission and a regular
 * response by sourceId. onRun injects the three services, then sends the request. Success posts an
 * UpdateFeedEvent asking for a refresh, and the onboarding path first marks the user as seen.
 * Errors become failure SubmitAnswerEvents through postSubmitFailure. No connection gives an
 * offline message. An API error gives the server's error text, per question for onboarding. A
 * timeout gives a refresh plus a not-found message. Unlike most jobs here it neither waits for
 * network nor persists, so it runs at once and the no-connection handler reports the offline
 * state.
 */
package app.imageupload;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.AuthRequests;
import api.requests.ProgramApi;
import feed3.FeedRepository;

import org.greenrobot.eventbus.EventBus;

import text.StringUtils;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Params;

public class SubmitAnswerJob extends BaseJob {

    /**
     * Transient, so it is left out of any serialized form; onRun injects it again before use.
     */
    @Inject
    public transient ProgramApi userActionService;

    @Inject
    public transient AuthRequests submitAnswerService;

    @Inject
    public transient FeedRepository feedRepository;


    public String contentId;
    public String userId;
    public String answerId;
    public String sourceId;


    public SubmitAnswerJob(String contentId, String userId, String answerId, String sourceId) {
        // Only a group is set: the job is not persisted and does not wait for network, and it runs
        // one at a time with other "submit_answer_action" jobs.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .groupBy("submit_answer_action"));
        this.contentId = contentId;
        this.userId = userId;
        this.answerId = answerId;
        this.sourceId = sourceId;
    }

    @Override
    public void onRun() {

        WeldaTraApplication.getAppEntryPoint().inject(this);
        // An exact match on "submit_onboarding" selects the onboarding endpoint; any other
        // sourceId uses postResponse.
        if (StringUtils.isEqual("submit_onboarding", sourceId)) {

            submitAnswerService.submitOnboarding(contentId, answerId, this::onSubmitSuccess, new ApiErrorHandler() {
                @Override
                public void onNoConnection(final ApiErrorResponse errorResponse) {
                    postSubmitResult(SubmitAnswerJob.this.getApplicationContext().getString(R.string.network_offline), null);
                }

                @Override
                public void handleApiError(ApiErrorResponse errorResponse) {
                    super.handleApiError(errorResponse);
                    // Maps question id to error text; it stays empty when the response has no
                    // errors.
                    final Map<String, String> faultMap = new HashMap<>();
                    if (errorResponse.hasErrors()) {
                        // Only the first error's details are read. Each detail uses its own error
                        // text, or the first error's title when that text is empty. Example:
                        // details q1 "too short" and q2 "" with title "Invalid" give {q1: too
                        // short, q2: Invalid}. A repeated question id keeps the last value.
                        for (ApiErrorResponse.ErrorDetail errorDetail : errorResponse.getErrors().get(0).getDetails()) {
                            String error;
                            if (StringUtils.isNotEmpty(errorDetail.getError())) {
                                error = errorDetail.getError();
                            } else {
                                error = errorResponse.getErrors().get(0).getTitle();
                            }
                            faultMap.put(errorDetail.getQuestionId(), error);
                        }
                    }
                    // The generic not-found message is used only when there are no errors.
                    // Otherwise the message stays empty and the map carries the detail.
                    String errorMsg = "";
                    if (!errorResponse.hasErrors()) {
                        errorMsg = SubmitAnswerJob.this.getApplicationContext().getString(R.string.api_404_error);
                    }
                    postSubmitResult(errorMsg, faultMap);
                }

                @Override
                public void onTimeout(ApiErrorResponse errorResponse) {
                    onSubmitFailure();
                }
            });
        } else {

            // On success, onSubmitError runs, which only posts a feed refresh; this path does not
            // mark the user as seen.
            userActionService.postResponse(contentId, answerId, this::onSubmitError, new ApiErrorHandler() {
                @Override
                public void onNoConnection(final ApiErrorResponse errorResponse) {
                    postSubmitResult(SubmitAnswerJob.this.getApplicationContext().getString(R.string.network_offline), null);
                }

                @Override
                public void handleApiError(ApiErrorResponse errorResponse) {
                    super.handleApiError(errorResponse);
                    String errorMsg;
                    // Regular responses report only the first error's title, with no per-question
                    // map.
                    if (errorResponse.hasErrors()) {
                        errorMsg = errorResponse.getErrors().get(0).getTitle();
                    } else {
                        errorMsg = SubmitAnswerJob.this.getApplicationContext().getString(R.string.api_404_error);
                    }
                    postSubmitResult(errorMsg, null);
                }

                @Override
                public void onTimeout(ApiErrorResponse errorResponse) {
                    onSubmitFailure();
                }
            });
        }
    }

    /**
     * Timeout path for both branches: refresh the feed, then report a not-found failure.
     */
    public void onSubmitFailure() {
        handleNotFound();
    }


    private void onSubmitSuccess(String response) {
        // Marks the user as seen before asking listeners to refresh the feed.
        feedRepository.markSeen(userId);
        postFeedRefresh();
    }

    private void onSubmitError(String engagementResponse) {
        postFeedRefresh();
    }


    /**
     * Single entry point for failure reports; it forwards its arguments unchanged to
     * postSubmitFailure.
     */
    public void postSubmitResult(String errorMessage, final Map<String, String> faultMap) {
        postSubmitFailure(errorMessage, faultMap);
    }

    public final void postSubmitFailure(String errorMessage, final Map<String, String> faultMap) {
        // Every failure event carries FAILURE with userId and sourceId so listeners can match it
        // to the submission; faultMap may be null.
        EventBus.getDefault().post(new SubmitAnswerEvent(userId, AppConstants.Outcome.FAILURE, sourceId, errorMessage, faultMap));
    }

    public final void handleNotFound() {
        postFeedRefresh();
        postSubmitFailure(getApplicationContext().getString(R.string.api_404_error), null);
    }

    public final void postFeedRefresh() {
        EventBus.getDefault().post(new UpdateFeedEvent(true, true));
    }

}
