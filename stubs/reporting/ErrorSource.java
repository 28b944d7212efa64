// Stand-in for the Datadog Android SDK's RUM error origins (com.datadog.android.rum.RumErrorSource), which the
// package registry does not serve.
package reporting;

/** Where a reported error comes from. */
public enum ErrorSource {
    /** The app's own code. */
    SOURCE
}
