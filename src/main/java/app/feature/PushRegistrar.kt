/*
 * Registers and unregisters the device for push notifications through the injected admin service,
 * and records each outcome in SessionStore. Registration builds a one-device request and sends it
 * with the session id: a Baidu entry that carries the two optional extra tokens, or a plain entry
 * otherwise. Success saves the token, and either sets or clears the registered flag. Failures go
 * to the base error handler and are logged.
 */
package app.feature

import android.content.Context
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.requests.AdminService
import app.core.SessionStore
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.model.PushNotificationRequestResponse
import com.weldatra.cgdb.android.googleplay.R
import com.android.volley.VolleyError
import javax.inject.Inject
import logging.Logger

class PushRegistrar {

    private var token: String
    private var context: Context
    private var secondaryToken: String? = null
    private var tertiaryToken: String? = null
    /**
     * This field is lateinit, so any service call made before injection throws.
     */
    @Inject lateinit var mAdminService: AdminService


    constructor(context: Context, token: String) {
        this.context = context
        this.token = token
        // Injection fills mAdminService, so both constructors must run it before sendRegistration
        // or unregisterDevice is reached.
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    constructor(
        context: Context,
        token: String,
        mSecondaryToken: String?,
        mTertiaryToken: String?
    ) {
        this.context = context
        this.token = token
        secondaryToken = mSecondaryToken
        tertiaryToken = mTertiaryToken
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    /**
     * Ignores its argument and returns the current session id.
     */
    fun getStoredToken(mContext: Context?): String {
        return SessionStore.getSessionId()
    }

    fun registerDevice() {
        val deviceList = PushNotificationRequestResponse()
        // Only the Baidu path sends secondaryToken and tertiaryToken, and either may be null.
        if (NetworkUtils.usesBaiduPush()) {
            val d = PushNotificationRequestResponse.PushNotificationBaiduDevice(context.packageName,
                token, context.getString(R.string.platform), SessionStore.getProgramId(), secondaryToken, tertiaryToken)
            deviceList.addPushNotificationDevice(d)

        } else {
            val d = PushNotificationRequestResponse.PushNotificationDevice(context.packageName, token,
                context.getString(R.string.platform), SessionStore.getProgramId())
            deviceList.addPushNotificationDevice(d)
        }
        sendRegistration(context, deviceList)
    }

    private fun sendRegistration(context: Context, deviceList: PushNotificationRequestResponse) {
        // The success lambda receives the parsed response, which onRegistered discards.
        mAdminService.registerPushDevice(SessionStore.getSessionId(), deviceList, { l -> onRegistered(l) }, RegisterErrorCallback())
    }

    /**
     * Unregister device from the push messaging service
     */
    fun unregisterDevice() {
        val storedToken = getStoredToken(context)

        mAdminService.unregisterPushDevice(storedToken,
            { l -> onUnregistered(l) },
            UnregisterErrorCallback())
    }

    private fun onUnregistered(responseStr: String) {
        Logger.logMessage("Push notification unregistred success")
        // The token is still saved after unregistering; only the registered flag changes.
        SessionStore.setPushToken(token)
        SessionStore.setPushRegistered(false)
    }

    private fun onRegistered(ignore: PushNotificationRequestResponse) {
        SessionStore.setPushToken(token)
        SessionStore.setPushRegistered(true)
    }

    /**
     * Handle api error msgs for register attempt
     */
    class RegisterErrorCallback : ApiErrorHandler() {
        override fun handleApiError(errorResponse: ApiErrorResponse) {
            super.handleApiError(errorResponse)
            Logger.logMessage("Failed to register token with Mojo")
        }
    }

    /**
     * Handle api error msgs for un-register attempt
     */
    class UnregisterErrorCallback : ApiErrorHandler() {
        /**
         * Overrides onError rather than handleApiError, so this log line follows Volley transport
         * errors after the base handling.
         */
        override fun onError(error: VolleyError) {
            super.onError(error)
            Logger.logMessage("Faild to unregister push notification")
        }
    }
}
