/*
 * Builds the settings screen from a preference XML and connects each entry to its action: policy
 * and terms content fetched from the admin service, email preferences, data export, forget-me,
 * password reset, a tracking-consent checkbox, and switching device authentication on or off.
 * onCreatePreferences must run first, because it inflates the XML, injects the services, looks up
 * every preference, binds the click handlers and then removes entries that do not apply to the
 * current session or program. Device authentication is a multi-step flow. A tap records
 * biometricEnablePending and calls biometricHelper. The outcome comes back through EventBus
 * events, which are received only between onResume and onPause, and through onActivityResult.
 * These end in a handshake whose result event stores the new setting and refreshes the checkbox. A
 * single progressDialog field is shared by every step that waits on network or handshake work.
 */
package app.settings

import app.analytics.AnalyticsEventTracker
import app.analytics.ContentAnalytics
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import api.ApiErrorHandler
import api.ApiErrorResponse
import app.cache2.ProgramStore
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.BiometricStatus
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.WebViewActivity
import com.weldatra.advodroid.api.model.PoliciesResponse
import com.weldatra.advodroid.events.DeviceMiriFenEvent
import com.weldatra.advodroid.events.FingerprintVerificationEvent
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import com.weldatra.cgdb.android.googleplay.R
import app.core.ConsentCallback
import app.core.ConsentDialogHelper
import app.core.SessionStore
import app.debug.DebugMenuTrigger
import app.norravio.DeviceMiriFen
import app.feature.AccountManager
import app.feature.EventThrottle
import app.feature.NetworkUtils
import links.LinkHandler
import logging.Logger
import telemetry.TrackingHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.privacy.PolicyPickerDialog
import app.prefs.AppState
import app.profile.SessionState
import api.requests.AdminService
import biometric.BiometricState
import submission.ToastUtils
import submission.ViewUtils
import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Preference references are filled in onCreatePreferences by key lookup. Each is null when the
     * inflated XML has no entry with that key, so every use goes through ?. and a missing entry
     * simply skips its setup.
     */
    private var appVersionPref: Preference? = null
    private var privacyPolicyPref: Preference? = null
    private var termsOfServicePref: Preference? = null
    private var forgetMePref: Preference? = null
    private var emailPreferencesPref: Preference? = null
    private var accountCategory: PreferenceCategory? = null
    private var aboutCategory: PreferenceCategory? = null
    private var preferenceScreen: PreferenceScreen? = null
    private var fingerprintPref: CheckBoxPreference? = null
    private var resetPasswordPref: Preference? = null
    /**
     * Read once from SessionStore when the preferences are created, and passed to both getPolicies
     * requests.
     */
    private var programId: String? = null

    /**
     * At most one dialog is referenced here, because showProgressDialog dismisses any existing one
     * before creating a new one.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Created in onCreatePreferences with the host activity. It is null before that, which is why
     * every call on it goes through ?.
     */
    private var biometricHelper: DeviceMiriFen? = null
    /**
     * Set to true by an enable tap and to false by a disable tap in onFingerprintToggle. Later
     * results read it to pick the On or Off analytics names and to decide whether a successful
     * handshake stores or clears device authentication.
     */
    private var biometricEnablePending: Boolean = false
    /**
     * Tracking-consent checkbox. Its checked state mirrors AppState.datadogTrackingConsent, as
     * read by syncDatadogPref and written by onDatadogToggle.
     */
    private var datadogPref: CheckBoxPreference? = null

    private var exportDataPref: Preference? = null

    /**
     * The lateinit fields are filled by the inject(this) call in onCreatePreferences. Reading any
     * of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    @Transient
    lateinit var mAdminService: AdminService
    /**
     * shouldFire(EventThrottle.eventSix) gates the click handlers in the companion object, so
     * repeated taps can be skipped.
     */
    @Inject
    lateinit var mEventQueue: EventThrottle
    /**
     * Supplies the email-preferences URL and the GDPR flag that decide which account entries stay
     * visible.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    /**
     * The order matters here. The XML is inflated before the lookups, the services are injected
     * before the update steps that read them, and the removals run after binding, so binding a
     * preference that is later removed has no effect.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // findPreference searches only the inflated hierarchy, so every lookup below returns null
        // if this call has not run first.
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Must come before hideEmailPreferences and updateAccountOptions, which read
        // mProgramDataCacheManager.
        WeldaTraApplication.getAppEntryPoint().inject(this)

        // fetch the relevant views
        appVersionPref = findPreference("app_version")
        privacyPolicyPref = findPreference("privacy_policy")
        termsOfServicePref = findPreference("terms_of_service")
        // A missing key casts null to null safely. An entry of another type under this key would
        // throw ClassCastException.
        fingerprintPref = findPreference<Preference>("fingerprint") as CheckBoxPreference?
        accountCategory = findPreference<Preference>("account_settings") as PreferenceCategory?
        aboutCategory = findPreference<Preference>("about_category") as PreferenceCategory?
        preferenceScreen = findPreference<Preference>("preference_screen") as PreferenceScreen?
        exportDataPref = findPreference("export_my_data")
        forgetMePref = findPreference("forget_me")
        emailPreferencesPref = findPreference("email_preferences")
        resetPasswordPref = findPreference("reset_password")
        datadogPref = findPreference<Preference>("datadog") as CheckBoxPreference?

        programId = SessionStore.getProgramId()

        // requireActivity throws if the fragment is not attached.
        biometricHelper = DeviceMiriFen(requireActivity())

        setAppVersionSummary()
        bindPreferenceClicks()
        loadAppVersion()
        updateAccountOptions()
        updateFingerprintPref()
        hideEmailPreferences()
        // Runs after the account-related removals above because it deletes the whole account
        // category once that category has no children left. Earlier removals count toward that
        // check.
        updateResetPasswordVisibility()
        syncDatadogPref()
    }

    /**
     * For example, a stored value that BiometricStatus.fromValue maps to GRANTED checks the box.
     * Any other result leaves it unchecked.
     */
    private fun syncDatadogPref() {
        datadogPref?.setChecked(BiometricStatus.fromValue(AppState.datadogTrackingConsent) == BiometricState.GRANTED)
    }

    private fun setAppVersionSummary() {
        // Returns early when the app_version entry is missing, so the debug trigger is installed
        // only on an existing preference.
        val appVersionPref = this.appVersionPref ?: return
        DebugMenuTrigger.install(requireContext(), appVersionPref)
    }

    private fun bindPreferenceClicks() {
        // bindTermsClick may remove the terms entry instead of binding it, depending on
        // NetworkUtils.isPolicyPickerEnabled.
        bindFingerprintClick()
        bindPrivacyPolicyClick()
        bindTermsClick()
        bindExportDataClick()
        bindEmailPreferences()
        bindForgetMeClick()
        bindResetPasswordClick()
        bindDatadogPref()
    }

    private fun bindDatadogPref() {
        datadogPref?.setOnPreferenceClickListener { onDatadogToggle(this@SettingsFragment, it) }
    }

    /**
     * The entry is removed when the URL is null, empty or whitespace only, such as "  ", or when
     * the session is not active. Otherwise it stays and opens that URL on click.
     */
    private fun hideEmailPreferences() {
        val emailPreferencesUrl = mProgramDataCacheManager.emailPreferenceUrl
        if (emailPreferencesUrl.isNullOrBlank() || !SessionState.isActive(activity)) {
            emailPreferencesPref?.let { accountCategory?.removePreference(it) }
        }
    }

    private fun bindEmailPreferences() {
        emailPreferencesPref?.setOnPreferenceClickListener { onEmailPreferencesClick(this@SettingsFragment, it) }
    }

    private fun bindExportDataClick() {
        exportDataPref?.setOnPreferenceClickListener { onExportDataClick(this@SettingsFragment, it) }
    }

    /**
     * There are three cases. With GDPR compliance off, both entries are removed from the account
     * category. With it on for a non-guest user, both are made visible. With it on for a guest,
     * their visibility is left as inflated.
     */
    private fun updateAccountOptions() {
        if (!mProgramDataCacheManager.isGdprComplianceEnabled()) {
            // hide the options
            forgetMePref?.let { accountCategory?.removePreference(it) }
            exportDataPref?.let { accountCategory?.removePreference(it) }
        } else if (!SessionState.isGuest(activity)) {
            // enable sign-out option if not guest user
            forgetMePref?.setVisible(true)
            exportDataPref?.setVisible(true)
        }
    }

    private fun bindForgetMeClick() {
        forgetMePref?.setOnPreferenceClickListener { onForgetMeClick(this@SettingsFragment, it) }
    }

    private fun bindResetPasswordClick() {
        resetPasswordPref?.setOnPreferenceClickListener { onResetPasswordClick(this@SettingsFragment, it) }
    }

    /**
     * The comparison ignores case, so a login type of "SSO" or "sso" hides the entry, as does a
     * guest session.
     */
    private fun updateResetPasswordVisibility() {
        val shouldHideResetPassword = "sso".equals(SessionStore.getLoginType(), ignoreCase = true)
                || SessionState.isGuest(activity)
        if (shouldHideResetPassword) {
            resetPasswordPref?.let { accountCategory?.removePreference(it) }
            // If accountCategory is null, null == 0 is false and nothing more is removed.
            if (accountCategory?.preferenceCount == 0) {
                // if the preference category is now empty, remove it.
                accountCategory?.let { preferenceScreen?.removePreference(it) }
            }
        }
    }

    /**
     * Also called from onResume and showToast, so the checkbox follows the stored SessionStore
     * flag once a device-authentication flow ends. When there is no helper or the guard is off,
     * the entry is removed instead.
     */
    private fun updateFingerprintPref() {
        val helper = biometricHelper
        if (helper != null && DeviceMiriFen.isGuardEnabled()) {
            // update our checkbox with the current preference
            fingerprintPref?.setChecked(SessionStore.isDeviceAuthEnabled())
            // check if fingerprint is usable on device and/or has been enrolled
            val summaryResId =
                if (helper.isFingerprintUsable && helper.hasFingerprintEnrolled) R.string.device_auth
                else R.string.device_auth
            fingerprintPref?.setSummary(summaryResId)

        } else {
            fingerprintPref?.let { accountCategory?.removePreference(it) }
        }
    }

    private fun bindFingerprintClick() {
        fingerprintPref?.setOnPreferenceClickListener { onFingerprintToggle(this@SettingsFragment, it) }
    }

    private fun bindTermsClick() {
        // When the policy picker is enabled, the terms entry is dropped and the privacy entry
        // opens the picker instead, as in onPrivacyPolicyClick.
        if (NetworkUtils.isPolicyPickerEnabled()) {
            termsOfServicePref?.let { aboutCategory?.removePreference(it) }
        } else {
            termsOfServicePref?.setOnPreferenceClickListener { onTermsClick(this@SettingsFragment, it) }
        }
    }

    private fun bindPrivacyPolicyClick() {
        privacyPolicyPref?.setOnPreferenceClickListener { onPrivacyPolicyClick(this@SettingsFragment, it) }
    }

    private fun loadAppVersion() {
        // The version text becomes the summary of the app_version entry, the same entry that
        // setAppVersionSummary attaches the debug trigger to.
        val appVersion = NetworkUtils.getAppVersion(activity)
        appVersionPref?.setSummary(appVersion)
    }

    /**
     * LinkHandler gets the first chance to open the URL. Only when tryOpen returns false does the
     * in-app WebViewActivity open it with the given title. Nothing happens when the fragment has
     * no activity.
     */
    private fun openWebLink(url: String, title: String) {
        if (activity == null) return
        if (!LinkHandler.tryOpen(activity!!, url)) {
            startActivity(WebViewActivity.newLinkIntent(activity, title, null, url, true, true))
        }
    }

    /**
     * Callers pass false before a policy request, which disables the entry and shows the progress
     * dialog. Every response and error callback then passes true, which enables it again and
     * dismisses the dialog.
     */
    private fun setPreferenceBusy(pref: Preference?, isBusy: Boolean) {
        if (pref == null) return
        pref.isEnabled = isBusy
        if (!isBusy) showProgressDialog() else dismissProgressDialog()
    }

    /**
     * Does nothing when the helper returns no intent. Otherwise the credential screen's result
     * comes back to onActivityResult under BIOMETRIC_REQUEST_CODE.
     */
    private fun launchBiometricSetup() {
        val intent = if (biometricHelper != null)
            biometricHelper?.createDeviceCredentialIntent(null) else null
        if (null != intent) {
            WeldaTraApplication.getInstance().isInForeground = true
            startActivityForResult(intent, BIOMETRIC_REQUEST_CODE)
        }
    }

    private fun showPrivacyPolicyPicker() {
        // The callback ignores the picker's result. The dialog is made non-cancelable, so back or
        // outside taps do not close it.
        val dialog = PolicyPickerDialog.newInstance(NoOpPolicyPickerCallback(), true)
        dialog.show(childFragmentManager, "privacyPolicyPicker")
        dialog.isCancelable = false
    }

    private fun showProgressDialog() {
        // Dismissing first keeps a previous dialog from staying on screen without any reference
        // left to close it.
        dismissProgressDialog()

        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(getString(R.string.awaiting_awesomeness))
        progressDialog!!.show()
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause. Events posted while the fragment
        // is paused are missed, except the sticky FlowNavigationEvent, which is delivered on the
        // next register.
        EventBus.getDefault().register(this)
        // Refreshes the checkbox in case device authentication changed while the fragment was
        // paused.
        updateFingerprintPref()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null removes the divider drawn between preference rows.
        setDivider(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for BIOMETRIC_REQUEST_CODE are handled here. Any other request code falls
        // through silently.
        if (requestCode == BIOMETRIC_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // A successful credential check moves on to the enabling handshake, whose outcome
                // arrives as a FlowNavigationEvent.
                showProgressDialog()
                biometricHelper?.requestHandshake(true)
            } else {
                val errMessage = resources.getString(R.string.authentication_fail)
                // Through showToast, this also re-reads the stored flag into the checkbox.
                showToast(errMessage)

                // For example, a cancelled credential screen after an enable tap logs
                // "ADV:Settings:BiometricOn:cancel".
                val event: String =
                    if (biometricEnablePending)
                        "ADV:Settings:BiometricOn:cancel"
                    else
                        "ADV:Settings:BiometricOff:cancel"

                AnalyticsEventTracker.trackSimple(event, "organization_menu")
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing before super keeps the progress dialog from outliving the fragment's view.
        dismissProgressDialog()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceMiriFenEvent) {
        // Only the KEYGUARD_LOGIN_SETUP stage reacts here, by launching the credential setup
        // screen. All other stages are ignored.
        if (event.currentStage == AppConstants.LoginPromptType.KEYGUARD_LOGIN_SETUP) {
            launchBiometricSetup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FingerprintVerificationEvent) {
        // SUCCESS starts the enabling handshake. FAIL clears the stored flag and logs an error.
        // CANCEL, LOCKOUT and TIMEOUT only report, each with its own detail text and -1 as the
        // number. Any other stage is ignored.
        when (event.currentStage) {
            AppConstants.FingerprintResult.FINGERPRINT_SUCCESS -> {
                showProgressDialog()
                biometricHelper?.requestHandshake(true)
            }
            AppConstants.FingerprintResult.FINGERPRINT_FAIL -> {
                SessionStore.setDeviceAuthEnabled(false)
                AnalyticsEventTracker.trackWithDetails(
                    "ADV:Settings:BiometricOn:error",
                    "organization_menu",
                    "fingerprint_nomatch",
                    -1
                )
            }
            AppConstants.FingerprintResult.FINGERPRINT_CANCEL -> {
                // This uses ToastUtils rather than showToast, so the checkbox is not refreshed at
                // this point.
                ToastUtils.showError(R.string.authentication_fail)
                AnalyticsEventTracker.trackSimple(
                    "ADV:Settings:BiometricOn:cancel",
                    "organization_menu"
                )
            }
            AppConstants.FingerprintResult.FINGERPRINT_LOCKOUT -> AnalyticsEventTracker.trackWithDetails(
                "ADV:Settings:BiometricOn:error",
                "organization_menu",
                "too_many_tries",
                -1
            )
            AppConstants.FingerprintResult.FINGERPRINT_TIMEOUT -> AnalyticsEventTracker.trackWithDetails(
                "ADV:Settings:BiometricOn:error",
                "organization_menu",
                "timeout",
                -1
            )
            else -> return
        }
    }

    /**
     * Sticky and without a threadMode, this runs on the posting thread and also receives an event
     * posted while the fragment was paused, once onResume registers again.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: FlowNavigationEvent) {
        // Removing the sticky event stops the same result from being delivered again on the next
        // register.
        EventBus.getDefault().removeStickyEvent(event)

        // dismiss progress dialog if needed
        dismissProgressDialog()

        val code = event.lookupCode
        val mixpanelEvent: String
        // For example, with biometricEnablePending true, "flow_handshake_error" logs
        // "ADV:Settings:BiometricOn:error" with the detail "handshake_error" and event.count as
        // the number. A cancel logs -1 instead. Unknown codes stop after the dialog is dismissed.
        when (code) {
            "flow_handshake_cancel" -> {
                mixpanelEvent =
                    if (biometricEnablePending)
                        "ADV:Settings:BiometricOn:error"
                    else
                        "ADV:Settings:BiometricOff:error"

                AnalyticsEventTracker.trackWithDetails(
                    mixpanelEvent,
                    "organization_menu",
                    "handshake_cancel",
                    -1
                )
            }
            "flow_handshake_error" -> {
                mixpanelEvent =
                    if (biometricEnablePending)
                        "ADV:Settings:BiometricOn:error"
                    else
                        "ADV:Settings:BiometricOff:error"

                AnalyticsEventTracker.trackWithDetails(
                    mixpanelEvent,
                    "organization_menu",
                    "handshake_error",
                    event.count
                )
            }
            "flow_handshake_success" -> {
                // turn off
                if (!biometricEnablePending) {
                    // The disabling path clears the helper's session state and then re-reads the
                    // stored flag into the checkbox.
                    biometricHelper?.resetSessionState()
                    updateFingerprintPref()
                    ToastUtils.showMessage(R.string.device_auth_disabled)
                } else {
                    // The flag is stored before showToast, because showToast calls
                    // updateFingerprintPref and so shows the checkbox as checked.
                    SessionStore.setDeviceAuthEnabled(true)
                    showToast(getString(R.string.device_auth_success))

                }

                mixpanelEvent =
                    if (biometricEnablePending)
                        "ADV:Settings:BiometricOn:success"
                    else
                        "ADV:Settings:BiometricOff:success"

                AnalyticsEventTracker.trackSimple(mixpanelEvent, "organization_menu")
            }
            else -> return
        }
    }


    /**
     * Confirming shows the progress dialog and requests the disabling handshake, whose result
     * arrives as a FlowNavigationEvent. Exceptions thrown there are swallowed. Cancelling only
     * logs, and the checkbox stays checked because onFingerprintToggle already reverted it.
     */
    private fun showDisableDeviceAuthDialog() {
        AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setMessage(R.string.disable_device_auth)
            .setPositiveButton(R.string.turn_off) { dialog, which ->
                try {
                    showProgressDialog()
                    biometricHelper?.requestHandshake(false)
                    dialog.dismiss()
                } catch (ignored: Exception) {
                }

            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()

                AnalyticsEventTracker.trackSimple(
                    "ADV:Settings:BiometricOff:cancel",
                    "organization_menu"
                )
            }
            .show()
    }

    private fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // Every caller therefore also refreshes the device-authentication checkbox from
        // SessionStore.
        updateFingerprintPref() // update fingerprint status with new response
    }

    /**
     * The entry is restored in every callback before anything else, so the entry comes back and
     * the progress dialog closes even when the response is null or the activity is gone.
     */
    private fun requestPrivacyPolicy() {
        mAdminService.getPolicies(
            programId,
            { response: PoliciesResponse? ->
                setPreferenceBusy(privacyPolicyPref, true)

                // The response is ignored when the activity is missing or finishing, because
                // starting an activity then would fail or be pointless.
                if (activity != null && !(activity!!.isFinishing) && response != null) {
                    // "link" opens a URL through openWebLink. "text" shows the policy body in
                    // WebViewActivity. Both comparisons ignore case, and any other format is only
                    // logged.
                    if ("link".equals(response.getPrivacyFormat(), ignoreCase = true)) {
                        val url = response.getPrivacyLink()
                        val title = getString(R.string.privacy_policy)
                        openWebLink(url, title)
                    } else if ("text".equals(response.getPrivacyFormat(), ignoreCase = true)) {
                        startActivity(
                            WebViewActivity.newIntent(
                                activity,
                                getString(R.string.privacy_policy),
                                response.getPrivacy(),
                                null,
                                true
                            )
                        )
                    } else {
                        Logger.log("onResponse: Privacy Policy format error")
                    }
                }
            },
            object : ApiErrorHandler() {
                override fun onNoConnection(errorResponse: ApiErrorResponse) {
                    setPreferenceBusy(privacyPolicyPref, true)
                    // The no-connection message is shown on top of restoring the entry.
                    ViewUtils.showNoConnection(activity, false)
                }

                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    setPreferenceBusy(privacyPolicyPref, true)
                    // After restoring the entry, the base handler still runs its default error
                    // handling.
                    super.handleApiError(errorResponse)
                }
            })
    }

    /**
     * Works like requestPrivacyPolicy, but reads the terms format, link and text from the same
     * getPolicies response.
     */
    private fun requestTerms() {
        mAdminService.getPolicies(
            programId,
            { response: PoliciesResponse? ->
                setPreferenceBusy(termsOfServicePref, true)

                if (activity != null && !(activity!!.isFinishing) && response != null) {
                    if ("link".equals(response.getTermsFormat(), ignoreCase = true)) {
                        val url = response.getTermsLink()
                        val title = getString(R.string.terms_of_service)
                        openWebLink(url, title)
                    } else if ("text".equals(response.getTermsFormat(), ignoreCase = true)) {
                        startActivity(
                            WebViewActivity.newIntent(
                                activity,
                                getString(R.string.terms_of_service),
                                response.getTerms(),
                                null,
                                true
                            )
                        )
                    } else {
                        Logger.log("onResponse: ToS format error")
                    }
                }
            },
            object : ApiErrorHandler() {
                override fun onNoConnection(errorResponse: ApiErrorResponse) {
                    setPreferenceBusy(termsOfServicePref, true)
                    ViewUtils.showNoConnection(activity, false)
                }

                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    setPreferenceBusy(termsOfServicePref, true)
                    super.handleApiError(errorResponse)
                }
            })
    }

    /**
     * Safe to call repeatedly. It always clears the field, so showProgressDialog can start fresh.
     */
    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        progressDialog = null
    }

    override fun onPause() {
        // Pairs with the register in onResume, so subscribers never fire while the fragment is
        // paused.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home button finishes the host activity and reports the item as handled.
        if (id == android.R.id.home) {
            if (activity != null) activity!!.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passed to the policy picker. The accepted or declined result is deliberately dropped.
     */
    private class NoOpPolicyPickerCallback : PolicyPickerDialog.PolicyPickerCallback {
        override fun onPolicyAccepted(selected: Boolean) {
        }
    }

    /**
     * The click handlers take the fragment as a parameter because companion members have no
     * fragment instance of their own.
     */
    companion object {
        private fun onFingerprintToggle(settings: SettingsFragment, preference: Preference): Boolean {
            // By the time the click listener runs, the CheckBoxPreference has already flipped its
            // state, so isChecked being true means the user just tried to turn the setting on.
            val checkBoxPref = preference as CheckBoxPreference
            if (checkBoxPref.isChecked) {
                settings.biometricEnablePending = true
                // The tap is reverted. The box turns checked only when a successful handshake
                // stores the flag and updateFingerprintPref reads it back.
                checkBoxPref.setChecked(false)
                settings.biometricHelper?.checkAndroidFingerprintGuard()

                AnalyticsEventTracker.trackSimple(
                    "ADV:Settings:BiometricOn:tap",
                    "organization_menu"
                )
            } else {
                settings.biometricEnablePending = false
                // The box is set back to checked while the confirmation dialog decides whether to
                // turn authentication off.
                checkBoxPref.setChecked(true)
                settings.showDisableDeviceAuthDialog()

                AnalyticsEventTracker.trackSimple(
                    "ADV:Settings:BiometricOff:tap",
                    "organization_menu"
                )
            }
            // Returning true marks the click as handled.
            return true
        }

        private fun onTermsClick(settings: SettingsFragment, preference: Preference): Boolean {
            // A throttled tap does nothing. Returning false then lets the preference continue with
            // its default click handling.
            if (settings.mEventQueue.shouldFire(EventThrottle.eventSix)) {
                ContentAnalytics.trackOrganizationMenu(
                    "ADV:Settings:TOS:tap"
                )
                // Disables the entry and shows progress until requestTerms gets a callback.
                settings.setPreferenceBusy(settings.termsOfServicePref, false)
                settings.requestTerms()
            }
            return false
        }

        private fun onPrivacyPolicyClick(settings: SettingsFragment, preference: Preference): Boolean {
            if (settings.mEventQueue.shouldFire(EventThrottle.eventSix)) {
                // When the picker is enabled, the tap shows the picker, and no analytics or
                // network request is made from here.
                if (NetworkUtils.isPolicyPickerEnabled()) {
                    settings.showPrivacyPolicyPicker()
                } else {
                    ContentAnalytics.trackOrganizationMenu(
                        "ADV:Settings:PrivacyPolicy:tap"
                    )
                    settings.setPreferenceBusy(settings.privacyPolicyPref, false)
                    settings.requestPrivacyPolicy()
                }
            }
            return false
        }

        private fun onDatadogToggle(settings: SettingsFragment, preference: Preference): Boolean {
            val pref = preference as CheckBoxPreference
            // Checking the box asks for consent first. If consent is refused, the box is unchecked
            // again and nothing is stored. Unchecking stores NOT_GRANTED at once. In both cases
            // the stored value and the tracker consent are set together.
            if (pref.isChecked) {
                ConsentDialogHelper.show(
                    settings.requireActivity(),
                    object : ConsentCallback {
                        override fun onResult(accepted: Boolean) {
                            if (accepted) {
                                AppState.datadogTrackingConsent = BiometricStatus.GRANTED.value
                                TrackingHelper.setTrackingConsent(BiometricStatus.fromValue(BiometricStatus.GRANTED.value))
                            } else {
                                // settings.datadogPref is the same preference as this click's
                                // pref, so this undoes the tap.
                                settings.datadogPref?.setChecked(false)
                            }
                        }
                    }
                )
            } else {
                AppState.datadogTrackingConsent = BiometricStatus.NOT_GRANTED.value
                TrackingHelper.setTrackingConsent(BiometricStatus.fromValue(BiometricStatus.NOT_GRANTED.value))
            }
            // Returns true, so this listener fully handles the toggle.
            return true
        }

        private fun onEmailPreferencesClick(settings: SettingsFragment, preference: Preference): Boolean {
            // The WebView opens the URL that hideEmailPreferences checked when the screen was
            // built.
            if (settings.mEventQueue.shouldFire(EventThrottle.eventSix)) {
                settings.startActivity(
                    WebViewActivity.newIntent(
                        settings.activity,
                        settings.getString(R.string.email_preferences),
                        null,
                        settings.mProgramDataCacheManager.emailPreferenceUrl, true))
            }
            return false
        }

        private fun onExportDataClick(settings: SettingsFragment, preference: Preference): Boolean {
            if (settings.mEventQueue.shouldFire(EventThrottle.eventSix)) {
                val activity = settings.requireActivity()
                // Starts the same AccountManager request as the forget-me confirmation, but with
                // true instead of false.
                AccountManager.startDataRequest(activity, true)
            }
            return false
        }

        private fun onForgetMeClick(settings: SettingsFragment, preference: Preference): Boolean {
            settings.mEventQueue.shouldFire(EventThrottle.eventSix)

            // Nothing is requested until the user presses confirm. Cancel only logs analytics and
            // closes the dialog.
            AlertDialog.Builder(settings.requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.signout_confirm)
                .setMessage(R.string.forget_me_pop_up_body)
                .setPositiveButton(R.string.confirm) { di, which -> onForgetMeConfirmed(settings, di, which) }
                .setNegativeButton(R.string.cancel) { di, which -> onForgetMeCancelled(di, which) }
                .create()
                .show()
            return true
        }

        private fun onForgetMeConfirmed(settings: SettingsFragment, dialog: DialogInterface, which: Int) {
            // The dialog is not dismissed explicitly here. The request is started with the false
            // flag.
            AccountManager.startDataRequest(settings.requireActivity(), false)
        }

        private fun onForgetMeCancelled(dialog: DialogInterface, which: Int) {
            ContentAnalytics.trackOrganizationMenu(
                "ADV:Settings:SignOut:cancel"
                )
            dialog.dismiss()
        }

        private fun onResetPasswordClick(settings: SettingsFragment, preference: Preference): Boolean {
            settings.mEventQueue.shouldFire(EventThrottle.eventSix)
            // Opens AuthorizationActivity through its deep-link intent with the "update_password"
            // target. Only users kept by updateResetPasswordVisibility, meaning non-SSO and
            // non-guest users, can reach this entry.
            settings.startActivity(AuthorizationActivity.createDeepLinkIntent(settings.activity, true, "update_password"))
            return true
        }

        /**
         * Tags the credential-setup launch so that onActivityResult can pick out its result.
         */
        private const val BIOMETRIC_REQUEST_CODE = 1101

    }
}
