package schedulers;

import java.util.concurrent.Callable;

import ll.b_2;
import ll.d_2;
import ll.e_2;
import ll.m_2;
import ll.n_2;

import pl.a_2;

import uk.o_2;

public final class DefaultSchedulers {
    public static final o_2 computationScheduler;
    public static final o_2 ioScheduler;
    public static final o_2 singleScheduler;

    static {
        a_2.h(new MainThreadCallable());
        ioScheduler = a_2.e(new IoCallable());
        computationScheduler = a_2.f(new ComputationCallable());
        n_2.e();
        singleScheduler = a_2.g(new SingleCallable());
    }

    private DefaultSchedulers() {
        throw new IllegalStateException("No instances!");
    }

    public static o_2 getIoScheduler() {
        return a_2.q(ioScheduler);
    }

    public static o_2 getComputationScheduler() {
        return a_2.s(computationScheduler);
    }

    public static o_2 getSingleScheduler() {
        return a_2.t(singleScheduler);
    }

    public static final class MainThreadCallable implements Callable<o_2> {
        @Override
        public o_2 call() {
            return MainThreadHolder.scheduler;
        }
    }

    public static final class IoCallable implements Callable<o_2> {
        @Override
        public o_2 call() {
            return IoHolder.scheduler;
        }
    }

    public static final class ComputationCallable implements Callable<o_2> {
        @Override
        public o_2 call() {
            return ComputationHolder.scheduler;
        }
    }

    public static final class SingleCallable implements Callable<o_2> {
        @Override
        public o_2 call() {
            return SingleHolder.scheduler;
        }
    }

    public static final class IoHolder {
        public static final o_2 scheduler = new b_2();
    }

    public static final class ComputationHolder {
        public static final o_2 scheduler = new d_2();
    }

    public static final class SingleHolder {
        public static final o_2 scheduler = new e_2();
    }

    public static final class MainThreadHolder {
        public static final o_2 scheduler = new m_2();
    }
}
