/*
 * Shows profile feedback on a host view in response to default EventBus events: a snackbar-styled
 * toast when a post is not published, and snackbars for avatar upload outcomes. Construction
 * injects the job-manager dependency and then adds the handler as a lifecycle observer. The
 * handler is subscribed to the bus only between resume and pause, so non-sticky events posted
 * while the screen is paused never reach it. On a failed avatar upload, the snackbar offers a
 * retry that enqueues a new upload job through the injected job manager.
 */
package com.weldatra.advodroid.events.handlers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.UploadAvatarEvent
import com.weldatra.cgdb.android.googleplay.R
import jobqueue.ApiJobManagerHandler
import app.core.SessionStore
import app.imageupload.UploadProfileImageJob
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileEventsHandler(private val lifecycleOwner: LifecycleOwner, private val view: View) : LifecycleObserver {

    /**
     * Set by the injection in init; retryAvatarUpload reads it through this handler when the retry
     * action is tapped.
     */
    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    init {
        // Injection runs before the observer is added, so the field is set before any lifecycle
        // callback or event handler can run.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        // A lifecycle observer added to an owner that is already resumed is caught up to the
        // current state, so onActivityResume then registers at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        // Registration is paired with the pause callback; EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(postNotPublishedEvent: PostNotPublishedEvent) {
        val inflater = LayoutInflater.from(view.context)
        // The layout is inflated with no parent and becomes the toast's whole content in place of
        // the default toast view.
        val layout = inflater.inflate(R.layout.toast_like_snackbar, null)
        val text = layout.findViewById<View>(R.id.toast_text) as TextView
        text.setText(postNotPublishedEvent.messageResId)
        // The toast is created with the same message, but setView below replaces its default view,
        // so the visible text is the one set on the inflated layout.
        val toast = Toast.makeText(view.context, postNotPublishedEvent.messageResId, Toast.LENGTH_LONG)
        // Bottom gravity with full horizontal fill and zero offsets makes the toast span the
        // screen width like a snackbar.
        toast.setGravity(
            Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
            0, 0
        )
        toast.setView(layout)
        toast.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadAvatarEvent) {
        // The snackbar is built with the failure text for every status. The deleted-image branch
        // replaces that text, and any other status builds the snackbar but never shows it.
        val snackbar = Snackbar.make(view, R.string.avatar_upload_failure, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        if (event.status == UploadAvatarEvent.UploadAvatarStatus.FAILURE) {
            // An indefinite duration keeps the retry action on screen until it is tapped or the
            // snackbar is dismissed.
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbarView.setBackgroundColor(this.view.context.resources.getColor(R.color.post_submission_failure))
            snackbar.setActionTextColor(this.view.context.resources.getColor(R.color.feed_bg_color))
            // The listener captures this event, so a retry re-uploads the same photoUri for the
            // same userId.
            snackbar.setAction(R.string.retry) { clickedView ->
                retryAvatarUpload(this, event, clickedView)
            }.show()

        } else if (event.status == UploadAvatarEvent.UploadAvatarStatus.IMAGE_DELETED_ONDEVICE) {
            snackbar.setText(R.string.post_submission_deleted_image)
            snackbarView.setBackgroundColor(this.view.context.resources.getColor(R.color.post_submission_failure))
            val textView =
                snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.textScaleX = 0.9f
            snackbar.show()
        }
    }
}

/**
 * Builds a fresh upload job from the event's photo and user plus the program and session ids read
 * from SessionStore when the retry is tapped, not when the failure happened. The clicked view is
 * not used.
 */
private fun retryAvatarUpload(
    profileEventsHandler: ProfileEventsHandler,
    event: UploadAvatarEvent,
    view: View
) {

    val jobManager = profileEventsHandler.apiJobManagerHandler.getJobManager()
    val job = UploadProfileImageJob(event.photoUri, SessionStore.getProgramId(), SessionStore.getSessionId(), event.userId)
    jobManager.addJobInBackground(job)
}
