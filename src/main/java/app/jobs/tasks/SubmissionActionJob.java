package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.SubmitContentService;
import app.feed.data.FeedRepository;
import app.submission.SubmissionTracker;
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
    public transient SubmissionTracker submissionTracker;

    @Inject
    public transient FeedActions feedActions;

    protected SubmissionActionJob(Params params) {
        super(params);
    }
}
