// Stand-in for the Datadog Android SDK's retry helper (retryWithDelay in com.datadog.android.core.internal.utils),
// which the package registry does not serve.
package scheduling;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/** Runs a task again after a delay until it succeeds. */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    /**
     * Runs {@code block} until it returns true, at most {@code times} times, waiting {@code delayNanos} between
     * tries; returns whether it succeeded.
     */
    public static boolean schedule(int times, long delayNanos, Function0<Boolean> block) {
        for (int i = 0; i < times; i++) {
            if (block.invoke()) {
                return true;
            }
            try {
                TimeUnit.NANOSECONDS.sleep(delayNanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
