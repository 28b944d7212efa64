package app.feature

import app.profile.SessionState

/** The assistant's availability: its lists are open to active members; guests and registering users get a prompt. */
object AssistantFeature {

    @JvmStatic
    fun isEnabled(): Boolean = SessionState.isActive(null)
}
