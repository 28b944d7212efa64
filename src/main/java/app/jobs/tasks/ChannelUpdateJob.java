package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.ProgramApi;
import app.channel2.SolsaRelRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for channel updates: holds the services that the app component injects
 * (ChannelUpdateJobInjector); subclasses give the work.
 */
public abstract class ChannelUpdateJob extends BaseJob {

    @Inject
    public transient ProgramApi programApi;

    @Inject
    public transient SolsaRelRepository solsaRelRepository;

    protected ChannelUpdateJob(Params params) {
        super(params);
    }
}
