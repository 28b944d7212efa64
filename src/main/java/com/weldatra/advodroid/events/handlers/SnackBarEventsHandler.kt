/*
 * Turns default EventBus events into snackbars and dialogs anchored to one view. The handler
 * registers on the bus in init and stays subscribed until the owner's ON_DESTROY, so events that
 * arrive while the screen is in the background still produce UI. A generic SnackBarEvent supplies
 * its own message, duration, background, action color and action callback. The other event types
 * map to fixed messages, an app-settings shortcut, a retryable content submission, a one-time
 * login confirmation and a network dialog. A submission retry logs an analytics tap and enqueues a
 * new job on the injected job manager.
 */
package com.weldatra.advodroid.events.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.LoginSuccessfulEvent
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.SnackBarEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.cgdb.android.googleplay.R
import submission.AuthDialogHelper
import jobqueue.ApiJobManagerHandler
import app.imageupload.SubmitContentJob
import javax.inject.Inject
import analytics.Analytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnackBarEventsHandler(private val lifecycleOwner: LifecycleOwner, val view: View) : LifecycleObserver {

    @Inject
    @JvmField
    var apiJobManagerHandler: ApiJobManagerHandler? = null

    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
        // Registering in init delivers events, including pending sticky ones such as
        // LoginSuccessfulEvent, as soon as the handler is constructed.
        EventBus.getDefault().register(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        // Unregistering here pairs with the registration in init; without it the bus would keep
        // this handler and its view reachable after destroy.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SnackBarEvent) {
        // durationMs is passed straight through; Snackbar accepts either its LENGTH constants or a
        // duration in milliseconds.
        val snackbar = Snackbar.make(view, event.messageId, event.durationMs)

        // A value of zero in each optional field means leave the default. A nonzero iconId is
        // applied as the snackbar view's background resource.
        if(event.iconId != 0) {
            snackbar.view.setBackgroundResource(event.iconId)
        }

        if (event.colorId != 0) {
            snackbar.setActionTextColor(event.colorId)
        }

        if (event.actionTextId != 0) {
            // Tapping the action runs the Runnable carried by the event.
            snackbar.setAction(event.actionTextId) { clickedView ->
                runSnackBarAction(event, clickedView)
            }
        }

        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notificationEvent: SnackBarNotificationEvent) {
        val snackbar = Snackbar.make(view, notificationEvent.text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(snackBarLoginEvent: SnackBarProgramSettingsEvent) {
        val snackbar =
            Snackbar.make(view, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
        // The literal "Launch" label opens this app's system details screen, where the missing
        // permission can be granted.
        snackbar.setAction("Launch",
            View.OnClickListener { view ->
                openAppSettings(this, view)
            }
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(submitContentEvent: SubmitContentEvent) {
        val context = view.context

        // Only FAILURE and IMAGE_DELETED_ON_DEVICE build a snackbar; every other status yields
        // null and nothing is shown.
        val snackbar: Snackbar? = when (submitContentEvent.status) {
            SubmitContentEvent.SubmitContentStatus.FAILURE ->
                Snackbar.make(view, R.string.post_submission_failure, Snackbar.LENGTH_LONG)
                    .apply {
                        // An indefinite duration keeps the retry action visible until the user
                        // acts on it.
                        duration = Snackbar.LENGTH_INDEFINITE
                        this.view.setBackgroundColor(context.resources.getColor(R.color.post_submission_failure))
                        setActionTextColor(context.resources.getColor(R.color.feed_bg_color))
                        // Inside apply, this is the Snackbar, so the handler is passed with a
                        // labelled this.
                        setAction(R.string.retry) { clickedView -> retrySubmitContent(this@SnackBarEventsHandler, submitContentEvent, clickedView) }
                    }
            SubmitContentEvent.SubmitContentStatus.IMAGE_DELETED_ON_DEVICE ->
                Snackbar.make(view, R.string.post_submission_deleted_image, Snackbar.LENGTH_LONG)
                    .apply {
                        this.view.setBackgroundColor(context.resources.getColor(R.color.post_submission_failure))
                        // The safe call skips the centering and condensing if the layout has no
                        // snackbar_text view.
                        this.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            textScaleX = 0.9f
                        }
                    }
            else -> null
        }

        snackbar?.show()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(loginSuccessfulEvent: LoginSuccessfulEvent) {
        // Removing the sticky event first makes the confirmation show once instead of again for
        // the next subscriber that registers.
        EventBus.getDefault().removeStickyEvent(loginSuccessfulEvent)
        val snackbar = Snackbar.make(view, R.string.login_successful, Snackbar.LENGTH_LONG)
        val snackbarView: View = snackbar.view
        snackbarView.setBackgroundColor(view.context.resources.getColor(R.color.green))
        val mainTextView =
            snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        mainTextView.gravity = Gravity.CENTER_HORIZONTAL
        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(noNetworkEvent: NoNetworkEvent) {
        AuthDialogHelper.show(view.context, false)
    }
}

/**
 * Builds an application-details settings intent for this package and starts it from the handler's
 * view context; the clicked view is ignored.
 */
private fun openAppSettings(snackBarEventsHandler: SnackBarEventsHandler, view: View) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent
        .setData(Uri.fromParts("package", snackBarEventsHandler.view.context.packageName, null))
    snackBarEventsHandler.view.context.startActivity(intent)
}

private fun retrySubmitContent(
    snackBarEventsHandler: SnackBarEventsHandler,
    submitContentEvent: SubmitContentEvent,
    view: View
) {
    logSubmitRetryTap()
    // The null-safe chain makes the retry a no-op apart from analytics when injection has not
    // filled the field.
    val jobManager = snackBarEventsHandler.apiJobManagerHandler?.getJobManager()
    // The retry re-submits the same item that the failed event carried.
    jobManager?.addJobInBackground(SubmitContentJob(submitContentEvent.item))
}

private fun runSnackBarAction(event: SnackBarEvent, view: View) {
    // Runs the event's action synchronously on the main thread inside the click callback.
    event.action.run()
}

private fun logSubmitRetryTap() {
    Analytics.track("ADV:Submit:Retry:tap")
}
