package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import feed3.FeedRepository;
import feed3.FeedActions;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for feed actions: holds the services that the app component injects
 * (FeedActionJobInjector); subclasses give the work.
 */
public abstract class FeedActionJob extends BaseJob {

    @Inject
    public transient FeedRepository feedRepository;

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient FeedActions feedActions;

    protected FeedActionJob(Params params) {
        super(params);
    }
}
