package jobparams;

import com.birbit.android.jobqueue.Params;

/**
 * Job queue parameters of the content submission jobs; starts from the given priority
 * (a {@link jobqueue.JobGroup} value).
 */
public class JobParams extends Params {

    public JobParams(int priority) {
        super(priority);
    }
}
