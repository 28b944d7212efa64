package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The RxJava scheduler of the Android main (UI) thread.
 */
public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    /**
     * The scheduler that runs work on the main thread.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Same as {@link #mainThread()}.
     */
    public static Scheduler get() {
        return mainThread();
    }

    /**
     * Same as {@link #mainThread()}.
     */
    public static Scheduler getMainThreadScheduler() {
        return mainThread();
    }
}
