/*
 * Follows or unfollows a content channel for the current session, as a job that needs network and
 * is persisted. onRun injects the services, wraps the following flag in a single program
 * membership entry inside a SolsaRelMembership body and sends it with joinSolsaRel. On success it
 * posts an UpdateFeedEvent and reports analytics from the ContentEventData. It sends a
 * follow-channel event when the location is "channel", a generic event otherwise, and nothing when
 * no data was given. On failure, the reversed follow state is written to the channel repository.
 */
package app.imageupload;

import app.core.SessionStore;

import logging.Logger;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.SolsaRelMembership;
import com.weldatra.advodroid.api.model.SolsaRelProgramMembership;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.events.UpdateFeedEvent;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;
import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;
import app.channel2.SolsaRelRepository;

import org.greenrobot.eventbus.EventBus;

import text.StringUtils;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;

public class FollowChannelJob extends BaseJob {

    /**
     * Transient, so it is left out when the job is persisted; onRun injects it again before use.
     */
    @Inject
    public transient ProgramApi userActionService;

    @Inject
    public transient SolsaRelRepository channelRepository;

    public String userId;
    public String channelId;
    public String programId;
    public boolean following;
    public boolean isFollowRequest;
    /**
     * Analytics data for the action; when it is null, the success path skips tracking.
     */
    public ContentEventData channel;

    public FollowChannelJob(String channelId, String userId, String programId, boolean following, boolean isFollowRequest, ContentEventData channel) {
        // Jobs in the "follow_channel_action" group run one at a time, so follow changes reach the
        // server in the order they were queued.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("follow_channel_action"));
        this.channelId = channelId;
        this.following = following;
        this.userId = userId;
        this.programId = programId;
        this.channel = channel;
        this.isFollowRequest = isFollowRequest;
    }

    /**
     * The repository call starts only on subscribe; completion runs noOp and errors go to
     * Logger.error.
     */
    public final void sendFollowState(boolean followChanel) {
        this.channelRepository
                .followChannelAsync(channelId, followChanel).subscribe(FollowChannelJob::noOp, Logger::error);
    }

    /**
     * Empty completion callback used by sendFollowState.
     */
    public static void noOp() {
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);

        // Builds a body with one membership entry that carries the target following state. The
        // code adds to the list that the getter returns, so that list must exist and accept
        // additions.
        SolsaRelMembership requestBody = new SolsaRelMembership();
        SolsaRelProgramMembership programMembership = new SolsaRelProgramMembership();
        programMembership.setFollowing(following);
        requestBody.getContent_channels_program_memberships().add(programMembership);
        // The session id is read from SessionStore when the job runs, not when it is built, so a
        // restored job uses the session that is current at that time.
        userActionService.joinSolsaRel(SessionStore.getSessionId(), programId, channelId, requestBody, new Response.Listener<ProgramMembershipRequestResponse>() {
            @Override
            public void onResponse(ProgramMembershipRequestResponse response) {


                // The second flag passes isFollowRequest through to listeners.
                EventBus.getDefault().post(new UpdateFeedEvent(false, isFollowRequestStatic(FollowChannelJob.this)));

                if (getChannel(FollowChannelJob.this) != null) {
                    // The comparison ignores case, so a location of "Channel" also takes the
                    // follow-channel branch.
                    if (StringUtils.equalsIgnoreCase(getChannel(FollowChannelJob.this).getLocation(), "channel")) {
                        ContentAnalytics.trackFollowChannel(getChannel(FollowChannelJob.this).getSolsaRelId(), getChannel(FollowChannelJob.this).getChannelName(), isFollowing(FollowChannelJob.this), getChannel(FollowChannelJob.this).getLocation(), getChannel(FollowChannelJob.this).getPosition(), getChannel(FollowChannelJob.this).getProfileId());
                    } else {
                        ContentAnalytics.sendEvent(getChannel(FollowChannelJob.this));
                    }
                }

            }

        }, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {
                // Base error handling runs first. The opposite of the requested state is then
                // stored: a failed follow (following = true) stores false for channelId.
                super.handleApiError(errorResponse);

                // The request failed, so store the opposite state locally
                setFollowing(FollowChannelJob.this, !isFollowing(FollowChannelJob.this));
            }
        });
    }

    /**
     * These static accessors reach the job's fields from the anonymous callbacks, which pass
     * FollowChannelJob.this explicitly.
     */
    public static boolean isFollowRequestStatic(FollowChannelJob followSolsaRelJob) {
        return followSolsaRelJob.isFollowRequest;
    }

    public static void setFollowing(FollowChannelJob followSolsaRelJob, boolean followChannel) {
        followSolsaRelJob.sendFollowState(followChannel);
    }

    public static boolean isFollowing(FollowChannelJob followSolsaRelJob) {
        return followSolsaRelJob.following;
    }

    public static ContentEventData getChannel(FollowChannelJob followSolsaRelJob) {
        return followSolsaRelJob.channel;
    }
}
