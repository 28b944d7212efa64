/*
 * Inflates a text-area layout for one field and makes its edit text act as a tap target. Touch
 * cannot focus it, and each finger lift reports the field to listener.onProfileUpdated.
 */
package app.userprofile.viewfactory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.databinding.EditProfileTextAreaBinding
import app.userprofile.UserProfileListener
import data.EditViewModel

internal class TextAreaViewFactory {

    @SuppressLint("ClickableViewAccessibility")
    fun createTextAreaView(
        viewField: EditViewModel,
        groupKey: String?,
        context: Context,
        isEdit: Boolean,
        listener: UserProfileListener?
    ): View {
        return EditProfileTextAreaBinding.inflate(LayoutInflater.from(context)).apply {
            setItem(viewField)
            setViewModel(listener)
            // A touch does not focus the field for typing, so no text is entered here.
            mEditText.isFocusableInTouchMode = false
            mEditText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    listener?.onProfileUpdated(viewField)
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }
        }.root
    }
}
