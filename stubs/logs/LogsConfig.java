// Stand-in for the Datadog Android SDK's logs configuration (com.datadog.android.log.LogsConfiguration), which the
// package registry does not serve.
package logs;

/** Configuration of the logs feature; the stand-in has no options. */
public final class LogsConfig {

    LogsConfig() {
    }

    public static final class Builder {
        public LogsConfig build() {
            return new LogsConfig();
        }
    }
}
