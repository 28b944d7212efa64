// Stand-in for the Datadog Android SDK's logs feature (com.datadog.android.log.Logs), which the package registry
// does not serve. It remembers that logs were enabled and sends nothing.
package logs;

/** Enables the logs feature. */
public final class Logs {

    private static LogsConfig config;

    private Logs() {
    }

    public static synchronized void enable(LogsConfig logsConfig) {
        config = logsConfig;
    }
}
