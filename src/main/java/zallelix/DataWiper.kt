/*
 * Clears the contents of a directory when run. It checks that a directory was given, then hands
 * FileHandler.clearDirectory to TaskScheduler with a half-second delay rather than deleting on the
 * calling thread.
 */
package zallelix

import logs.SdkLogger
import scheduling.TaskScheduler
import storage.FileHandler
import java.io.File
import java.util.concurrent.TimeUnit

internal class DataWiper(
        internal val directory: File?,
        internal val fileHandler: FileHandler,
        private val internalLogger: SdkLogger
) : Runnable {

    override fun run() {
        // A null directory is logged and nothing is scheduled.
        if (directory == null) {
            internalLogger.error("Can't wipe data from a null directory")
            return
        }

        // Clear the directory through the scheduler
        TaskScheduler.schedule(3, wipeDelayNanos) {
            fileHandler.clearDirectory(directory)
        }
    }

    private companion object Defaults {
        /**
         * 500 ms converted to nanoseconds is 500,000,000, the unit the schedule call receives.
         */
        val wipeDelayNanos: Long = TimeUnit.MILLISECONDS.toNanos(500)
    }
}
