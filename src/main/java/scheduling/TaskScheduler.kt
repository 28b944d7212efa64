package scheduling

import java.util.concurrent.TimeUnit

/** Runs work that may fail, again after a delay, a bounded number of times. */
object TaskScheduler {

    /** Runs [task] up to [times] times, [delayNanos] apart, until it returns true; returns whether it did. */
    fun schedule(times: Int, delayNanos: Long, task: () -> Boolean): Boolean {
        for (attempt in 1..times) {
            if (task()) {
                return true
            }
            if (attempt < times) {
                try {
                    TimeUnit.NANOSECONDS.sleep(delayNanos)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    return false
                }
            }
        }
        return false
    }
}
