// Stand-in for the Datadog Android SDK's configuration (com.datadog.android.core.configuration.Configuration),
// which the package registry does not serve.
package telemetryconfig;

/** Which telemetry features are on: logs, traces, crash reports, RUM. */
public final class DatadogConfig {
    public final boolean logsEnabled;
    public final boolean tracesEnabled;
    public final boolean crashReportsEnabled;
    public final boolean rumEnabled;

    DatadogConfig(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
        this.logsEnabled = logsEnabled;
        this.tracesEnabled = tracesEnabled;
        this.crashReportsEnabled = crashReportsEnabled;
        this.rumEnabled = rumEnabled;
    }

    public static final class Builder {
        private final boolean logsEnabled;
        private final boolean tracesEnabled;
        private final boolean crashReportsEnabled;
        private final boolean rumEnabled;

        public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
            this.logsEnabled = logsEnabled;
            this.tracesEnabled = tracesEnabled;
            this.crashReportsEnabled = crashReportsEnabled;
            this.rumEnabled = rumEnabled;
        }

        public DatadogConfig build() {
            return new DatadogConfig(logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled);
        }
    }
}
