package app.imageupload;

import logging.Logger;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.FeedRequests;

import jobs.JobGroup;

public class ResetUnviewedCounterJob extends n6.i_2 {



    @Inject
    public transient FeedRequests feedActivityService;

    public String programId;
    public String userId;
    public String channelId;

    public ResetUnviewedCounterJob(String programId, String userId, String channelId) {

        super(new n6.n_2(JobGroup.DEFAULT_PRIORITY)
                .k()
                .j()
                .h("content_viewed_job"));

        this.programId = programId;
        this.userId = userId;
        this.channelId = channelId;

    }

    @Override
    public void q() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        feedActivityService.fetchProgramMemberships(programId, userId, channelId, ResetUnviewedCounterJob::logResetDone, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {
                Logger.info("reset counter job error : %s",errorResponse.toString());
            }
        });
    }

    public static  void logResetDone(ProgramMembershipResponse response){
        Logger.info("reset counter job done");
    }

    @Override
    public void o() {
    }

    @Override
    public void p(int cancelReason, Throwable throwable) {
    }

    @Override
    public n6.p_2 v(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
