package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.AdminService;
import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for admin actions on the feed: holds the services that the app component injects
 * (AdminFeedJobInjector); subclasses give the work.
 */
public abstract class AdminFeedJob extends BaseJob {

    @Inject
    public transient AdminService adminService;

    @Inject
    public transient FeedRepository feedRepository;

    protected AdminFeedJob(Params params) {
        super(params);
    }
}
