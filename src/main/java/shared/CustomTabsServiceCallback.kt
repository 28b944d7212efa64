package shared

import androidx.browser.customtabs.CustomTabsClient

/** Told when the Custom Tabs service of the browser is bound or lost. */
interface CustomTabsServiceCallback {
    fun onServiceConnected(client: CustomTabsClient)
    fun onServiceDisconnected()
}
