package app.core

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.prefs.AppState
import app.prefs.SecurePrefs.getSecureString
import app.prefs.SecurePrefs.putSecureString
import app.submit2.SubmitContentState
import com.google.gson.reflect.TypeToken
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.cache.CacheManager
import json.JsonUtils

/**
 * Session state of the current program, kept in the SharedPreferences file "SCSTATE<program identifier>"
 * (see [getPrefsName]). The current program is the one AppState points at: its id (AppState.programId)
 * and its identifier, id + slug (AppState.programIdSlug). Flags that do not belong to a program
 * are kept in "SCSTATE_SCRATCH".
 */
@Suppress("unused")
object SessionStore {
    private const val PREFS_PREFIX = "SCSTATE"
    private const val SCRATCH_PREFS = "SCSTATE_SCRATCH"

    private const val KEY_SESSION_ID = "session_id"
    private const val KEY_SESSION_TYPE = "session_type"
    private const val KEY_PROFILE_ID = "profile_id"
    private const val KEY_MEMBERSHIP_ID = "program_membership_id"
    private const val KEY_MEMBERSHIP_STATUS = "program_membership_status"
    private const val KEY_FEED_FILTERS = "feed_filters"
    private const val KEY_DEVICE_TOKEN = "device_token"
    private const val KEY_CONTENT_SETTINGS = "content_settings"
    private const val KEY_HTML_TEXT = "html_text"
    private const val KEY_PROMPT_LABEL = "assistant_command_prompt_label"
    private const val KEY_AVATAR_IMAGE_URL = "assistant_avatar_image_url"
    private const val KEY_SUBMISSION_IN_PROGRESS = "submission_in_progress"
    private const val KEY_FINGERPRINT_LOCKOUT = "fingerprint_lockout"
    private const val KEY_DONT_SHOW_PRIVATE_USER_DIALOG = "dont_show_private_user_dialog"
    private const val KEY_PUSH_REGISTERED = "registered_push_notification_with_server"
    private const val KEY_GUARD_REMIND = "session_guard_remind"
    private const val KEY_GUARD_ENABLED = "session_guard_enabled"
    private const val KEY_GUARD_AUTHENTICATED = "session_guard_authenticated"
    private const val KEY_BIOMETRIC_AUTH = "biometric_auth"
    private const val KEY_TOOLBAR_IS_DARK = "program_toolbar_is_dark"
    private const val KEY_TOOLBAR_TITLE_COLOR = "program_toolbar_title_color"
    private const val KEY_PLAY_SERVICES_DISMISSED = "play_services_dismissed"

    /** Name of the preferences file of the program with the given identifier. */
    @JvmStatic
    fun getPrefsName(programId: String?): String = PREFS_PREFIX + (programId ?: "")

    private val context: Context
        get() = WeldaTraApplication.getInstance()

    /** The current program's preferences; keyed by its identifier, or by its id when no identifier is set. */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(getPrefsName(AppState.programIdSlug.ifBlank { AppState.programId }), Context.MODE_PRIVATE)

    private val scratchPreferences: SharedPreferences
        get() = context.getSharedPreferences(SCRATCH_PREFS, Context.MODE_PRIVATE)

    private fun readString(key: String): String = getSecureString(key, preferences, "") ?: ""

    private fun writeString(key: String, value: String?) = putSecureString(key, value, preferences)

    private fun readFlag(key: String): Boolean = preferences.getBoolean(key, false)

    private fun writeFlag(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    // ---------------------------------------------------------------- program

    /** Id of the current program. */
    @JvmStatic
    fun getProgramId(): String = AppState.programId

    /** Id of the program the app was last pointed at, e.g. to load its assets. */
    @JvmStatic
    fun getPendingProgramId(): String = getProgramId()

    /** Program id used when no program was chosen on a login screen. */
    @JvmStatic
    fun getDefaultProgramId(): String = getProgramId()

    /** The current program id, as the key argument of content requests. */
    @JvmStatic
    fun getApiKey(): String = getProgramId()

    /** The current program id, matched against the assistant queries. */
    @JvmStatic
    fun getQueryKey(): String = getProgramId()

    /** Identifier (id + slug) of the current program. */
    @JvmStatic
    val programIdentifier: String
        get() = AppState.programIdSlug

    /** Identifier (id + slug) of the current program. */
    @JvmStatic
    fun programIdentifier(): String = programIdentifier

    /** Identifier of the program of this session. */
    @JvmStatic
    val sessionProgramId: String
        get() = programIdentifier

    /** Id of the current program, as content requests name it (programs/{id}/contents and the body's "program"). */
    @JvmStatic
    fun currentProgramId(): String = getProgramId()

    @JvmStatic
    fun getCurrentProgramId(): String = programIdentifier

    @JvmStatic
    fun getSelectedProgramId(): String = programIdentifier

    /** Program identifier the server URLs are resolved for. */
    @JvmStatic
    fun getServerKey(): String = programIdentifier

    /** Program identifier that scopes stored channels and server URLs. */
    @JvmStatic
    fun getProgramToken(): String = programIdentifier

    /** Program identifier that names the program's asset directories. */
    @JvmStatic
    fun getSessionKey(): String = programIdentifier

    /** Program identifier that names the login assets used when a form has no background of its own. */
    @JvmStatic
    fun getDefaultBackgroundKey(): String = programIdentifier

    /** Program identifier used when no program was chosen on a login screen. */
    @JvmStatic
    fun getDefaultProgramSlug(): String = programIdentifier

    /** Program identifier appended to request tags. */
    @JvmStatic
    fun getTagSuffix(): String = programIdentifier

    /** The service environment URL (the bootstrap's bifrost URL) that the environment URLs are built on. */
    @JvmStatic
    fun getEnvironment(): String = AppState.bifrostUrl

    /** Points the session at the program with the given identifier. */
    @JvmStatic
    fun setCurrentProgramId(programId: String?) {
        AppState.programIdSlug = programId ?: ""
    }

    /** Key of the current program in the program service's requests (program_id of programs, memberships, flags). */
    @JvmStatic
    fun getProgramSlug(): String = getProgramId()

    /** Name of the current program. */
    @JvmStatic
    fun getProgramName(): String = CacheManager.instance.programDataCacheManager.programName

    @JvmStatic
    fun getProgramTitle(): String = getProgramName()

    @JvmStatic
    fun getTitle(): String = getProgramName()

    /** Name of the current program, as the second argument of LogoutJob. */
    @JvmStatic
    fun getUserKeyId(): String = getProgramName()

    /** Default channel of the current program. */
    @JvmStatic
    fun getChannelId(): String = CacheManager.instance.programDataCacheManager.defaultSolsaRelId

    // ---------------------------------------------------------------- session

    /** Session id, sent as WeldaTraAuth sessionId="..." in the Authorization header. */
    @JvmStatic
    fun getSessionId(): String = readString(KEY_SESSION_ID)

    @JvmStatic
    fun setSessionId(sessionId: String?) = writeString(KEY_SESSION_ID, sessionId)

    /** Replaces the session id; null ends the session. */
    @JvmStatic
    fun setSessionData(sessionId: String?) = setSessionId(sessionId)

    /** True when the current program has a session. */
    @JvmStatic
    fun isSignedIn(): Boolean = getSessionId().isNotBlank()

    @JvmStatic
    val isLoggedIn: Boolean
        get() = isSignedIn()

    /** How the user signed in: "email" or "sso". */
    @JvmStatic
    fun getLoginType(): String = readString(KEY_SESSION_TYPE)

    @JvmStatic
    fun setLoginType(loginType: String?) = writeString(KEY_SESSION_TYPE, loginType)

    @JvmStatic
    fun setLoginMethod(loginMethod: String?) = setLoginType(loginMethod)

    @JvmStatic
    fun setSessionType(sessionType: String?) = setLoginType(sessionType)

    /** Clears the session state of the program with the given identifier. */
    @JvmStatic
    fun clearSession(programIdentifier: String?) {
        context.getSharedPreferences(getPrefsName(programIdentifier), Context.MODE_PRIVATE).edit().clear().apply()
    }

    /** Removes the web session cookies (those that end with the browser session); the stored session stays. */
    @JvmStatic
    fun clearSession() {
        CookieManager.getInstance().removeSessionCookies(null)
    }

    /** Clears the session state of the current program. */
    @JvmStatic
    fun clear() {
        preferences.edit().clear().apply()
    }

    /** Removes the web session cookies. */
    @JvmStatic
    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    // ---------------------------------------------------------------- user and membership

    /** Profile id of the user in the current program (the membership's advocate id). */
    @JvmStatic
    fun getProfileId(): String = readString(KEY_PROFILE_ID)

    @JvmStatic
    @get:JvmName("profileIdValue")
    val profileId: String
        get() = getProfileId()

    @JvmStatic
    fun setProfileId(profileId: String?) = writeString(KEY_PROFILE_ID, profileId)

    @JvmStatic
    fun setAdvocateId(advocateId: String?) = setProfileId(advocateId)

    @JvmStatic
    fun getStoredAdvocateId(): String = getProfileId()

    @JvmStatic
    fun getCurrentUserId(): String = getProfileId()

    @JvmStatic
    fun getSearchKey(): String = getProfileId()

    @JvmStatic
    fun getUserId(): String = getProfileId()

    @JvmStatic
    @get:JvmName("userIdValue")
    val userId: String
        get() = getProfileId()

    @JvmStatic
    fun getSessionUserId(): String = getProfileId()

    @JvmStatic
    fun getAccountId(): String = getProfileId()

    /** Key the assistant landing items (the bootstrap's sections) are stored under: the program. */
    @JvmStatic
    fun getLandingKey(): String = getProgramId()

    /** The identity (email) the user looked the program up with. */
    @JvmStatic
    fun getUserIdentifier(): String = AppState.programEmailLookupValue ?: ""

    /** Id of the user's membership in the current program. */
    @JvmStatic
    fun getMembershipId(): String = readString(KEY_MEMBERSHIP_ID)

    @JvmStatic
    fun setMembershipId(membershipId: String?) = writeString(KEY_MEMBERSHIP_ID, membershipId)

    @JvmStatic
    fun setProgramMembershipId(membershipId: String?) = setMembershipId(membershipId)

    @JvmStatic
    fun getProgramMembershipId(): String = getMembershipId()

    @JvmStatic
    fun membershipId(): String = getMembershipId()

    @JvmStatic
    fun getStoredId(): String = getMembershipId()

    /** Status of the user's membership in the current program. */
    @JvmStatic
    fun getStoredStatus(): String = readString(KEY_MEMBERSHIP_STATUS)

    @JvmStatic
    fun setMembershipStatus(status: String?) = writeString(KEY_MEMBERSHIP_STATUS, status)

    @JvmStatic
    fun setProgramMembershipStatus(status: String?) = setMembershipStatus(status)

    /** Whether the private profile warning is not to be shown again. */
    @JvmStatic
    fun setDontShowPrivateUserDialog(dontShow: Boolean) = writeFlag(KEY_DONT_SHOW_PRIVATE_USER_DIALOG, dontShow)

    @JvmStatic
    fun isDontShowPrivateUserDialog(): Boolean = readFlag(KEY_DONT_SHOW_PRIVATE_USER_DIALOG)

    @JvmStatic
    fun setPrivateProfileWarning(hide: Boolean) = setDontShowPrivateUserDialog(hide)

    /** Feed filters of the membership, stored as JSON. */
    @JvmStatic
    fun getFeedFilters(): List<FeedFilter> {
        val type = object : TypeToken<List<FeedFilter>>() {}.type
        return JsonUtils.dataFromJsonOrDefault(readString(KEY_FEED_FILTERS), type, emptyList<FeedFilter>()) ?: emptyList()
    }

    @JvmStatic
    fun setFeedFilters(feedFilters: List<FeedFilter>?) = setFeedFilters(feedFilters?.let { JsonUtils.toJson(it) })

    @JvmStatic
    fun setFeedFilters(feedFiltersJson: String?) = writeString(KEY_FEED_FILTERS, feedFiltersJson)

    // ---------------------------------------------------------------- push notifications

    @JvmStatic
    fun setDeviceToken(token: String?) = writeString(KEY_DEVICE_TOKEN, token)

    @JvmStatic
    fun setPushToken(token: String?) = setDeviceToken(token)

    /** Whether the push token is registered with the server. */
    @JvmStatic
    fun isRegistered(): Boolean = readFlag(KEY_PUSH_REGISTERED)

    @JvmStatic
    fun setRegisteredPushNotificationWithServer(registered: Boolean) = writeFlag(KEY_PUSH_REGISTERED, registered)

    @JvmStatic
    fun setPushRegistered(registered: Boolean) = setRegisteredPushNotificationWithServer(registered)

    @JvmStatic
    fun setPlayServicesDismissed(dismissed: Boolean) = writeFlag(KEY_PLAY_SERVICES_DISMISSED, dismissed)

    // ---------------------------------------------------------------- device session guard

    /** Whether the program guards the session with the device lock (biometric login). */
    @JvmStatic
    fun isMiriFenEnabled(): Boolean = readFlag(KEY_GUARD_ENABLED)

    @JvmStatic
    fun setMiriFenEnabled(enabled: Boolean) = writeFlag(KEY_GUARD_ENABLED, enabled)

    @JvmStatic
    fun setBiometricLoginEnabled(enabled: Boolean) = setMiriFenEnabled(enabled)

    /** Whether the user asked to be reminded later to set up the guard. */
    @JvmStatic
    fun setMiriFenRemind(remind: Boolean) = writeFlag(KEY_GUARD_REMIND, remind)

    @JvmStatic
    fun setRemindLater(remind: Boolean) = setMiriFenRemind(remind)

    @JvmStatic
    fun isMiriFenPending(): Boolean = readFlag(KEY_GUARD_REMIND)

    @JvmStatic
    fun isSessionPending(): Boolean = isMiriFenPending()

    @JvmStatic
    fun setGuardActive(active: Boolean) = setDeviceAuthEnabled(active)

    /** Set when the user unlocks the guard; the app clears it when it leaves the foreground (process ON_PAUSE). */
    @JvmStatic
    fun setAuthenticated(authenticated: Boolean) = writeFlag(KEY_GUARD_AUTHENTICATED, authenticated)

    /**
     * True when the guard is active (device authentication turned on) and the user has not unlocked it since the app
     * last came to the foreground.
     */
    @JvmStatic
    fun isSessionExpired(): Boolean = isDeviceAuthEnabled() && !readFlag(KEY_GUARD_AUTHENTICATED)

    @JvmStatic
    fun isGuardRequired(): Boolean = isSessionExpired()

    /** Whether the user turned on device authentication. */
    @JvmStatic
    fun isDeviceAuthEnabled(): Boolean = readFlag(KEY_BIOMETRIC_AUTH)

    @JvmStatic
    fun setDeviceAuthEnabled(enabled: Boolean) = writeFlag(KEY_BIOMETRIC_AUTH, enabled)

    @JvmStatic
    fun setBiometricAuth(enabled: Boolean) = setDeviceAuthEnabled(enabled)

    /** Whether fingerprint login is locked out after too many failed attempts. */
    @JvmStatic
    fun isFingerprintDisabled(): Boolean = readFlag(KEY_FINGERPRINT_LOCKOUT)

    @JvmStatic
    fun setFingerprintLockout(lockedOut: Boolean) = writeFlag(KEY_FINGERPRINT_LOCKOUT, lockedOut)

    @JvmStatic
    fun setFingerprintLockedOut(lockedOut: Boolean) = setFingerprintLockout(lockedOut)

    @JvmStatic
    var disablePinCodeLock: Boolean
        get() = isFingerprintDisabled()
        set(value) = setFingerprintLockout(value)

    // ---------------------------------------------------------------- program assets and texts

    /** Label of the assistant command prompt. */
    @JvmStatic
    fun setAssistantCommandPromptLabel(label: String?) = writeString(KEY_PROMPT_LABEL, label)

    @JvmStatic
    fun savePromptLabelUrl(label: String?) = setAssistantCommandPromptLabel(label)

    @JvmStatic
    fun getActionText(): String = readString(KEY_PROMPT_LABEL)

    @JvmStatic
    fun getSearchHint(): String = getActionText()

    @JvmStatic
    fun setAssistantAvatarImageUrl(url: String?) = writeString(KEY_AVATAR_IMAGE_URL, url)

    @JvmStatic
    fun saveAvatarUrl(url: String?) = setAssistantAvatarImageUrl(url)

    @JvmStatic
    fun setContentSettings(contentSettings: String?) = writeString(KEY_CONTENT_SETTINGS, contentSettings)

    @JvmStatic
    fun setHtmlText(htmlText: String?) = writeString(KEY_HTML_TEXT, htmlText)

    /** Whether the program toolbar (status bar) is dark. */
    @JvmStatic
    fun setProgramToolbarIsDark(isDark: Boolean) = writeFlag(KEY_TOOLBAR_IS_DARK, isDark)

    @JvmStatic
    fun saveStatusBarDark(isDark: Boolean) = setProgramToolbarIsDark(isDark)

    /** Colour of the program toolbar (status bar). */
    @JvmStatic
    fun setProgramToolbarTitleColor(color: Int) = preferences.edit().putInt(KEY_TOOLBAR_TITLE_COLOR, color).apply()

    @JvmStatic
    fun saveStatusBarColor(color: Int) = setProgramToolbarTitleColor(color)

    // ---------------------------------------------------------------- submission draft

    /** The submission the user has in progress, if any. */
    @JvmStatic
    fun getSubmitContentState(): SubmitContentState? =
        JsonUtils.dataFromJson(readString(KEY_SUBMISSION_IN_PROGRESS), SubmitContentState::class.java)

    @JvmStatic
    fun saveSubmitDraft(submitContentState: SubmitContentState?) =
        writeString(KEY_SUBMISSION_IN_PROGRESS, submitContentState?.let { JsonUtils.toJson(it) })

    // ---------------------------------------------------------------- app-wide flags

    /** An app-wide flag (e.g. "decrypt_database", "log_recording_enabled"), kept in SCSTATE_SCRATCH. */
    @JvmStatic
    fun getBoolean(key: String): Boolean = scratchPreferences.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = scratchPreferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun isFeatureEnabled(key: String): Boolean = getBoolean(key)
}
