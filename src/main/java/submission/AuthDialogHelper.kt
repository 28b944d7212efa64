package submission

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.weldatra.cgdb.android.googleplay.R
import java.lang.ref.WeakReference

/**
 * Shows the app's error, connection, session and retry messages as snackbars at the bottom of a screen.
 *
 * `indefinite` keeps the snackbar until the user dismisses it (else it shows for a long while);
 * `finishOnDismiss` closes the screen once the snackbar goes away. Nothing is shown for a missing or
 * finishing activity.
 */
object AuthDialogHelper {

    /** Shows the no-connection message on the screen of [context]. */
    @JvmStatic
    fun show(context: Context?, indefinite: Boolean) {
        showNoConnectionSnackbar(context as? Activity, indefinite)
    }

    /** Shows that the authentication failed. */
    @JvmStatic
    fun showAuthDialog(activity: Activity?, indefinite: Boolean) {
        make(activity, R.string.authentication_fail, indefinite)?.show()
    }

    /** Shows an error [message]. */
    @JvmStatic
    fun showError(activity: Activity?, message: String?, indefinite: Boolean) {
        make(activity, message, indefinite)?.show()
    }

    /** Shows the error message [messageRes]. */
    @JvmStatic
    fun showErrorResId(activity: Activity?, @StringRes messageRes: Int, indefinite: Boolean) {
        make(activity, messageRes, indefinite)?.show()
    }

    /** Shows the common error message; returns the snackbar shown, if any. */
    @JvmStatic
    fun showErrorDialog(activity: Activity?, indefinite: Boolean): Snackbar? =
        make(activity, R.string.common_error, indefinite)?.also { it.show() }

    /** Shows an error [message]; returns the snackbar shown, if any. */
    @JvmStatic
    fun showErrorDialog(activity: Activity?, message: String?, indefinite: Boolean): Snackbar? =
        make(activity, message, indefinite)?.also { it.show() }

    /** Shows the error message [messageRes]; returns the snackbar shown, if any. */
    @JvmStatic
    fun showErrorDialog(activity: Activity?, @StringRes messageRes: Int, indefinite: Boolean): Snackbar? =
        make(activity, messageRes, indefinite)?.also { it.show() }

    /** Shows the common error message. */
    @JvmStatic
    fun showGenericError(activity: Activity?, indefinite: Boolean, finishOnDismiss: Boolean) {
        make(activity, R.string.common_error, indefinite, finishOnDismiss)?.show()
    }

    /** Invites a guest to join the program. */
    @JvmStatic
    fun showGuestPrompt(activity: Activity?, indefinite: Boolean) {
        make(activity, R.string.join_now, indefinite)?.show()
    }

    /** Shows that the session expired, with a sign-in action that runs [onSignIn]. */
    @JvmStatic
    fun showLoginRequired(activity: Activity?, onSignIn: Runnable) {
        make(activity, R.string.session_expired, true)
            ?.setAction(R.string.sign_in) { onSignIn.run() }
            ?.show()
    }

    /** Shows an informational [message]. */
    @JvmStatic
    fun showMessage(activity: Activity?, message: String?, indefinite: Boolean) {
        make(activity, message, indefinite)?.show()
    }

    /** Shows the informational message [messageRes]. */
    @JvmStatic
    fun showMessage(activity: Activity?, @StringRes messageRes: Int, indefinite: Boolean) {
        make(activity, messageRes, indefinite)?.show()
    }

    /**
     * Shows [message] over [view] while the screen held by [screen] is still there; finishes that screen on
     * dismissal when [finishOnDismiss].
     */
    @JvmStatic
    fun showMessage(
        screen: WeakReference<*>,
        view: View,
        message: String?,
        indefinite: Boolean,
        finishOnDismiss: Boolean
    ) {
        val activity = screen.get() as? Activity
        if (activity != null && activity.isFinishing) return
        val snackbar = Snackbar.make(view, message.orEmpty(), duration(indefinite))
        if (finishOnDismiss && activity != null) finishOnDismiss(snackbar, activity)
        snackbar.show()
    }

    /** Shows the no-connection message. */
    @JvmStatic
    fun showNoConnection(activity: Activity?, indefinite: Boolean, finishOnDismiss: Boolean) {
        make(activity, R.string.network_offline, indefinite, finishOnDismiss)?.show()
    }

    /** Shows the no-connection message. */
    @JvmStatic
    fun showNoConnectionDialog(activity: Activity?, indefinite: Boolean) {
        make(activity, R.string.network_offline, indefinite)?.show()
    }

    /** Shows the no-connection message. */
    @JvmStatic
    fun showNoConnectionDialog(activity: Activity?, indefinite: Boolean, finishOnDismiss: Boolean) {
        make(activity, R.string.network_offline, indefinite, finishOnDismiss)?.show()
    }

    /** Shows the no-connection message; returns the snackbar shown, if any. */
    @JvmStatic
    fun showNoConnectionSnackbar(activity: Activity?, indefinite: Boolean): Snackbar? =
        make(activity, R.string.network_offline, indefinite)?.also { it.show() }

    /** Shows the no-connection message. */
    @JvmStatic
    fun showNoNetworkDialog(activity: Activity?, indefinite: Boolean, finishOnDismiss: Boolean) {
        make(activity, R.string.network_offline, indefinite, finishOnDismiss)?.show()
    }

    /** Shows the common error message with a retry action that runs [retry]. */
    @JvmStatic
    fun showRetry(activity: Activity?, retry: Runnable) {
        showRetryDialog(activity, retry)
    }

    /** Shows the common error message with a retry action that runs [retry]; returns the snackbar, if any. */
    @JvmStatic
    fun showRetryDialog(activity: Activity?, retry: Runnable): Snackbar? =
        make(activity, R.string.common_error, true)
            ?.setAction(R.string.retry) { retry.run() }
            ?.also { it.show() }

    /** Shows the common error message with a retry action that runs [retry]. */
    @JvmStatic
    fun showRetryError(activity: Activity?, retry: Runnable) {
        showRetryDialog(activity, retry)
    }

    /** Shows the common error message with a retry action that runs [retry]. */
    @JvmStatic
    fun showRetryPrompt(activity: Activity?, retry: Runnable) {
        showRetryDialog(activity, retry)
    }

    /** Shows the no-connection message with a retry action that runs [retry]; returns the snackbar, if any. */
    @JvmStatic
    fun showRetrySnackbar(activity: Activity?, retry: Runnable): Snackbar? =
        make(activity, R.string.network_offline, true)
            ?.setAction(R.string.retry) { retry.run() }
            ?.also { it.show() }

    /** Shows the no-connection message over [view] with a retry action that runs [retry]. */
    @JvmStatic
    fun showRetrySnackbarIn(activity: Activity?, view: View, retry: Runnable) {
        if (activity == null || activity.isFinishing) return
        Snackbar.make(view, R.string.network_offline, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { retry.run() }
            .show()
    }

    /** Shows that the session expired. */
    @JvmStatic
    fun showSessionError(activity: Activity?, indefinite: Boolean) {
        make(activity, R.string.session_expired, indefinite)?.show()
    }

    /** Asks the user to sign in. */
    @JvmStatic
    fun showSignInDialog(activity: Activity?, indefinite: Boolean, finishOnDismiss: Boolean) {
        make(activity, R.string.sign_in, indefinite, finishOnDismiss)?.show()
    }

    /** Shows that the request took too long, with a retry action that runs [retry]. */
    @JvmStatic
    fun showTimeout(activity: Activity?, retry: Runnable) {
        showRetryDialog(activity, retry)
    }

    /** Shows that the request took too long, with a retry action that runs [retry]. */
    @JvmStatic
    fun showTimeoutDialog(activity: Activity?, retry: Runnable) {
        showRetryDialog(activity, retry)
    }

    private fun duration(indefinite: Boolean) =
        if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG

    private fun rootView(activity: Activity?): View? {
        if (activity == null || activity.isFinishing) return null
        return activity.findViewById(android.R.id.content)
    }

    private fun make(
        activity: Activity?,
        @StringRes messageRes: Int,
        indefinite: Boolean,
        finishOnDismiss: Boolean = false
    ): Snackbar? = make(activity, activity?.getString(messageRes), indefinite, finishOnDismiss)

    private fun make(
        activity: Activity?,
        message: String?,
        indefinite: Boolean,
        finishOnDismiss: Boolean = false
    ): Snackbar? {
        val view = rootView(activity) ?: return null
        val snackbar = Snackbar.make(view, message.orEmpty(), duration(indefinite))
        if (finishOnDismiss && activity != null) finishOnDismiss(snackbar, activity)
        return snackbar
    }

    private fun finishOnDismiss(snackbar: Snackbar, activity: Activity) {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                activity.finish()
            }
        })
    }
}
