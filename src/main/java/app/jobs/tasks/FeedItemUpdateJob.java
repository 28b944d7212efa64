package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for feed item updates: holds the services that the app component injects
 * (FeedItemUpdateJobInjector); subclasses give the work.
 */
public abstract class FeedItemUpdateJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient FeedRepository feedRepository;

    protected FeedItemUpdateJob(Params params) {
        super(params);
    }
}
