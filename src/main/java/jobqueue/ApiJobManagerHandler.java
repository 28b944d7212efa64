/*
 * Builds an upload job manager in the background and lets callers block until it exists. init()
 * runs a Single on the IO single scheduler that constructs the manager, and its subscriber stores
 * the manager and opens a one-count latch. getJobManager() waits on that latch and then returns
 * the field.
 */
package jobqueue;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache2.JobTracker;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import schedulers.IoScheduler;

public class ApiJobManagerHandler {

    public UploadJobManager jobManager;
    /**
     * A count of one means the first countDown releases every current and later waiter.
     */
    public CountDownLatch ready = new CountDownLatch(1);

    @Inject
    public ApiJobManagerHandler() {
    }

    @SuppressLint("CheckResult")
    public ApiJobManagerHandler init(final Context context, JobTracker state) {
        Single
                .<UploadJobManager>create(emitter -> buildJobManager(context, state, emitter))
                .subscribeOn(IoScheduler.getSingleScheduler())
                .subscribe(jobManager -> {
                    this.setJobManager(jobManager);
                });

        return this;
    }

    public static void buildJobManager(Context context, JobTracker state, SingleEmitter<UploadJobManager> emitter) {
        emitter.onSuccess(new UploadJobManager(UploadJobManager.createJobManager(context), state));
    }

    private void setJobManager(UploadJobManager jobManager) {
        this.jobManager = jobManager;
        ready.countDown();
    }

    public UploadJobManager getJobManager() {
        try {
            // Blocks until setJobManager has run; if init() is never called, this waits
            // indefinitely. On interruption the stack trace is printed and the field is returned
            // as it stands.
            ready.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.jobManager;
    }

}
