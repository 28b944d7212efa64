/*
 * Persisted, network-requiring job that sends a program membership request with the current
 * session id, status and user id. It then stores the returned membership status and posts an event
 * telling feed listeners to refresh. When action is "dismiss", it also marks the feed item seen
 * before that event is posted.
 */
package app.imageupload;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.events.UpdateFeedEvent;

import api.ApiErrorHandler;
import api.requests.AdminService;

import app.core.SessionStore;

import feed3.FeedRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Params;
import org.apache.commons.lang3.StringUtils;

public class UpdateProgramMembershipJob extends BaseJob {

    @Inject
    public transient FeedRepository feedRepository;

    @Inject
    public transient AdminService membershipService;

    public String programId;
    public String membershipStatus;
    public String userId;
    public String feedId;
    public String action;

    /**
     * id becomes programId and programMembershipId becomes userId.
     */
    public UpdateProgramMembershipJob(String id, String feedId, String action, String programMembershipId, String membershipStatus) {
        // PRIMARY group, persisted, and held until a network is available. One groupBy key keeps
        // membership updates in order.
        super(new Params(JobGroup.PRIMARY).requireNetwork().persist().groupBy("update_program_membership_action"));
        this.programId = id;
        this.feedId = feedId;
        this.userId = programMembershipId;
        this.membershipStatus = membershipStatus;
        this.action = action;
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        // On failure the plain ApiErrorHandler runs, and no UpdateFeedEvent is posted.
        membershipService.postProgramMembershipRequest(SessionStore.getSessionId(), membershipStatus, userId,
                response -> onMembershipResponse(response), new ApiErrorHandler());
    }

    /**
     * A null response skips the status update but still runs the dismiss check and posts
     * UpdateFeedEvent(false).
     */
    private void onMembershipResponse(ProgramMembershipRequestResponse updateResponse) {
        if (updateResponse != null) {
            SessionStore.setProgramMembershipStatus(updateResponse.getProgramMembershipStatus());
        }
        // StringUtils.equals is null-safe, so a null action just skips removal.
        if(StringUtils.equals(action, "dismiss")) {
            removeFeed();
        }
        EventBus.getDefault().post(new UpdateFeedEvent(false));
    }

    public final void removeFeed() {
        feedRepository.markSeen(feedId);
    }

}
