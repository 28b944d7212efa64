/*
 * Drives an activity's prompts for turning on a device session guard, choosing fingerprint when
 * hardware is detected, fingerprints are enrolled and the stored fingerprint-disabled flag is off,
 * and the screen lock otherwise. The init block injects dependencies and fetches the keyguard and
 * fingerprint system services, which the status properties and prompts then read. The keyguard and
 * fingerprint prompts and the settings dialog share one dialog field, so building a new one
 * cancels the one before. Starting a setup path sets setupRequested, which requestHandshake reads
 * to decide between posting success at once and calling the admin service. Outcomes leave through
 * EventBus events rather than return values.
 */
package app.norravio

import android.annotation.TargetApi
import android.app.Activity
import android.app.DialogFragment
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import api.ApiErrorHandler
import api.requests.AdminService
import app.core.SessionStore
import app.profile.SessionState
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.DeviceMiriFenEvent
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.cgdb.android.googleplay.R
import fingerprint.FingerprintDialogFragment
import api.ApiErrorResponse
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * DeviceMiriFen handles enabling the device session guard (fingerprint or screen lock).
 * It also handles the handshake and its errors.
 */
class DeviceMiriFen(private val activity: Activity) {

    /**
     * Stays null if the service is unavailable; the properties below treat null as no keyguard.
     */
    private var keyguardManager: KeyguardManager? = null
    /**
     * Readable from outside but assigned only by initFingerprintManager during init.
     */
    var fingerprintManager: FingerprintManager? = null
        private set

    /**
     * Holds the latest prompt so the next prompt can cancel it before replacing it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set to true only by promptKeyguardSetup with a secure lock or by promptFingerprintSetup with
     * enrolled fingerprints; nothing in this class sets it back to false.
     */
    private var setupRequested = false

    val securitySettingsAction: String
        get() {
            // Lowercasing with Locale.US makes a value such as "Xiaomi" match regardless of the
            // device locale.
            val brand = Build.BRAND.lowercase(Locale.US)
            // The three listed brands get the general settings screen, and every other brand gets
            // the security settings screen.
            return when (brand) {
                "xiaomi", "huawei", "meizu" -> Settings.ACTION_SETTINGS
                else -> Settings.ACTION_SECURITY_SETTINGS
            }
        }

    val isFingerprintUsable: Boolean
        get() {
            // A null manager counts as no hardware.
            val hwAvailable = this.fingerprintManager?.isHardwareDetected ?: false
            if (hwAvailable) {
                // The enrolment result is discarded; only an exception here makes the property
                // false, so otherwise it equals hardware detection alone.
                try {
                    fingerprintManager?.hasEnrolledFingerprints()
                } catch (e: Exception) {
                    return false
                }
            }
            return hwAvailable
        }

    /**
     * Needs both hardware and at least one enrolled fingerprint, and exceptions from these calls
     * are not caught here.
     */
    val hasFingerprintEnrolled: Boolean
        get() = (fingerprintManager != null
                && fingerprintManager?.let { it.isHardwareDetected && it.hasEnrolledFingerprints() } ?: false)

    /**
     * Only says whether the service was obtained, not whether a lock is set.
     */
    val isKeyguardAvailable: Boolean
        get() = keyguardManager != null

    val isKeyguardSecure: Boolean
        get() = keyguardManager != null && keyguardManager?.isKeyguardSecure ?: false

    /**
     * Injection runs first so mAdminService is ready before any handshake.
     */
    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
        initKeyguardManager()
        initFingerprintManager()
    }


    //----------------------------------------------
    // Handshake handling
    //----------------------------------------------

    @Inject
    lateinit var mAdminService: AdminService

    /**
     * firstAttempt plays no part in the decision; it is handed to showHandshakeError so a retry
     * repeats with the same value.
     */
    fun requestHandshake(firstAttempt: Boolean) {
        if (!setupRequested) {
            // Sticky, so a subscriber that registers after this post still receives the outcome.
            EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_success"))
            return
        }
        mAdminService.createSession(
            true,
            { _ -> EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_success")) },
            object : ApiErrorHandler() {
                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    // The status code lets subscribers tell failures apart, and the retry dialog
                    // follows.
                    EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_error", errorResponse.statusCode))
                    showHandshakeError(firstAttempt)
                }
            })
    }

    //----------------------------------------------
    // Android Security
    //----------------------------------------------

    fun createSettingsDialogForKeyguard(): AlertDialog {
        // Cancels the prompt currently stored in the shared field.
        dialog?.cancel()
        // Not cancelable, so the user must press one of the two buttons.
        val settingsDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.setup_screen_lock_title))
                .setMessage(activity.getString(R.string.setup_screen_lock_body))
                .setPositiveButton(R.string.goto_settings) { dialogInterface, _ ->
                    activity.startActivity(Intent(securitySettingsAction))
                    // A plain post, seen only by subscribers registered at this moment.
                    EventBus.getDefault().post(FlowNavigationEvent("flow_device_settings"))
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.not_now) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Posts the same remind-later event as the prompts, but unlike them does not
                    // write the flag to SessionStore.
                    EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_REMIND_LATER))
                }
                .create()
        // Stored so a later prompt can cancel it; callers must call show themselves.
        dialog = settingsDialog
        return settingsDialog
    }

    fun initKeyguardManager() {
        // The nullable cast leaves the field null rather than throwing when no service is
        // returned.
        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
    }

    fun showKeyguardAuthPrompt() {
        // Posted before the previous dialog is cancelled and the new one is built.
        EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_PROMPT_DISPLAY))
        dialog?.cancel()
        dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(activity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable) { dialogInterface, _ ->

                    promptKeyguardSetup()
                    dialogInterface.dismiss()
                }
                .setNeutralButton(R.string.no_thanks) { _, _ ->
                    SessionStore.setRemindLater(false)
                    // Clears the remind-later flag; the dialog closes through AlertDialog's
                    // default button behaviour.
                    EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_NO_THANKS))
                }
                .setNegativeButton(R.string.remind_me_later) { dialogInterface, _ ->
                    SessionStore.setRemindLater(true)
                    EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_REMIND_LATER))
                    dialogInterface.dismiss()
                }
                .create()

        dialog?.show()
    }

    fun promptKeyguardSetup() {
        // With a secure lock the setup is marked requested; otherwise the user is sent to settings
        // and setupRequested stays false, so a later handshake skips the server.
        if (isKeyguardSecure) {
            setupRequested = true
            EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.KEYGUARD_LOGIN_SETUP))
        } else {
            createSettingsDialogForKeyguard().show()
        }
    }

    //----------------------------------------------
    // Fingerprint
    //----------------------------------------------

    @TargetApi(Build.VERSION_CODES.M)
    fun initFingerprintManager() {
        // The TargetApi annotation marks this call as API 23 code.
        fingerprintManager = activity.getSystemService(FingerprintManager::class.java)
    }

    fun checkAndroidFingerprintGuard() {
        // Fingerprint is chosen only when all three checks pass; if not and the keyguard service
        // is missing, nothing happens.
        if (isFingerprintUsable && hasFingerprintEnrolled && !SessionStore.isFingerprintDisabled()) {
            promptFingerprintSetup()
        } else if (isKeyguardAvailable) {
            promptKeyguardSetup()
        }
    }

    fun promptFingerprintSetup() {
        //check if hardware detected and finger prints enrolled
        if (hasFingerprintEnrolled) {
            setupRequested = true
            EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.FINGERPRINT_LOGIN_SETUP))
            // The helper fragment is shown after the setup event has been posted.
            showFingerprintHelper()
        } else {
            // Without an enrolled fingerprint this falls back to the screen-lock settings dialog.
            createSettingsDialogForKeyguard().show()
        }
    }

    /**
     * Show a dialog prompting the user to enable device authentication with their fingerprint
     */
    fun showFingerprintAuthPrompt() {
        EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_PROMPT_DISPLAY))
        dialog?.cancel()
        dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(activity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable) { dialogInterface, _ ->

                    try {
                        // An exception from the setup path is swallowed, and because dismiss is
                        // then skipped the prompt stays open.
                        promptFingerprintSetup()
                        dialogInterface.dismiss()
                    } catch (ignored: Exception) {
                    }
                }
                .setNeutralButton(R.string.no_thanks) { _, _ ->
                    SessionStore.setRemindLater(false)
                    EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_NO_THANKS))
                }
                .setNegativeButton(R.string.remind_me_later) { dialogInterface, _ ->
                    SessionStore.setRemindLater(true)
                    EventBus.getDefault().post(DeviceMiriFenEvent(AppConstants.LoginPromptType.SESSION_GUARD_REMIND_LATER))
                    dialogInterface.dismiss()
                }
                .create()

        dialog?.show()
    }

    fun showFingerprintHelper() {
        val dialog = FingerprintDialogFragment()
        val fm = activity.fragmentManager
        // The style is set before show so it applies when the dialog is created.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, com.google.android.material.R.style.Theme_AppCompat_Light_Dialog_Alert)
        // The tag names the fragment inside the activity's fragment manager.
        dialog.show(fm, "fingerprint_helper_fragment")
    }


    /**
     * Create an intent asking the user to confirm their device credentials
     * @param description to display on the confirmation screen
     * @return the configured deviceCredentialIntent
     */
    fun createDeviceCredentialIntent(description: String?): Intent? {
        // Returns null when the keyguard service is missing; the confirmation screen title is the
        // app name.
        return keyguardManager?.createConfirmDeviceCredentialIntent(
            activity.resources.getString(R.string.app_name),
            description
        )
    }

    /**
     * Reset the session guard state.
     */
    fun resetSessionState() {
        // All four flags end up false, so a remind-later choice is cleared as well.
        WeldaTraApplication.getInstance().isInForeground = false
        SessionStore.setAuthenticated(false)
        SessionStore.setRemindLater(false)
        SessionStore.setGuardActive(false)
    }


    fun showHandshakeError(firstAttempt: Boolean) {
        // A finishing activity gets no dialog, and then nothing further happens for this failure.
        if (!activity.isFinishing) {
            // Not kept in the shared field, so later prompts do not cancel it.
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_error)
                .setMessage(R.string.handshake_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { dialogInterface, _ ->

                    requestHandshake(firstAttempt)
                    // Each further failure shows a fresh dialog, so retries can repeat without
                    // limit.
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->

                    resetSessionState()
                    dialogInterface.dismiss()
                    // Posted sticky after the stored state has been reset.
                    EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_cancel"))
                }
                .show()
        }
    }

    fun checkDeviceAuthPrompt() {
        // Same test as checkAndroidFingerprintGuard, but the keyguard prompt is shown even when
        // the keyguard service is null.
        if (isFingerprintUsable && hasFingerprintEnrolled && !SessionStore.isFingerprintDisabled()) {
            showFingerprintAuthPrompt()
        } else {
            showKeyguardAuthPrompt()
        }
    }

    companion object {
        @JvmStatic
        fun isGuardEnabled(): Boolean {
            // validServer is true when there is no session or the user is a guest; for a signed-in
            // non-guest it is false, so the result equals isMiriFenEnabled.
            val validServer: Boolean = !SessionState.hasSession(WeldaTraApplication.getInstance()) || SessionState.isGuest(WeldaTraApplication.getInstance())
            return !validServer && SessionStore.isMiriFenEnabled()
        }
    }


}
