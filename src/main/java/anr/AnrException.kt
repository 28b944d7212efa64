package anr

/**
 * Carries the current stack trace of the thread that stopped responding.
 */
internal class AnrException(thread: Thread) : Exception() {
    init {
        stackTrace = thread.stackTrace
    }
}
