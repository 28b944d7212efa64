/*
 * Crash handler that logs the exception, waits for each FileLogTree to finish writing, then passes
 * the crash to the previous default handler.
 */
package app.debug

import timber.log.Timber

class LoggingExceptionHandler : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.e(e)
        Timber.forest().filterIsInstance<FileLogTree>().forEach { it.flush() }
        defaultHandler.uncaughtException(t, e)
    }
}
