package app.profile

import android.content.Context
import app.core.SessionStore

/**
 * The user's state in the current program, from the session and the program membership status that
 * SessionStore keeps: signed in or not, and an active member, a guest or still registering (pending approval).
 * The context is the caller's; the state is read from the current program's session preferences.
 */
object SessionState {

    private const val STATUS_ACTIVE = "active"
    private const val STATUS_GUEST = "guest"
    private const val STATUS_REGISTERING = "registering"

    /** True when the current program has a session (the user signed in). */
    @JvmStatic
    fun hasSession(context: Context?): Boolean = SessionStore.isSignedIn()

    /** True when the user is an active member of the program. */
    @JvmStatic
    fun isActive(context: Context?): Boolean = hasStatus(STATUS_ACTIVE)

    /** True when the user browses the program as a guest. */
    @JvmStatic
    fun isGuest(context: Context?): Boolean = hasStatus(STATUS_GUEST)

    /** True when the user's membership is still being registered (waiting for approval). */
    @JvmStatic
    fun isRegistering(context: Context?): Boolean = hasStatus(STATUS_REGISTERING)

    private fun hasStatus(status: String): Boolean =
        SessionStore.getStoredStatus().equals(status, ignoreCase = true)
}
