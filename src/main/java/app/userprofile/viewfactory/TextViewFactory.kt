/*
 * Builds the Android view for one profile field: a first pass over the field type picks the input
 * type, link mask, phone formatter, tap handler or input filter, and a second pass chooses which
 * view to build. The main info section gets a styled TextView whose icon loads on a background
 * thread. Edit mode gets an editable binding, and any other case gets a read-only binding. In edit
 * mode, typing flows back into the EditViewModel through ProfileFieldTextWatcher, while date and
 * select fields send taps to the UserProfileListener instead.
 */
package app.userprofile.viewfactory

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.TextView
import app.databinding.TextInputFieldBinding
import app.databinding.TextInputFieldBinding2
import app.feature.ProfileUtils
import app.image.ImageLoader
import app.profile.UserProfileActions
import app.userprofile.UserProfileListener
import com.weldatra.cgdb.android.googleplay.R
import data.EditViewModel
import logging.Logger
import submission.ToastUtils
import com.bumptech.glide.request.RequestOptions
import widget.SimpleTextWatcher

internal class TextViewFactory {

    /**
     * The group key is checked before isEdit, so main info fields never get an editable view. The
     * date branch can rewrite viewField.value whichever view is built in the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createFieldView(
        viewField: EditViewModel,
        groupKey: String?,
        context: Context,
        isEdit: Boolean,
        listener: UserProfileListener?,
        profileActions: UserProfileActions?
    ): View {
        val fieldType = viewField.type
        val type: Int
        var linkMask: Int? = null
        var textChangeListener: PhoneNumberFormattingTextWatcher? = null
        var touchListener: OnTouchListener? = null
        var filters: Array<InputFilter>? = null
        when {
            fieldType == ProfileFieldType.TELEPHONE.key -> {
                type = InputType.TYPE_CLASS_PHONE
                textChangeListener = PhoneNumberFormattingTextWatcher()
            }
            fieldType == ProfileFieldType.EMAIL.key -> {
                linkMask = Linkify.EMAIL_ADDRESSES
                type = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            fieldType == ProfileFieldType.TEXT.key -> {
                type = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                // Keys are matched by equality against the list, so only the display name field
                // gets the character filter.
                if (getNameFieldKeys().contains(viewField.fieldKey)) {
                    filters = arrayOf(getDisplayNameFilter())
                }
            }
            fieldType == ProfileFieldType.DATE.key -> {
                type = 0
                // Outside the main info section, a blank date value is replaced with the result of
                // ProfileUtils.fieldFormatter before any view reads it. A non-blank value is kept
                // as it is.
                if (ProfileSection.MAIN_INFO.key != groupKey) {
                    viewField.value = if (viewField.value.isNullOrBlank()) {
                        ProfileUtils.fieldFormatter(viewField)
                    } else viewField.value
                }
                touchListener = OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // date picker request code
                        val requestCode =
                            if (viewField.fieldKey == ProfileFieldKey.BIRTHDATE.key) 1001 else 1000
                        listener?.onItemClicked(viewField, requestCode) {
                            listener.onPostAction(it, viewField)
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // after the listener has been told.
                    false
                }

            }
            (fieldType == ProfileFieldType.SELECT.key) -> {
                type = 0
                touchListener = OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        listener?.onFollowClicked(viewField)
                    }
                    false
                }
            }
            else -> {
                // Other types keep input type 0 and get no tap handler, so in edit mode they
                // receive the text watcher.
                type = 0
            }
        }
        return when {
            (groupKey == ProfileSection.MAIN_INFO.key) -> {

                val mainInfoLayout = TextView(
                    context,
                    null,
                    0,
                    R.style.ProfileMainDetails
                ).apply {
                    // The icon is requested at 50 by 50 and waited on with get(), which blocks,
                    // hence the separate thread. post moves the drawable back to the view's
                    // thread. On any failure the error is logged and no icon is set.
                    viewField.imageUrl?.let { imageUrl ->
                        Thread {
                            var icon: Drawable? = null
                            try {
                                val bitmap =
                                    ImageLoader.loadBitmapFromUrl(context, imageUrl).apply(
                                        RequestOptions().override(50, 50)
                                    )
                                        .submit().get()
                                icon = BitmapDrawable(
                                    context.resources,
                                    bitmap
                                )
                            } catch (e: Exception) {
                                Logger.logError(e)
                            }
                            icon?.let { drawable ->
                                post {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        drawable,
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                        }.start()
                    }
                    // A blank or null text falls back to defaultText.
                    text = if (viewField.text.isNullOrBlank()) {
                        viewField.defaultText
                    } else {
                        viewField.text
                    }
                }
                mainInfoLayout
            }
            isEdit -> {
                TextInputFieldBinding.inflate(LayoutInflater.from(context)).apply {
                    inputEditText.setInputType(type)
                    // Only fields without a tap handler copy typed text into the model. Date and
                    // select fields change through the listener instead.
                    if (touchListener == null) {
                        inputEditText.addTextChangedListener(
                            ProfileFieldTextWatcher(
                                viewField
                            )
                        )
                    }
                    if (textChangeListener != null) inputEditText.addTextChangedListener(
                        textChangeListener
                    )
                    if (touchListener != null) {
                        inputEditText.setOnTouchListener(touchListener)
                        clearIcon.visibility = View.VISIBLE
                        // These fields are not focusable in touch mode, so a tap opens the picker
                        // or selection rather than the keyboard. The clear icon is shown for them.
                        inputEditText.isFocusableInTouchMode = false
                    }
                    if (filters != null) {
                        inputEditText.filters = filters
                    }
                    setFieldViewModel(viewField)
                    setFieldState(listener)
                }.root
            }


            else -> {
                TextInputFieldBinding2.inflate(LayoutInflater.from(context)).apply {
                    setHelper(viewField)
                    // Returning true consumes every touch on the read-only root, so its children
                    // get no touch events.
                    this.root.setOnTouchListener(OnTouchListener { v, event -> true })
                    linkMask?.let {
                        textView.autoLinkMask = it
                    }
                }.root
            }
        }
    }

    /**
     * Copies the full text into the view model after each edit, then lets the base watcher run.
     */
    class ProfileFieldTextWatcher(private val viewField: EditViewModel) :
        SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            viewField.updateText(s.toString())
            super.afterTextChanged(s)
        }
    }

    fun getNameFieldKeys(): List<String> {
        return listOf(ProfileFieldKey.DISPLAY_NAME.key)
    }

    fun getDisplayNameFilter(): InputFilter {
        // Returning null keeps the inserted text, while returning "" drops the whole inserted
        // chunk. For example, "a_b.1" passes, but pasting "ab-c" inserts nothing and shows the
        // toast once, because the loop returns at the "-".
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i]) && source[i].toString() != "_" && source[i].toString() != ".") {
                    ToastUtils.showToast(R.string.error_filter_display_name)
                    return@InputFilter ""
                }
            }
            null
        }
    }
}
