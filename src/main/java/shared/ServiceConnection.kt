package shared

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/** Binds the Custom Tabs service and tells the callback, held weakly so the binding does not keep it alive. */
class ServiceConnection(callback: CustomTabsServiceCallback) : CustomTabsServiceConnection() {
    private val callbackRef = WeakReference(callback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        callbackRef.get()?.onServiceDisconnected()
    }
}
