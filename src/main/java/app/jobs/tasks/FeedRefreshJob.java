package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.FeedRequests;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for feed refreshes: holds the services that the app component injects
 * (FeedRefreshJobInjector); subclasses give the work.
 */
public abstract class FeedRefreshJob extends BaseJob {

    @Inject
    public transient FeedRequests feedRequests;

    protected FeedRefreshJob(Params params) {
        super(params);
    }
}
