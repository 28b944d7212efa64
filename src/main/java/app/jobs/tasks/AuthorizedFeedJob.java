package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.AuthRequests;
import api.requests.ProgramApi;
import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for feed requests made for the signed-in user: holds the services that the app component injects
 * (AuthorizedFeedJobInjector); subclasses give the work.
 */
public abstract class AuthorizedFeedJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient AuthRequests authRequests;

    @Inject
    public transient FeedRepository feedRepository;

    protected AuthorizedFeedJob(Params params) {
        super(params);
    }
}
