// Stand-in for the Datadog Android SDK's event mapper (com.datadog.android.event.EventMapper), which the package
// registry does not serve.
package telemetry;

/** Rewrites an event before it is sent; returning null drops it. */
public interface EventMapper<T> {
    T map(T event);
}
