package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The RxJava schedulers for background work: blocking I/O, computation and a single shared thread.
 */
public final class IoScheduler {

    private IoScheduler() {
    }

    /**
     * The scheduler for blocking I/O (database, files, network).
     */
    public static Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Same as {@link #io()}.
     */
    public static Scheduler get() {
        return io();
    }

    /**
     * Same as {@link #io()}.
     */
    public static Scheduler create() {
        return io();
    }

    /**
     * The scheduler for CPU-bound work.
     */
    public static Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    /**
     * A scheduler backed by one shared thread, for work that must run in order.
     */
    public static Scheduler getSingleScheduler() {
        return Schedulers.single();
    }
}
