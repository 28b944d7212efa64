// Stand-in for the logger that the Datadog Android SDK reports its own problems to (its internal
// com.datadog.android.log.Logger), which the package registry does not serve. It writes to the app's log.
package logs;

import timber.log.Timber;

/** The SDK's own logger. */
public final class SdkLogger {

    private static final SdkLogger INSTANCE = new SdkLogger();

    private SdkLogger() {
    }

    public static SdkLogger get() {
        return INSTANCE;
    }

    public void error(String message) {
        Timber.e(message);
    }
}
