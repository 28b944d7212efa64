package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for feed item synchronisation: holds the services that the app component injects
 * (FeedItemSyncJobInjector); subclasses give the work.
 */
public abstract class FeedItemSyncJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient FeedRepository feedRepository;

    protected FeedItemSyncJob(Params params) {
        super(params);
    }
}
