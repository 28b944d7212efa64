/*
 * Queues background work that asks the application's program data helper to update the counter.
 * The job runs only when a network is available and is not retried after a failure.
 */
package app.jobs;

import com.weldatra.advodroid.WeldaTraApplication;

import jobqueue.JobGroup;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Job that updates the counter.
 */
public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        // singleInstanceBy keeps only one such job waiting when it is added again before running,
        // and persist stores it so it survives a process restart.
        super(new Params(JobGroup.DEFAULT)
                .requireNetwork()
                .persist()
                .singleInstanceBy("counter_update_action"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getInstance().getProgramDataHelper().updateCounter();
    }

    @Override
    public void onCancel(int reason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable ends the job with no further runs.
        return RetryConstraint.CANCEL;
    }

}
