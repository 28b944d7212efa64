package app.jobs;

import com.weldatra.advodroid.WeldaTraApplication;

import jobcore.JobGroup;

import n6.i_2;
import n6.n_2;
import n6.p_2;

/**
 * Job that updates the counter.
 */
public class CounterUpdateJob extends i_2 {

    public CounterUpdateJob() {
        super(new n_2(JobGroup.DEFAULT)
                .k()
                .j()
                .m("counter_update_action"));
    }

    @Override
    public void o() {
    }

    @Override
    public void q() {
        WeldaTraApplication.getInstance().getProgramDataHelper().updateCounter();
    }

    @Override
    public void p(int reason, Throwable throwable) {

    }

    @Override
    public p_2 v(Throwable throwable, int runCount, int maxRunCount) {
        return p_2.f;
    }

}
