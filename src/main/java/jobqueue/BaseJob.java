/*
 * Base for jobs that override only the Job callbacks they need.
 */
package jobqueue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Job whose lifecycle callbacks do nothing.
 */
public class BaseJob extends Job {

    /**
     * Params carry the job's priority, grouping and persistence settings, passed unchanged to Job.
     */
    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
