package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.SubmitContentService;
import feed3.FeedRepository;
import injection.ConfigurationReader;
import feed3.FeedActions;
import jobqueue.ApiJobManagerHandler;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for actions on a submission: holds the services that the app component injects
 * (SubmissionActionJobInjector); subclasses give the work.
 */
public abstract class SubmissionActionJob extends BaseJob {

    @Inject
    public transient SubmitContentService submitContentService;

    @Inject
    public transient FeedRepository feedRepository;

    @Inject
    public transient ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public transient ConfigurationReader submissionTracker;

    @Inject
    public transient FeedActions feedActions;

    protected SubmissionActionJob(Params params) {
        super(params);
    }
}
