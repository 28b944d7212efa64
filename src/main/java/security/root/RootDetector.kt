/*
 * Detects ADB being enabled or signs of root, and reacts by clearing any stored session and
 * warning the user. enforceSecurity runs the combined check. When it trips, the user sees a toast
 * if no development-settings screen resolves, and otherwise a non-cancelable dialog whose button
 * opens development settings, falling back to general settings. The root checks look for su and
 * magisk files under a fixed directory list and for test-keys in the build tags.
 */
package security.root

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import logging.Logger
import app.feature.SessionHelper
import app.profile.SessionState
import com.weldatra.cgdb.android.googleplay.R
import java.io.File

object RootDetector {

	/**
	 * Directories checked for su and magisk binaries.
	 */
	private val ROOT_PATHS = arrayOf(
		"/data/local/",
		"/data/local/bin/",
		"/data/local/xbin/",
		"/sbin/",
		"/su/bin/",
		"/system/bin/",
		"/system/bin/.ext/",
		"/system/bin/failsafe/",
		"/system/sd/xbin/",
		"/system/usr/we-need-root/",
		"/system/xbin/",
		"/cache",
		"/data",
		"/dev"
	)

	@JvmStatic
	fun enforceSecurity(context: Context): Boolean {
		// Stays true unless a compromise is found, so the caller gets true for a clean device and
		// false once the warning path has run.
		var closeApp = true

		if (isDeviceCompromised(context)) {
			// An existing session is cleared before any warning UI is shown.
			if (SessionState.hasSession(context)) {
				SessionHelper.clearSession(context, false)
				Logger.log("onActivityResumed: clearLocalDataLogout")
			}

			// resolveActivity returns null when no installed activity handles the
			// development-settings action. In that case only a toast is shown, since the dialog's
			// button would have nothing to open.
			if (Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
					.resolveActivity(context.packageManager) == null) {
				Toast.makeText(
					context,
					context.getString(R.string.message_description),
					Toast.LENGTH_SHORT
				).show()
			} else {
				showWarningDialog(context)
			}
			closeApp = false
		}
		return closeApp
	}

	/**
	 * ADB_ENABLED defaults to 0 when the setting is absent, so a missing value counts as disabled.
	 */
	fun isAdbEnabled(context: Context) =
		1 == Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0)

	fun hasMagiskPaths(): Boolean {
		ROOT_PATHS.forEach {
			// Each entry is joined to the file name with no separator added, e.g. "/sbin/" gives
			// "/sbin/magisk".
			if (File("${it}magisk").exists())
				return true
		}
		return false
	}

	fun hasSuBinary(): Boolean {
		ROOT_PATHS.forEach {
			if (File("${it}su").exists())
				return true
		}
		return false
	}

	fun hasTestKeys(): Boolean {
		val buildTags = Build.TAGS
		// This is a substring match, so any tag string containing test-keys counts.
		return buildTags.contains("test-keys")
	}

	/**
	 * Indicates whether the device has ADB enabled or looks rooted.
	 *
	 * @return
	 * - true if the device is compromised
	 * - false otherwise.
	 */
	fun isDeviceCompromised(context: Context): Boolean =
		isAdbEnabled(context) || hasSuBinary() || hasMagiskPaths() || hasTestKeys()


	fun showWarningDialog(context: Context) {
		// The dialog can't be cancelled by the user, leaving the settings button as its exit. If
		// cancel is ever triggered, the listener finishes the activity and those below it with the
		// same affinity.
		val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
			.setCancelable(false).setOnCancelListener {
				finishOnCancel(context, it)
			}.setMessage(context.getString(R.string.message_description))
			.setPositiveButton(R.string.settings) { dialog, which ->
				openDevSettings(context, dialog, which)
			}.create()
		alertDialog.setCanceledOnTouchOutside(false)
		alertDialog.show()
	}

	private fun finishOnCancel(context: Context, dialog: DialogInterface?) {
		// Non-activity contexts have nothing to finish, so cancelling does nothing there.
		if (context is Activity) {
			context.finishAffinity()
		}
	}

	private fun openDevSettings(context: Context, dialog: DialogInterface?, which: Int) {
		// If the development-settings screen can't be started, general settings opens instead. A
		// failure on that second start is not caught.
		try {
			context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
		} catch (e: Exception) {
			e.printStackTrace()
			context.startActivity(Intent(Settings.ACTION_SETTINGS))
		}
	}
}
