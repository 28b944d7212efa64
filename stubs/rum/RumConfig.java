// Stand-in for the Datadog Android SDK's RUM configuration (com.datadog.android.rum.RumConfiguration), which the
// package registry does not serve.
package rum;

import java.util.HashMap;
import java.util.Map;

/** What real-user monitoring tracks, and the global attributes added to its events. */
public final class RumConfig {
    public final boolean trackUserInteractions;
    public final boolean trackResources;
    public final boolean trackErrors;
    private final Map<String, Object> attributes = new HashMap<>();

    RumConfig(boolean trackUserInteractions, boolean trackResources, boolean trackErrors) {
        this.trackUserInteractions = trackUserInteractions;
        this.trackResources = trackResources;
        this.trackErrors = trackErrors;
    }

    /** Adds a global attribute to all RUM events. */
    public void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }


    public static final class Builder {
        private boolean trackUserInteractions;
        private boolean trackResources;
        private boolean trackErrors;

        public Builder trackUserInteractions(boolean enabled) {
            trackUserInteractions = enabled;
            return this;
        }

        public Builder trackResources(boolean enabled) {
            trackResources = enabled;
            return this;
        }

        public Builder trackErrors(boolean enabled) {
            trackErrors = enabled;
            return this;
        }

        public RumConfig build() {
            return new RumConfig(trackUserInteractions, trackResources, trackErrors);
        }
    }
}
