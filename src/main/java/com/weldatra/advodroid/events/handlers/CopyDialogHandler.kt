/*
 * Shows a copy confirmation dialog whenever a CopyDialogShowEvent arrives on the default EventBus.
 * The handler observes the activity lifecycle. It subscribes to the bus on resume and unsubscribes
 * on pause, so events are only handled between those two calls. Pausing also dismisses a showing
 * dialog and clears the stored reference.
 */
package com.weldatra.advodroid.events.handlers

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.cgdb.android.googleplay.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CopyDialogHandler(activity: AppCompatActivity): LifecycleObserver {
    val activity: Activity = activity
    private var dialog: Dialog? = null

    /**
     * Without this observer registration the resume callback never runs, so the handler is never
     * subscribed and receives no events.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    private fun showCopyDialog(text: String) {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        // The field always holds the most recently created dialog, which is the one
        // onActivityPause dismisses.
        dialog = builder.setTitle(activity.getString(R.string.copy_description))
            .setPositiveButton(activity.getString(R.string.copy)) { dialog, _ ->
                copyTextToClipboard(this, text, dialog,)
            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                dismissDialog(dialog)
            }.create()

        dialog?.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause(){
        EventBus.getDefault().unregister(this)
        // The reference is cleared only when the dialog was showing.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume(){
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(copyDialogShowEvent: CopyDialogShowEvent){
        showCopyDialog(copyDialogShowEvent.text)
    }

}

/**
 * Gets the clipboard service through the handler's activity and sets the text as its primary clip.
 */
private fun copyTextToClipboard(copyDialogHandler: CopyDialogHandler, text: String, dialog: DialogInterface) {
    val clipMan = copyDialogHandler.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("shareText", text)

    clipMan.setPrimaryClip(clipData)
}

private fun dismissDialog(dialog: DialogInterface) {
    dialog.dismiss()
}
