package utils

import android.content.Context
import app.feature.SessionHelper
import app.core.SessionStore

/** Signs the user out on this device once the logout job is queued (the server side is `LogoutJob`'s). */
object LogoutManager {

    /**
     * Clears the session, stores and caches of [programId] and opens the launcher; nothing when the session has
     * already moved to another program.
     */
    @JvmStatic
    fun logout(context: Context?, programId: String?) {
        if (context == null) {
            return
        }
        if (!programId.isNullOrBlank() && programId != SessionStore.getProgramId()) {
            return
        }
        SessionHelper.logout(context, true)
    }
}
