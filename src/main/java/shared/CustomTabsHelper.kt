package shared

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/** Finds the browser package that serves Custom Tabs. */
object CustomTabsHelper {

    private var packageNameToUse: String? = null

    /**
     * The default browser if it supports Custom Tabs, else the first browser that does; null
     * when none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        packageNameToUse?.let { return it }
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

        val packagesSupportingCustomTabs = pm.queryIntentActivities(activityIntent, 0)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                serviceIntent.setPackage(packageName)
                pm.resolveService(serviceIntent, PackageManager.GET_RESOLVED_FILTER) != null
            }

        packageNameToUse = when {
            packagesSupportingCustomTabs.isEmpty() -> null
            defaultHandler != null && defaultHandler in packagesSupportingCustomTabs -> defaultHandler
            else -> packagesSupportingCustomTabs[0]
        }
        return packageNameToUse
    }
}
