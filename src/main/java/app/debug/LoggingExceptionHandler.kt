package app.debug

import ao.a_2

class LoggingExceptionHandler : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        a_2.d(e)
        defaultHandler.uncaughtException(t, e)
    }
}
