package app.jobs.tasks;

import com.birbit.android.jobqueue.Params;

import api.requests.AssistantService;
import app.assistant3.AssistantRepository;

import javax.inject.Inject;

import jobqueue.BaseJob;

/**
 * Base of the queued jobs for assistant synchronisation: holds the services that the app component injects
 * (AssistantSyncJobInjector); subclasses give the work.
 */
public abstract class AssistantSyncJob extends BaseJob {

    @Inject
    public transient AssistantService assistantService;

    @Inject
    public transient AssistantRepository assistantRepository;

    protected AssistantSyncJob(Params params) {
        super(params);
    }
}
