package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ContentRequests;
import api.requests.ProgramApi;
import api.requests.SubmitContentService;
import com.weldatra.advodroid.cache.CacheManager;
import uploadcontent.JobRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for content submissions: holds the services that the app component injects
 * (BaseSubmitJobInjector); subclasses give the work.
 */
public abstract class BaseSubmitJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient ContentRequests contentRequests;

    @Inject
    public transient CacheManager cacheManager;

    @Inject
    public transient JobRepository jobRepository;

    @Inject
    public transient SubmitContentService submitContentService;

    protected BaseSubmitJob(Params params) {
        super(params);
    }
}
