package reporting

import timber.log.Timber

/** Reports errors that the app does not crash on (such as an ANR) to the app's log, with their attributes. */
class ErrorReporter private constructor() {

    fun report(message: String, source: ErrorSource, throwable: Throwable, attributes: Map<String, Any?>) {
        Timber.e(throwable, "%s (source: %s, attributes: %s)", message, source, attributes)
    }

    companion object {
        private val INSTANCE = ErrorReporter()

        @JvmStatic
        fun get(): ErrorReporter = INSTANCE
    }
}
