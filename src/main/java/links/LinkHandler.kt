package links

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.hilt.receiver.CustomTabsManager
import shared.CustomTabsHelper

/** Opens web links in a Custom Tab of the device's browser. */
object LinkHandler {

    /**
     * Opens [url] in a Custom Tab; false when there is no URL or no browser on the device that supports Custom
     * Tabs, for the caller to open it otherwise.
     */
    @JvmStatic
    fun tryOpen(activity: Activity, url: String?): Boolean {
        if (url.isNullOrBlank() || CustomTabsHelper.getPackageNameToUse(activity) == null) {
            return false
        }
        val customTabsIntent = CustomTabsIntent.Builder(CustomTabsManager.obtain()?.getSession()).build()
        CustomTabsManager.openCustomTab(activity, customTabsIntent, Uri.parse(url))
        return true
    }
}
