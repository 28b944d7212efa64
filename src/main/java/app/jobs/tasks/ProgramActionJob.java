package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import com.weldatra.advodroid.cache.CacheManager;
import feed3.FeedActions;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for program actions: holds the services that the app component injects
 * (ProgramActionJobInjector); subclasses give the work.
 */
public abstract class ProgramActionJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient CacheManager cacheManager;

    @Inject
    public transient FeedActions feedActions;

    protected ProgramActionJob(Params params) {
        super(params);
    }
}
