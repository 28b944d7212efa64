// Stand-in for the Datadog Android SDK's entry point (com.datadog.android.Datadog), which the package registry does
// not serve. It keeps the set-up in memory and sends nothing.
package telemetry;

import android.content.Context;

import biometric.BiometricState;
import telemetryconfig.DatadogConfig;
import telemetryconfig.DatadogCredentials;

/** Initialises telemetry with credentials, configuration and the user's consent. */
public final class TrackingHelper {

    private static DatadogCredentials credentials;
    private static DatadogConfig config;
    private static BiometricState consent = BiometricState.PENDING;
    private static int logLevel = Integer.MAX_VALUE;

    private TrackingHelper() {
    }

    public static synchronized void initialize(Context context, DatadogCredentials credentials, DatadogConfig config,
                                               BiometricState consent) {
        TrackingHelper.credentials = credentials;
        TrackingHelper.config = config;
        TrackingHelper.consent = consent;
    }

    /** Changes the user's consent after initialisation. */
    public static synchronized void setTrackingConsent(BiometricState consent) {
        TrackingHelper.consent = consent;
    }

    /** The lowest {@link android.util.Log} priority the SDK logs itself. */
    public static synchronized void setLogLevel(int logLevel) {
        TrackingHelper.logLevel = logLevel;
    }
}
