/*
 * Holds the process-wide RxJava schedulers for I/O, computation and single-thread work. The static
 * block runs once, when the class is first used. It passes a supplier for each scheduler to
 * RxJavaPlugins' init methods, which call the supplier directly or hand it to an init hook
 * installed earlier. Each supplier reads a holder class whose scheduler is built when that holder
 * first loads. The getters pass the stored scheduler through RxJavaPlugins' hooks, so any
 * installed override is returned instead.
 */
package schedulers;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

public final class DefaultSchedulers {
    public static final Scheduler computationScheduler;
    public static final Scheduler ioScheduler;
    public static final Scheduler singleScheduler;

    static {
        RxJavaPlugins.initNewThreadScheduler(new MainThreadCallable());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
        TrampolineScheduler.instance();
        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());
    }

    private DefaultSchedulers() {
        // Throwing here also rejects instances created through reflection.
        throw new IllegalStateException("No instances!");
    }

    /**
     * The hook is applied on every call, so hooks set after class setup still take effect.
     */
    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler getComputationScheduler() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler getSingleScheduler() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static final class MainThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return MainThreadHolder.scheduler;
        }
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.scheduler;
        }
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.scheduler;
        }
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.scheduler;
        }
    }

    public static final class IoHolder {
        /**
         * The IoScheduler is built only when IoCallable first reads this holder.
         */
        public static final Scheduler scheduler = new IoScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new ComputationScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }

    public static final class MainThreadHolder {
        /**
         * MainThreadCallable supplies this NewThreadScheduler, not a main-thread scheduler.
         */
        public static final Scheduler scheduler = new NewThreadScheduler();
    }
}
