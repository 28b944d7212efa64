/*
 * Queued job that performs an assistant button or poll action against an endpoint and stores the
 * returned messages in the assistant repository. onRun sends a single-item request when polling is
 * set and a list request otherwise. Both requests pass action, params and pollId. Successful
 * responses are saved under messageId and then trigger the optional analytics event. Failures
 * clear the poll card's loading flag, show a toast for non-parse errors, and log. The constructors
 * chain, each adding fields to the previous one.
 */
package app.imageupload;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.cgdb.android.googleplay.R;

import api.ApiErrorHandler;
import api.requests.AssistantService;

import app.assistant.model.PollCard;

import assistant.AssistantRepository;

import analytics.Analytics;

import java.util.Map;

import javax.inject.Inject;

import jobqueue.JobGroup;

import submission.ToastUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class AssistantActionJob extends Job {

    public String endpoint;
    public String action;
    public String messageId;
    public String pollId;
    /**
     * No constructor sets this. It is passed as-is to executeRequest.
     */
    public Map<String, String> params;
    /**
     * Tracked after a successful save, or after a list-request parse error, when it is non-empty.
     */
    public String analyticsEvent;
    /**
     * True selects the AssistantItemResponse request in onRun. False, the default, selects the
     * list request.
     */
    public boolean polling = false;

    @Inject
    public transient AssistantService mAssistantService;

    @Inject
    public transient AssistantRepository mAssistantRepository;


    /**
     * Poll card whose loading flag the error handlers reset. Only the seven-argument constructor
     * sets it, so each use is null-checked.
     */
    public PollCard bubbleHolder;

    public AssistantActionJob(String endpoint, String action, String messageId) {
        // One groupBy key for every button action, so the queue runs these jobs one at a time.
        super(new Params(JobGroup.SECONDARY).groupBy("button_action"));
        this.endpoint = endpoint;
        this.action = action;
        this.messageId = messageId;
    }

    public AssistantActionJob(String endpoint, String action, String analyticsEvent, String messageId) {
        this(endpoint, action, messageId);
        this.analyticsEvent = analyticsEvent;
    }

    public AssistantActionJob(String endpoint, String action, String pollId, boolean polling, PollCard bubbleHolder, String analyticsEvent, String messageId) {
        this(endpoint, action, analyticsEvent, messageId);
        this.pollId = pollId;
        this.polling = polling;
        this.bubbleHolder = bubbleHolder;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onRun() {
        if (polling) {
            // The services are transient fields filled by this injection, so it must run before
            // the request.
            WeldaTraApplication.getAppEntryPoint().inject(this);
            mAssistantService.executeRequest(endpoint, response -> onItemResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    if(getBubbleHolder(AssistantActionJob.this) != null) {
                        getBubbleHolder(AssistantActionJob.this).loading.set(false);
                    }
                    // A ParseError gets no toast. Every other failure shows the poll-result error
                    // message.
                    if (!(error instanceof ParseError)) {
                        ToastUtils.showToast(R.string.error_poll_result);
                    }
                    Timber.d("request error %s", error.getMessage());
                }
            }, action, AssistantItemResponse.class, params, pollId);
        } else {
            WeldaTraApplication.getAppEntryPoint().inject(this);
            mAssistantService.executeRequest(endpoint, response -> onListResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    if(getBubbleHolder(AssistantActionJob.this) != null) {
                        getBubbleHolder(AssistantActionJob.this).loading.set(false);
                    }
                    if (!(error instanceof ParseError)) {
                        ToastUtils.showToast(R.string.error_poll_result);
                    } else {
                        AssistantActionJob.finishPolling(AssistantActionJob.this);
                    }
                    Timber.d("request error %s", error.getMessage());
                }
            }, action, AssistantListResponse.class, params, pollId);
        }

    }


    /**
     * Sets updateViewBinderInPlace on the message before saving it under messageId. response.data
     * and its subject must be non-null.
     */
    private void onItemResponse(AssistantItemResponse response) {
        Timber.d("request success");
        AssistantMessageApiModel message = response.data;
        message.subject.updateViewBinderInPlace = true;
        mAssistantRepository.saveMessage(message, messageId).subscribe();
        clearCacheIfNeeded();
    }

    /**
     * Saves every returned message under the same messageId, then tracks analytics once. An empty
     * list saves nothing but still tracks.
     */
    private void onListResponse(AssistantListResponse response) {
        for (AssistantMessageApiModel message : response.data) {
            mAssistantRepository.saveMessage(message, messageId).subscribe();
        }
        clearCacheIfNeeded();
        Timber.d("request success");
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Only tracks analyticsEvent, and only when it is non-null and non-empty.
     */
    public final void clearCacheIfNeeded() {
        if (StringUtils.isNoneEmpty(analyticsEvent)) {
            Analytics.track(analyticsEvent);
        }
    }

    public static PollCard getBubbleHolder(AssistantActionJob assistantActionJob) {
        return assistantActionJob.bubbleHolder;
    }

    /**
     * Static entry for the anonymous error handler. It only runs clearCacheIfNeeded.
     */
    public static void finishPolling(AssistantActionJob assistantActionJob) {
        assistantActionJob.clearCacheIfNeeded();
    }
}
