// Stand-in for the Datadog Android SDK's tracking consent (com.datadog.android.privacy.TrackingConsent), which the
// package registry does not serve; the app names it biometric.BiometricState.
package biometric;

/** The user's consent to send telemetry: granted, not granted, or not answered yet (pending). */
public enum BiometricState {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
