/*
 * Reads the Play install referrer and, when it is an https URL that NetworkUtils.storeDeepLink
 * accepts, records it as the cache manager's bundle key. connectReferrerClient builds a new client
 * and registers this object as its listener. The setup callback reads and logs the referrer
 * details, then ends the connection in every case. Transient failures and lost connections go to
 * scheduleRetry, which reconnects on a Timer thread after 2.5 seconds until its counter passes 5.
 * The client field must be assigned by connectReferrerClient before any disconnect.
 */
package app.deeplink

import android.content.Context
import android.webkit.URLUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.weldatra.advodroid.cache.CacheManager
import logging.Logger
import app.feature.NetworkUtils
import text.StringUtils
import java.util.Timer
import java.util.TimerTask

class InstallReferrerHelper(private val mContext: Context, private val cacheManager: CacheManager?): InstallReferrerStateListener {

    /**
     * A single Timer thread runs every retry, so reconnects happen off the caller's thread, one
     * after another.
     */
    private val retryTimer = Timer()
    /**
     * Counts scheduled reconnects and is never reset, so the limit spans the helper's whole life.
     */
    private var retryCount = 0
    private lateinit var mReferrerClient: InstallReferrerClient

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Starts true so that SERVICE_UNAVAILABLE, SERVICE_DISCONNECTED and an exception while
        // reading an OK response fall through to a retry; every other outcome clears it.
        var isRetry = true
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> try {
                val response = mReferrerClient.installReferrer
                val mDeepLink = response.installReferrer
                // Only a non-empty https referrer is treated as a deep link; anything else is only
                // logged below.
                if (StringUtils.hasText(mDeepLink) && URLUtil.isHttpsUrl(mDeepLink)) {
                    val cm = cacheManager
                    // The cache key is set only when storeDeepLink reports success and a cache
                    // manager was supplied.
                    if (NetworkUtils.storeDeepLink(mContext, mDeepLink)) {
                        cm?.also {
                            it.bundleKey = mDeepLink
                            Logger.info("Install referrer setting cached deeplink: $mDeepLink")
                        }
                    }
                }
                val referrerClickTime = response.referrerClickTimestampSeconds
                val appInstallTime = response.installBeginTimestampSeconds
                val instantExperienceLaunched = response.googlePlayInstantParam
                Logger.info("Install referrer: $mDeepLink")
                Logger.info("Install referrerClickTime: $referrerClickTime")
                Logger.info("Install appInstallTime: $appInstallTime")
                Logger.info("Install instantExperienceLaunched: $instantExperienceLaunched")
                isRetry = false
            } catch (e: java.lang.Exception) {
                Logger.info("There was an error fetching your referrer details. $e")
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Logger.info("API not available on the current Play Store app.")
                isRetry = false
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> Logger.info("Service is currently unavailable.")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> Logger.info("Service was disconnected unexpectedly.")
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                Logger.info("Unexpected error.")
                isRetry = false
            }
            else -> isRetry = false
        }
        // The connection is ended after every response, even before a retry, because each retry
        // builds a fresh client.
        disconnectReferrerClient()
        if (isRetry) {
            scheduleRetry()
        }
    }

    /**
     * A lost connection goes straight to the retry path and shares the same counter as failed
     * setups.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Logger.info("Install Referrer Service Disconnected.")
        scheduleRetry()
    }

    fun connectReferrerClient() {
        try {
            mReferrerClient = InstallReferrerClient.newBuilder(mContext).build()
            // The result arrives later in onInstallReferrerSetupFinished on this listener.
            mReferrerClient.startConnection(this)
        } catch (e: SecurityException) {
            Logger.error("Install referrer client could not start connection $e")
        }

    }

    fun disconnectReferrerClient() {
        mReferrerClient.apply {
            // Only a ready client is ended, which skips clients whose setup never completed.
            if (isReady) {
                try {
                    endConnection()
                } catch (e: Exception) {
                    Logger.error("Error closing referrer connection $e")
                }
            }
        }
    }

    fun scheduleRetry() {
        // The check is > 5 and the counter rises after scheduling, so six retries are scheduled,
        // at counts 0 through 5, before giving up at 6.
        if (retryCount > 5) {
            Logger.info("Already retried 5 times. Disconnecting...")
            disconnectReferrerClient()
        } else {
            // Calls connectReferrerClient on the timer thread 2500 ms later, which replaces the
            // client field.
            retryTimer.schedule(object : TimerTask() {
                override fun run() {
                    connectReferrerClient()
                }
            }, 2500)
            retryCount++
        }
    }
}
