/*
 * Moves per-program data from storage keyed by program id to storage keyed by program identifier,
 * for installs upgrading from version 40500 or earlier. migrate first copies the current program's
 * old SCSTATE preferences into SessionStore. It then merges the stored program response with the
 * logged-in programs and saves the result through the repository. For each logged-in program it
 * marks the program logged in, loads the current one and renames its directory and preference
 * files. Finally it clears the old program data in AppState.
 */
package com.weldatra.advodroid.upgrade.migrations

import android.content.Context

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.upgrade.Migration

import app.di.login.ProgramsRepository
import app.prefs.AppState
import app.prefs.SecurePrefs
import app.core.SessionStore
import app.core.LandingAssets

import java.io.File

import javax.inject.Inject

class Migration0_40500 : Migration {

    @Inject
    lateinit var programsRepository: ProgramsRepository

    override fun getVersionCode(): Int = 40500

    init {
        // Injection happens at construction, so programsRepository is set before migrate can use
        // it.
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    override fun migrate(context: Context, appVersion: Int) {
        // Runs only when appVersion is at most 40500: 40400 migrates, 40600 returns at once.
        if (appVersion > versionCode) return
        // This must come before storeLoadedPrograms, which renames the SCSTATE<id> files that
        // copySharedPrefs opens by their old name.
        copySharedPrefs(SessionStore.getProgramId())
        storeLoadedPrograms(context)
    }

    private fun storeLoadedPrograms(context: Context) {
        val programResponse: ProgramResponse? = AppState.getProgramResponse()

        // A null response or an empty program list skips every later step, including the final
        // clearProgramData.
        programResponse?.programs?.let { programs ->
            if (programs.isEmpty()) return@let

            // Ids are collected before appending, so a response with ids a and b plus saved
            // programs b and c ends up as a, b, c.
            val currentIds = programs.map { it.id }
            val savedPrograms = AppState.loggedInPrograms

            for (program in savedPrograms) {
                if (currentIds.contains(program.id).not()) {
                    programs.add(program)
                }
            }

            programsRepository.savePrograms(programs)
            storeLoggedPrograms(context)
        }
    }



    private fun storeLoggedPrograms(context: Context) {
        val loggedInPrograms = AppState.loggedInPrograms
        // With no logged-in programs there is nothing to rename, so only the old data is cleared.
        if (loggedInPrograms.isNullOrEmpty()) {
            AppState.clearProgramData()
            return
        }

        for (program in loggedInPrograms) {
            // blockingAwait holds this thread until each repository call completes, which keeps
            // the calls in order.
            programsRepository.setProgramLoggedIn(program.identifier, true).blockingAwait()
            // Only the program matching the session's current id is loaded.
            if (SessionStore.getProgramId().contentEquals(program.id)) {
                programsRepository.loadProgram(program.id, program.identifier).blockingAwait()
            }

            // Rename program dir. Each program's files are saved to a directory with the same name as the program id.
            renameProgramDir(context, program)
        }

        copyAllSharedPrefs(context, loggedInPrograms)

        AppState.clearProgramData()
    }

    private fun copyAllSharedPrefs(context: Context, loggedInPrograms: List<Program>) {
        val sharedPrefPath = File(context.filesDir.parentFile.absolutePath + File.separator + "shared_prefs")
        // Each file is checked against every logged-in program, case-insensitively.
        sharedPrefPath.listFiles().forEach { file ->
            loggedInPrograms.forEach { program ->
                if (file.name.contains("SCSTATE${program.id}", true)) {
                    val newName = file.path.replace("SCSTATE${program.id}", "SCSTATE${program.identifier}", true)
                    val dest = File(newName)
                    file.renameTo(dest)
                }
            }
        }
    }

    private fun renameProgramDir(context: Context, program: Program) {
        val oldProgramDir = LandingAssets.getExternalFile(context, program.id)
        // If no directory exists under the old id, nothing is moved.
        if (oldProgramDir.exists()) {
            val newProgramDir = LandingAssets.getExternalFile(context, program.identifier)
            oldProgramDir.renameTo(newProgramDir)
        }
    }

    private fun copySharedPrefs(programId: String?) {
        // A null or blank id means there is no old preference file to read.
        if (programId.isNullOrBlank()) return
        val old = WeldaTraApplication.getInstance().getSharedPreferences("SCSTATE${programId}", Context.MODE_PRIVATE)
        // String values are read through SecurePrefs and default to null. Boolean values default
        // to false and the toolbar colour defaults to -1. Keys missing from the old file therefore
        // overwrite SessionStore with these defaults.
        SessionStore.setAssistantCommandPromptLabel(SecurePrefs.getSecureString("assistant_command_prompt_label", old, null))
        SessionStore.setAssistantAvatarImageUrl(SecurePrefs.getSecureString("assistant_avatar_image_url", old, null))
        SessionStore.setContentSettings(SecurePrefs.getSecureString("content_settings", old, null))
        SessionStore.setProgramMembershipId(SecurePrefs.getSecureString("program_membership_id", old, null))
        SessionStore.setDeviceToken(SecurePrefs.getSecureString("device_token", old, null))
        SessionStore.setFingerprintLockout(old.getBoolean("fingerprint_lockout", false))
        SessionStore.setHtmlText(SecurePrefs.getSecureString("html_text", old, null))
        SessionStore.setDontShowPrivateUserDialog(old.getBoolean("dont_show_private_user_dialog", false))
        SessionStore.setProfileId(SecurePrefs.getSecureString("profile_id", old, null))
        SessionStore.setFeedFilters(SecurePrefs.getSecureString("feed_filters", old, null))
        SessionStore.setProgramMembershipStatus(SecurePrefs.getSecureString("program_membership_status", old, null))
        SessionStore.setRegisteredPushNotificationWithServer(old.getBoolean("registered_push_notification_with_server", false))
        SessionStore.setMiriFenRemind(old.getBoolean("session_guard_remind", false))
        SessionStore.setMiriFenEnabled(old.getBoolean("session_guard_enabled", false))
        SessionStore.setSessionId(SecurePrefs.getSecureString("session_id", old, null))
        SessionStore.setSessionType(SecurePrefs.getSecureString("session_type", old, null))
        SessionStore.setProgramToolbarIsDark(old.getBoolean("program_toolbar_is_dark", false))
        SessionStore.setProgramToolbarTitleColor(old.getInt("program_toolbar_title_color", -1))
        SessionStore.setBiometricAuth(old.getBoolean("biometric_auth", false))

    }
}
