package app.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.prefs.AppState
import biometric.BiometricState
import com.weldatra.advodroid.BiometricStatus
import com.weldatra.cgdb.android.googleplay.R

/** The dialog that asks for consent to the Datadog (diagnostics) tracking. */
object ConsentDialogHelper {

    /** Asks once, while the consent has not been answered; the answer is stored in [AppState]. */
    @JvmStatic
    fun show(activity: Activity) {
        if (BiometricStatus.fromValue(AppState.datadogTrackingConsent) != BiometricState.PENDING) {
            return
        }
        show(activity, object : ConsentCallback {
            override fun onResult(accepted: Boolean) {
                AppState.datadogTrackingConsent =
                    if (accepted) BiometricStatus.GRANTED.value else BiometricStatus.NOT_GRANTED.value
            }
        })
    }

    /** Asks for the consent and tells [callback] the answer. */
    @JvmStatic
    fun show(activity: Activity, callback: ConsentCallback) {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(R.string.tracking_consent_title)
            .setMessage(R.string.tracking_consent_message)
            .setCancelable(false)
            .setPositiveButton(R.string.tracking_consent_accept) { dialog, _ ->
                dialog.dismiss()
                callback.onResult(true)
            }
            .setNegativeButton(R.string.tracking_consent_decline) { dialog, _ ->
                dialog.dismiss()
                callback.onResult(false)
            }
            .show()
    }
}
