// Stand-in for the Datadog Android SDK's credentials (com.datadog.android.core.configuration.Credentials), which
// the package registry does not serve.
package telemetryconfig;

/** The client token, environment, variant, RUM application id and service name telemetry is sent under. */
public final class DatadogCredentials {
    public final String clientToken;
    public final String envName;
    public final String variant;
    public final String rumApplicationId;
    public final String serviceName;

    public DatadogCredentials(String clientToken, String envName, String variant, String rumApplicationId,
                              String serviceName) {
        this.clientToken = clientToken;
        this.envName = envName;
        this.variant = variant;
        this.rumApplicationId = rumApplicationId;
        this.serviceName = serviceName;
    }
}
