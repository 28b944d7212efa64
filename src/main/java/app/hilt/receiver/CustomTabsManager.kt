/*
 * Keeps one shared connection to a Custom Tabs provider service and opens links in it. bindService
 * looks up a provider package and binds through a ServiceConnection that calls back into this
 * object. onServiceConnected then stores and warms up the client, and getSession or createSession
 * derive a session from it. The client and session are cleared together on disconnect or in
 * unbindCustomTabs, and the ConnectionListener is told of each connect and disconnect. The
 * companion's open functions launch a CustomTabsIntent pinned to the found package, or hand off to
 * a LaunchListener fallback when no package is found.
 */
package app.hilt.receiver

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.events.CustomTabStartedEvent
import org.greenrobot.eventbus.EventBus
import shared.CustomTabsHelper
import shared.CustomTabsServiceCallback
import shared.ServiceConnection

class CustomTabsManager : CustomTabsServiceCallback {
    /**
     * Creates a session from the connected client on first use and reuses it on later calls; with
     * no client it clears the cached session and returns null, so a session is not kept after its
     * client is gone.
     */
    fun getSession(): CustomTabsSession? {
        if (mClient == null) {
            mSession = null
        } else if (mSession == null) {
            mSession = mClient?.newSession(null)
        }
        return mSession
    }

    /**
     * After this, getSession returns null until the service connects again.
     */
    override fun onServiceDisconnected() {
        mClient = null
        mSession = null
        if (listener != null) {
            listener!!.onDisconnected()
        }
    }

    /**
     * warmup is called with no flags as soon as the client arrives, so the provider can get ready
     * before the first launch.
     */
    override fun onServiceConnected(client: CustomTabsClient) {
        mClient = client
        mClient?.warmup(0L)
        if (listener != null) {
            listener!!.onConnected()
        }
    }

    /**
     * Returns early once connected, so repeated calls do not bind again; it also returns quietly
     * when no provider package is found, which leaves mClient null.
     */
    fun bindService() {
        if (mClient != null) {
            return
        }

        // The application context is used so the binding is not tied to the lifetime of any single
        // activity.
        val context = WeldaTraApplication.getInstance().applicationContext
        val packageName = CustomTabsHelper.getPackageNameToUse(context) ?: return

        serviceConnection = ServiceConnection(this)
        CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection as ServiceConnection)
    }

    /**
     * Unlike getSession, this always asks the client for a new session and replaces the cached
     * one; it returns null when not connected.
     */
    fun createSession(): CustomTabsSession? {
        mSession = mClient?.newSession(null)
        return mSession
    }

    /**
     * Does nothing unless bindService got as far as creating the connection; clearing all three
     * fields lets a later bindService bind afresh.
     */
    fun unbindCustomTabs() {
        if (serviceConnection == null) {
            return
        }

        val context = WeldaTraApplication.getInstance().applicationContext
        context.unbindService(serviceConnection!!)

        mClient = null
        mSession = null
        serviceConnection = null
    }

    interface ConnectionListener {
        fun onConnected()
        fun onDisconnected()
    }

    interface LaunchListener {
        fun onFallbackUrl(context: Context, url: String?)

        fun onFallbackOpen(
            activity: Activity,
            feed: Feed?,
            url: String?,
            analyticsCategory: String?,
            analyticsAction: String?,
            analyticsLabel: String?
        )
    }

    private var mClient: CustomTabsClient? = null
    private var mSession: CustomTabsSession? = null
    private var serviceConnection: CustomTabsServiceConnection? = null

    var listener: ConnectionListener? = null

    companion object {
        /**
         * Created on the first obtain call and then handed out to every later caller.
         */
        private var instance: CustomTabsManager? = null

        @JvmStatic
        fun obtain(): CustomTabsManager? {
            if (instance == null) {
                instance = CustomTabsManager()
            }
            return instance
        }

        @JvmStatic
        @JvmOverloads
        fun openCustomTab(
            activity: Activity,
            customTabsIntent: CustomTabsIntent?,
            myUri: Uri?,
            listener: LaunchListener? = null,
            feed: Feed? = null,
            url: String? = null,
            analyticsCategory: String? = null,
            analyticsAction: String? = null,
            analyticsLabel: String? = null,
            disableCT: Boolean = false
        ) {
            // Falls back when no provider package exists or the caller sets disableCT; in the
            // other branch the CustomTabStartedEvent is posted even when myUri is null and nothing
            // is launched.
            val packageToUse = CustomTabsHelper.getPackageNameToUse(activity)
            if (packageToUse == null || disableCT) {
                listener?.onFallbackOpen(activity, feed, url, analyticsCategory, analyticsAction, analyticsLabel)
            } else {
                EventBus.getDefault().post(CustomTabStartedEvent())
                if (myUri != null) {
                    // Setting the package pins the intent to the provider found above instead of
                    // leaving the choice of app to the system.
                    customTabsIntent?.intent?.setPackage(packageToUse)
                    customTabsIntent?.launchUrl(activity, myUri)
                    WeldaTraApplication.getInstance().isInForeground = true
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun openCustomTabFromContext(
            context: Context,
            customTabsIntent: CustomTabsIntent?,
            url: String?,
            listener: LaunchListener? = null
        ) {
            // Unlike openCustomTab, a null intent also leads to the fallback, and the url is
            // parsed here; with a provider and an intent but a null url, nothing launches and no
            // listener is called.
            val packageToUse = CustomTabsHelper.getPackageNameToUse(context)
            if (packageToUse == null || customTabsIntent == null) {
                listener?.onFallbackUrl(context, url)
            } else {
                if (url != null) {
                    customTabsIntent.intent.setPackage(packageToUse)
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                    WeldaTraApplication.getInstance().isInForeground = true
                }
            }
        }
    }
}
