package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for actions on one feed item: holds the services that the app component injects
 * (FeedItemActionJobInjector); subclasses give the work.
 */
public abstract class FeedItemActionJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient FeedRepository feedRepository;

    protected FeedItemActionJob(Params params) {
        super(params);
    }
}
