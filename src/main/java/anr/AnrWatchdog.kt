/*
 * Runs as a background loop that posts a Signal to the handler's looper and waits up to
 * timeoutMillis for it to run. If the signal has not run by then, an ANR is reported with the
 * looper's thread, and the loop then blocks until the signal finally runs, so one stall gives one
 * report. Signal.run and the watchdog's synchronized block share the signal's monitor, so the flag
 * write and notifyAll reach the waiter. stop takes effect only at the next check at the top of the
 * loop.
 */
package anr

import android.os.Handler
import reporting.ErrorReporter
import reporting.ErrorSource

/**
 * Monitors for Application Not Responding (ANR) and reports them to the ErrorReporter.
 */
internal class AnrWatchdog(
    private val handler: Handler,
    private val timeoutMillis: Long = 5000,
    private val intervalMillis: Long = 500
) : Runnable {
    private var stopped = false

    /**
     * Stops the monitor after the next wake-up.
     */
    fun stop() {
        stopped = true
    }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) return

            try {
                val signal = Signal()
                synchronized(signal) {
                    // Handler.post returns false when the looper is exiting, and then the watchdog
                    // ends.
                    if (!handler.post(signal)) return
                    (signal as java.lang.Object).wait(timeoutMillis)

                    if (!signal.isSignaled) {
                        ErrorReporter.get().report(
                            "Application Not Responding",
                            ErrorSource.SOURCE,
                            AnrException(handler.looper.thread),
                            emptyMap()
                        )
                        (signal as java.lang.Object).wait()
                    }
                }

                // With an intervalMillis of zero or less, the next check starts at once.
                if (intervalMillis > 0) {
                    Thread.sleep(intervalMillis)
                }
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    private class Signal : Runnable {
        var isSignaled = false
            private set

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @Synchronized
        override fun run() {
            isSignaled = true
            (this as java.lang.Object).notifyAll()
        }
    }
}
