package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.SubmitContentService;
import injection.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for submission status checks: holds the services that the app component injects
 * (SubmissionStatusJobInjector); subclasses give the work.
 */
public abstract class SubmissionStatusJob extends BaseJob {

    @Inject
    public transient SubmitContentService submitContentService;

    @Inject
    public transient CacheManager cacheManager;

    @Inject
    public transient ConfigurationReader submissionTracker;

    protected SubmissionStatusJob(Params params) {
        super(params);
    }
}
