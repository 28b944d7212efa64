/*
 * Turns fingerprint authentication callbacks into FingerprintVerificationEvent posts on the
 * default EventBus. authenticate starts a scan through the fingerprintManager of the given
 * DeviceMiriFen, using a fresh CancellationSignal, and cancel stops that scan. The shared
 * cancelled flag decides whether a later error callback is reported as FINGERPRINT_CANCEL.
 * Failure, help and success callbacks each map onto a single result code.
 */
package fingerprint

import android.annotation.TargetApi
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import com.weldatra.advodroid.AppConstants.FingerprintResult
import com.weldatra.advodroid.events.FingerprintVerificationEvent
import app.norravio.DeviceMiriFen
import org.greenrobot.eventbus.EventBus

@TargetApi(Build.VERSION_CODES.M)
class FingerprintCallback(val mFingerprintManager: DeviceMiriFen) :
    FingerprintManager.AuthenticationCallback() {
    private var cancellationSignal: CancellationSignal? = null
    private var cancelled: Boolean = false

    /**
     * Resets cancelled so that errors from this new scan are reported again; when
     * fingerprintManager is null, no scan starts and no callback follows.
     */
    fun authenticate(crytoObject: FingerprintManager.CryptoObject?) {
        cancellationSignal = CancellationSignal()
        cancelled = false
        mFingerprintManager.fingerprintManager?.authenticate(
            crytoObject, cancellationSignal, 0,
            this, null
        )
    }

    /**
     * Sets the flag before signalling, so the error callback that follows a cancel posts no
     * FINGERPRINT_CANCEL; does nothing when no scan is running.
     */
    fun cancel() {
        if (cancellationSignal != null) {
            cancelled = true
            cancellationSignal!!.cancel()
            cancellationSignal = null
        }
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // A temporary lockout starts the countdown; a permanent one ends in the device lock setup
        when (errMsgId) {
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_TIMEOUT))
                cancelled = true
            }
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_LOCKOUT))
                cancelled = true
            }
        }
        // Any other error code posts FINGERPRINT_CANCEL unless cancel() ran first or a lockout
        // branch above set the flag, so a lockout yields exactly one event.
        if (!cancelled) {
            EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_CANCEL))
        }
    }

    /**
     * A finger that is read but not recognised lands here while the scan goes on, so this can post
     * several times during one authenticate.
     */
    override fun onAuthenticationFailed() {
        EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_FAIL))
    }

    /**
     * Both arguments are ignored, and every help message posts the same result.
     */
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_HELP))
    }

    override fun onAuthenticationSucceeded(
        result: FingerprintManager.AuthenticationResult
    ) {
        EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_SUCCESS))
    }
}
