/*
 * Debug screen that shows and changes two flags kept in SessionStore, and shares a log file.
 * Tapping the log label flips "log_recording_enabled" and swaps the Timber trees at once. The
 * decryption switch mirrors "decrypt_database": any change away from the value read at start asks
 * for confirmation, then either stores it and ends the process or puts the switch back. Sharing
 * sends logs.txt from the storage directory through a chooser.
 */
package com.weldatra.advodroid.util.debug

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.core.SessionStore
import app.debug.FileLogTree
import app.feature.NetworkUtils
import app.feature.StorageUtils
import app.trimvideo.BaseActivity
import com.weldatra.advodroid.R.id
import com.weldatra.cgdb.android.googleplay.R
import java.io.File

class DebugSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)

        findViewById<CheckBox>(id.logRecordingCheckBox)!!.isChecked =
            SessionStore.getBoolean("log_recording_enabled")
        findViewById<TextView>(id.shareLogFile)!!.setOnClickListener {
            shareLogFile()
        }
        findViewById<TextView>(id.logRecordingText)!!.setOnClickListener {
            val logRecordingEnabled = findViewById<CheckBox>(id.logRecordingCheckBox)!!
            logRecordingEnabled.isChecked = !logRecordingEnabled.isChecked
            SessionStore.putBoolean("log_recording_enabled", logRecordingEnabled.isChecked)
            updateLogRecording(logRecordingEnabled.isChecked)
        }
        // Read once; the switch listener compares each change against this starting value, not the
        // last stored one.
        val oldState = SessionStore.getBoolean("decrypt_database")
        // Runs before the listener is attached, so setting the switch here opens no dialog.
        updateDecryptionState(oldState)
        findViewById<SwitchCompat>(id.decryptionSwitch)!!.setOnCheckedChangeListener { switch, isChecked ->
            if (oldState != isChecked) {
                val alertDialog = AlertDialog.Builder(this@DebugSettingsActivity)
                alertDialog.setTitle("Exit Application?")
                alertDialog.setMessage("To apply changes you need to restart the App").setCancelable(
                    false
                ).setPositiveButton("Yes") { dialog, _ ->
                    updateDecryptionState(isChecked)
                    SessionStore.putBoolean("decrypt_database", isChecked)
                    // Waits one second, then leaves the task, closes its activities and ends the
                    // process, so the app must be started again to run with the new stored value.
                    switch.postDelayed(
                        {
                            moveTaskToBack(true)
                            finishAffinity()
                            System.exit(0)
                        },
                        1000
                    )
                }.setNegativeButton("No") { dialog, _ ->
                    updateDecryptionState(!isChecked)
                    dialog.cancel()
                }
                val alert = alertDialog.create()
                alert.show()
            }
        }
    }

    fun updateLogRecording(state: Boolean) {
        // Removes every planted tree first, so repeated toggling never stacks file trees;
        // disabling leaves Timber with none.
        timber.log.Timber.uprootAll()
        if (state)
            timber.log.Timber.plant(FileLogTree(StorageUtils.getLogDirectory(this)))
    }

    fun shareLogFile() {
        val appFile = "${StorageUtils.getStorageDir(this)}${File.separator}logs.txt"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/*"
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            NetworkUtils.getUriForFile(File(appFile)),
        )
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The intent is built before this check, but nothing is sent while the file is missing.
        if (!File(appFile).exists()) {
            Toast.makeText(this, "Share file doesn't exists yet!", Toast.LENGTH_LONG).show()
            return
        }
        startActivity(
            Intent.createChooser(
                shareIntent, "Share log file"
            )
        )
    }

    fun updateDecryptionState(state: Boolean) {
        findViewById<SwitchCompat>(id.decryptionSwitch)!!.isChecked = state
        findViewById<TextView>(id.encryptionState)!!.text = if (state) {
            "Decrypted"
        } else {
            "Encrypted"
        }
    }
}
