/*
 * A job queue manager whose queued work is mirrored in a shared JobTracker. The constructor
 * registers a callback that adds an upload job's first tag to the tracker's pending ids when the
 * job is added and removes it after a run. For jobs in the update-content run group, the callback
 * sets the tracker's pending flag on add and clears it after a run. All other events are only
 * logged. createJobManager builds the Configuration the constructor expects, routing the queue's
 * own logging through the app logger.
 */
package jobqueue;

import android.content.Context;

import app.cache2.JobTracker;

import com.birbit.android.jobqueue.callback.JobManagerCallback;

import com.birbit.android.jobqueue.config.Configuration;

import app.imageupload.UploadJobCallbacks;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import com.birbit.android.jobqueue.log.CustomLogger;

import logging.Logger;

import text.StringUtils;

/**
 * Job queue that tracks pending upload jobs and content updates through a callback
 * and logs the job lifecycle events.
 */
public class UploadJobManager extends JobManager {

    /**
     * Supplied by the caller and mutated by the callbacks below as jobs are added and run.
     */
    public final JobTracker jobTracker;

    public UploadJobManager(Configuration config, JobTracker jobTracker) {
        super(config);
        this.jobTracker = jobTracker;
        JobManagerCallback taskCallbacks = new JobManagerCallback() {
            @Override
            public void onJobRun(Job job, int resultCode) {
                Logger.debug("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onDone(Job job) {
                Logger.debug("onDone %s", job.getId());
            }

            @Override
            public void onJobAdded(Job job) {
                Logger.debug("onJobAdded %s", job.getId());
                // The first tag returned by the tag iterator serves as the upload's pending id, so
                // onAfterJobRun must remove that same tag.
                if (job instanceof UploadJobCallbacks && job.getTags() != null) {
                    JobTracker state = getUploadState(UploadJobManager.this);
                    state.getPendingIds().add(job.getTags().iterator().next());
                } else if (StringUtils.areEqual(job.getRunGroupId(), "update_content_action")) {
                    JobTracker state = getUploadState(UploadJobManager.this);
                    state.setPending(true);
                }
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Logger.debug("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                // Mirrors onJobAdded: whatever the resultCode, the upload's first tag leaves the
                // pending set after each run.
                if (job instanceof UploadJobCallbacks && job.getTags() != null) {
                    JobTracker state = getUploadState(UploadJobManager.this);
                    state.getPendingIds().remove(job.getTags().iterator().next());
                } else if (StringUtils.areEqual(job.getRunGroupId(), "update_content_action")) {
                    JobTracker state = getUploadState(UploadJobManager.this);
                    // A single flag rather than a count: with two update jobs queued, the first to
                    // finish clears it while the second is still pending.
                    state.setPending(false);
                }
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                // A job cancelled on request may carry no throwable, so a null message is logged
                // in that case.
                String errMsg = (throwable != null) ? throwable.getMessage() : null;
                Logger.debug("onJobCancelled %s byCancelRequest : %s throwable : %s", job.getId(), byCancelRequest, errMsg);
            }
        };
        // Registered in the constructor, so jobs added through this manager are tracked from the
        // start.
        addCallback(taskCallbacks);
    }

    public static JobTracker getUploadState(UploadJobManager manager) {
        return manager.jobTracker;
    }

    /**
     * Returns the configuration rather than a manager; pass it, together with a JobTracker, to the
     * constructor.
     */
    public static Configuration createJobManager(Context context) {
        // Keeps between one and five consumers. A load factor of 1 allows one consumer per waiting
        // job, for example three waiting jobs lead to three consumers, up to five. Idle consumers
        // above the minimum stop after 120 seconds.
        Configuration jobManager =
                new Configuration.Builder(context)
                        .minConsumerCount(1)
                        .maxConsumerCount(5)
                        .loadFactor(1)
                        .consumerKeepAlive(120)
                        .queueFactory(new DefaultQueueFactory())
                        .customLogger(new CustomLogger() {

                            @Override
                            public void d(String text, Object... args) {
                                Logger.debug(text, args);
                            }

                            @Override
                            public void e(String text, Object... args) {
                                Logger.error(text, args);
                            }

                            @Override
                            public void v(String text, Object... args) {
                                Logger.debug(text, args);
                            }

                            @Override
                            public void e(Throwable t, String text, Object... args) {
                                Logger.exception(t, text, args);
                            }

                            @Override
                            public boolean isDebugEnabled() {
                                // Reports debug logging as off, which lets the library skip its
                                // debug calls; d and v still forward to the logger if they are
                                // invoked.
                                return false;
                            }

                        })
                        .build();

        return jobManager;
    }
}
