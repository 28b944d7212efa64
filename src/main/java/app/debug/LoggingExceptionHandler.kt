/*
 * Logs each uncaught exception through Timber, then hands it to whichever default handler existed
 * at construction.
 */
package app.debug

import timber.log.Timber

class LoggingExceptionHandler : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.e(e)
        defaultHandler.uncaughtException(t, e)
    }
}
