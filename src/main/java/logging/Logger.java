package logging;

import timber.log.Timber;

/**
 * The app's log, written through {@link Timber} to the trees planted there. Messages with arguments are
 * formatted with {@link String#format}.
 */
public final class Logger {

    private Logger() {
    }

    /** Logs a debug message. */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Logs an info message. */
    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Logs an info message, see {@link #info}. */
    public static void log(String message, Object... args) {
        info(message, args);
    }

    /** Logs an info message, see {@link #info}. */
    public static void logMessage(String message, Object... args) {
        info(message, args);
    }

    /** Logs a throwable at debug level. */
    public static void log(Throwable throwable) {
        Timber.d(throwable);
    }

    /** Logs a throwable at debug level. */
    public static void d(Throwable throwable) {
        Timber.d(throwable);
    }

    /** Logs a warning. */
    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    /** Logs a warning, see {@link #warn}. */
    public static void logWarning(String message, Object... args) {
        warn(message, args);
    }

    /** Logs an error message. */
    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Logs an error. */
    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    /** Logs an error, see {@link #error(Throwable)}. */
    public static void logError(Throwable throwable) {
        error(throwable);
    }

    /** Logs an error, see {@link #error(Throwable)}. */
    public static void logException(Throwable throwable) {
        error(throwable);
    }

    /** Logs an error with a message. */
    public static void exception(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }
}
