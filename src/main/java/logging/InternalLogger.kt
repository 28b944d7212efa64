package logging

/** A log that a component is handed, for the errors it meets. */
interface InternalLogger {
    fun error(message: String)
}
