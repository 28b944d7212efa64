package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for program updates: holds the services that the app component injects
 * (ProgramUpdateJobInjector); subclasses give the work.
 */
public abstract class ProgramUpdateJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient CacheManager cacheManager;

    protected ProgramUpdateJob(Params params) {
        super(params);
    }
}
