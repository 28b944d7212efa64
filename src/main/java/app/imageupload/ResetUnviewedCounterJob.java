/*
 * Calls fetchProgramMemberships for a program, user and channel as a job that needs network and is
 * persisted; its log lines describe the call as a counter reset. onRun injects the feed request
 * service and sends the request. Both success and failure only write a log line; no state is
 * changed and no event is posted.
 */
package app.imageupload;

import logging.Logger;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.FeedRequests;

import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class ResetUnviewedCounterJob extends Job {



    /**
     * Transient, so it is left out when the job is persisted; onRun injects it again before the
     * request.
     */
    @Inject
    public transient FeedRequests feedActivityService;

    public String programId;
    public String userId;
    public String channelId;

    public ResetUnviewedCounterJob(String programId, String userId, String channelId) {

        // Uses the same group as ContentViewedJob, so this request runs one at a time with view
        // jobs.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("content_viewed_job"));

        this.programId = programId;
        this.userId = userId;
        this.channelId = channelId;

    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        feedActivityService.fetchProgramMemberships(programId, userId, channelId, ResetUnviewedCounterJob::logResetDone, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {
                // Errors are only logged; nothing is reported to the user from here.
                Logger.info("reset counter job error : %s",errorResponse.toString());
            }
        });
    }

    /**
     * The response is ignored; only completion is logged.
     */
    public static  void logResetDone(ProgramMembershipResponse response){
        Logger.info("reset counter job done");
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
