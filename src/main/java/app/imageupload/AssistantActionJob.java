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

import job.JobGroup;

import submission.ToastUtils;

public class AssistantActionJob extends n6.i_2 {

    public String endpoint;
    public String action;
    public String messageId;
    public String pollId;
    public Map<String, String> params;
    public String analyticsEvent;
    public boolean polling = false;

    @Inject
    public transient AssistantService mAssistantService;

    @Inject
    public transient AssistantRepository mAssistantRepository;


    public PollCard bubbleHolder;

    public AssistantActionJob(String endpoint, String action, String messageId) {
        super(new n6.n_2(JobGroup.SECONDARY).h("button_action"));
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
    public void o() {

    }

    @Override
    public n6.p_2 v(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void q() {
        if (polling) {
            WeldaTraApplication.getAppEntryPoint().inject(this);
            mAssistantService.requestAssistant(endpoint, response -> onItemResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(j6.u_2 error) {
                    super.onError(error);
                    if(getBubbleHolder(AssistantActionJob.this) != null) {
                        getBubbleHolder(AssistantActionJob.this).loading.setLoading(false);
                    }
                    if (!(error instanceof j6.m_2)) {
                        ToastUtils.showToast(R.string.error_poll_result);
                    }
                    ao.a_2.a("request error %s", error.getMessage());
                }
            }, action, AssistantItemResponse.class, params, pollId);
        } else {
            WeldaTraApplication.getAppEntryPoint().inject(this);
            mAssistantService.requestAssistant(endpoint, response -> onListResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(j6.u_2 error) {
                    super.onError(error);
                    if(getBubbleHolder(AssistantActionJob.this) != null) {
                        getBubbleHolder(AssistantActionJob.this).loading.setLoading(false);
                    }
                    if (!(error instanceof j6.m_2)) {
                        ToastUtils.showToast(R.string.error_poll_result);
                    } else {
                        AssistantActionJob.finishPolling(AssistantActionJob.this);
                    }
                    ao.a_2.a("request error %s", error.getMessage());
                }
            }, action, AssistantListResponse.class, params, pollId);
        }

    }


    private void onItemResponse(AssistantItemResponse response) {
        ao.a_2.a("request success");
        AssistantMessageApiModel message = response.data;
        message.subject.updateViewBinderInPlace = true;
        mAssistantRepository.saveMessage(message, messageId).s();
        clearCacheIfNeeded();
    }

    private void onListResponse(AssistantListResponse response) {
        clearCacheIfNeeded();
        ao.a_2.a("request success");
    }

    @Override
    public void p(int cancelReason, Throwable throwable) {
    }

    public final void clearCacheIfNeeded() {
        if (tn.e_2.r(analyticsEvent)) {
            Analytics.track(analyticsEvent);
        }
    }

    public static PollCard getBubbleHolder(AssistantActionJob assistantActionJob) {
        return assistantActionJob.bubbleHolder;
    }

    public static void finishPolling(AssistantActionJob assistantActionJob) {
        assistantActionJob.clearCacheIfNeeded();
    }
}
