// Stand-in for the Datadog Android SDK's RUM monitor (com.datadog.android.rum.GlobalRum.get(), a RumMonitor), which
// the package registry does not serve. It writes the errors it is given to the app's log and sends nothing.
package reporting;

import java.util.Map;

import timber.log.Timber;

/** Reports errors as real-user-monitoring events. */
public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter get() {
        return INSTANCE;
    }

    public void report(String message, ErrorSource source, Throwable throwable, Map<String, Object> attributes) {
        Timber.e(throwable, "%s (%s) %s", message, source, attributes);
    }
}
