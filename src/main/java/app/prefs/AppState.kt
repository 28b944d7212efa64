/*
 * Stores app and program state in two private SharedPreferences files: a general state file and a
 * bootloader file holding the bootstrap JSON. Each property reads or writes preferences on every
 * access, with nothing cached in memory. Program ids, lookups, responses and the bootstrap JSON
 * pass through SecurePrefs, while version, flags and consent are stored plainly. Bootstrap-derived
 * values re-parse the stored JSON on each read. clearAppState wipes the general file but keeps the
 * unique id.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.SessionStore
import app.prefs.SecurePrefs.getSecureString
import app.prefs.SecurePrefs.putSecureString
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.BootStrapResponse
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import json.JsonUtils
import java.util.UUID

@Suppress("unused")
object AppState {
    @JvmStatic
    var version: Int
        get() = appStatePreferences.getInt("version", 0)
        set(version) {
            appStateEditor.putInt("version", version).apply()
        }

    /**
     * Read through SecurePrefs with default "false", so a missing key reads as false.
     */
    @JvmStatic
    var isProgramLoggedIn: Boolean
        get() = getSecureString("is_program_logged_into", appStatePreferences, "false").toBoolean()
        set(isProgramLoggedIn) {
            appStateEditor.putString("is_program_logged_into", isProgramLoggedIn.toString()).apply()
        }

    @JvmStatic
    var datadogTrackingConsent: String?
        get() = appStatePreferences.getString("datadog_tracking_consent", "")
        set(value) {
            appStateEditor.putString("datadog_tracking_consent", value).apply()
        }

    /**
     * Defaults to true, so the app reports a first load until false is stored.
     */
    @JvmStatic
    var isFirstLoad: Boolean
        get() = appStatePreferences.getBoolean("first_load", true)
        set(value) {
            appStateEditor.putBoolean("first_load", value).apply()
        }

    @JvmStatic
    fun setProgramEmailLookup(programEmailLookup: String?) {
        appStateEditor.putString("program_email_lookup", programEmailLookup).apply()
    }

    @JvmStatic
    fun setProgramResponse(programResponse: String?) {
        putSecureString("program_response", programResponse, appStatePreferences)
    }

    @JvmStatic
    fun setProgramLookup(programLookup: String?) {
        putSecureString("program_lookup", programLookup, appStatePreferences)
    }

    val appStatePreferences: SharedPreferences
        get() = WeldaTraApplication.getInstance().getSharedPreferences("APPSTATEMANGER", Context.MODE_PRIVATE)

    val bootloaderPreferences: SharedPreferences
        get() = WeldaTraApplication.getInstance().getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE)

    /**
     * Each access opens a new Editor, so every write must put and apply in the same expression;
     * puts made through separate accesses are not combined.
     */
    val appStateEditor: SharedPreferences.Editor
        get() = appStatePreferences.edit()

    /**
     * Null when nothing has been stored.
     */
    @JvmStatic
    var scNotifications: Set<String>?
        get() = appStatePreferences.getStringSet("sc_notifications", null)
        set(scNotifications) {
            appStateEditor.putStringSet("sc_notifications", scNotifications).apply()
        }

    @JvmStatic
    var uniqueId: String
        get() {
            // Created on first read: a missing or blank id is replaced by a random UUID and saved,
            // so later reads return the same value.
            var id = appStatePreferences.getString("unique_id", "")
            if (id.isNullOrBlank()) {
                id = UUID.randomUUID().toString()
                appStateEditor.putString("unique_id", id).apply()
            }
            return id
        }
        set(uniqueId) {
            // Blank ids are ignored, so this setter cannot clear the stored id.
            if (uniqueId.isNotBlank()) {
                appStateEditor.putString("unique_id", uniqueId).apply()
            }
        }

    @JvmStatic
    var programId: String
        get() = getSecureString("program_id", appStatePreferences, "") ?: ""
        set(currentProgramId) {
            putSecureString("program_id", currentProgramId, appStatePreferences)
        }

    @JvmStatic
    var programIdSlug: String
        get() = getSecureString("program_id_slug", appStatePreferences, "") ?: ""
        set(currentProgramIdSlug) {
            putSecureString("program_id_slug", currentProgramIdSlug, appStatePreferences)
        }

    fun clearAppState() {
        val programs = CacheManager.instance.programDataCacheManager.programs
        // Read before clearing, which also creates the id if it is missing, so it survives the
        // clear and is written back below.
        val uniqueId = uniqueId
        // Mode 0 is MODE_PRIVATE. Only the general state file is cleared; the bootloader file
        // keeps the bootstrap JSON.
        WeldaTraApplication.getInstance().getSharedPreferences("APPSTATEMANGER", 0).edit().apply {
            clear()
            apply()
        }
        AppState.uniqueId = uniqueId

        // Calls SessionStore.clearSession for each cached program's identifier; a null or empty
        // cache clears nothing.
        programs?.takeIf { it.isNotEmpty() }?.forEach {
            SessionStore.clearSession(it.identifier)
        }
    }

    fun clearProgramData() {
        val appState = appStatePreferences
        putSecureString("program_response", null, appState)
        putSecureString("program_logged_into", null, appState)
    }

    @JvmStatic
    var bootstrapJson: String?
        get() {
            return getSecureString("bootstrap_json", bootloaderPreferences, null)
        }
        set(bootstrapJN) {
            putSecureString("bootstrap_json", bootstrapJN, bootloaderPreferences)
        }

    /**
     * Parsed from the stored bootstrap JSON on every access. bifrostUrl, isMultitenant and
     * getValidationToken fall back to an empty string or false when the response or its mobileApp
     * is missing.
     */
    val bootStrapResponse: BootStrapResponse?
        get() = JsonUtils.dataFromJson(bootstrapJson, BootStrapResponse::class.java)

    val bifrostUrl: String
        get() = bootStrapResponse?.mobileApp?.bifrostUrl ?: ""

    @JvmStatic
    val isMultitenant: Boolean
        get() = bootStrapResponse?.mobileApp?.isMultitenant?: false

    @JvmStatic
    val programEmailLookupValue: String?
        get() = appStatePreferences.getString("program_email_lookup", "")

    @JvmStatic
    val programLookupValue: String?
        get() = getSecureString("program_lookup", appStatePreferences, null)

    @JvmStatic
    val programLookupIds: Array<String>
        get() {
            val lookupValuesString = programLookupValue
            // Splits the comma-separated lookup, so "a,b" gives ["a","b"]; a null value gives an
            // empty array.
            return lookupValuesString?.split(",")?.toTypedArray() ?: arrayOf()
        }

    fun getProgramResponse(): ProgramResponse? {
        val rawJson = getSecureString("program_response", appStatePreferences, null)
        return JsonUtils.dataFromJson(rawJson, ProgramResponse::class.java)
    }

    @JvmStatic
    fun getValidationToken(): String {
        val bootStrapResponse = bootStrapResponse
        return bootStrapResponse?.mobileApp?.validationToken ?: ""
    }

    val loggedInPrograms: List<Program>
        get() {
            val json = getSecureString("program_logged_into", appStatePreferences, "")
            // A missing or blank entry gives an empty list. Otherwise the JSON is parsed as a
            // program list using ProgramListToken's type, falling back to an empty list.
            return if (json?.isNotBlank() == true) {
                JsonUtils.dataFromJsonOrDefault(json, ProgramListToken().type, ArrayList<Program>()) ?: ArrayList()
            } else ArrayList()
        }
}
