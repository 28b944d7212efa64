package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ContentRequests;
import api.requests.SubmitContentService;
import app.cache2.ChannelCache;
import injection.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import uploadcontent.JobRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for content uploads: holds the services that the app component injects
 * (ContentUploadJobInjector); subclasses give the work.
 */
public abstract class ContentUploadJob extends BaseJob {

    @Inject
    public transient SubmitContentService submitContentService;

    @Inject
    public transient ContentRequests contentRequests;

    @Inject
    public transient CacheManager cacheManager;

    @Inject
    public transient JobRepository jobRepository;

    @Inject
    public transient ChannelCache channelCache;

    @Inject
    public transient ConfigurationReader submissionTracker;

    protected ContentUploadJob(Params params) {
        super(params);
    }
}
