/*
 * Drives the note-type submission screen, where the description is the note body and the title is
 * optional. prepareContentModel resets the shared submitModel to NOTE and restores it from an
 * intent's saved attributes when present. It then configures the title and description fields for
 * input. onEditFeedLoaded runs the same reset and then takes the edited feed's border color, and
 * the post button follows description text only.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.cgdb.android.googleplay.R
import app.databinding.SubmitContentBinding2
import text.StringUtils

class NoteSubmissionHandler(
    activity: SubmitContentActivity,
    binding: SubmitContentBinding2?
): BaseSubmissionHandler(activity, binding) {

    /**
     * The border color is assigned after prepareContentModel, so the reset runs first. A null feed
     * or null attributes leaves it null.
     */
    override fun onEditFeedLoaded(feed: Feed?) {
        prepareContentModel(null)
        submitModel.borderColor = feed?.attributes?.borderColor
    }

    /**
     * Resets placeholders and media and sets NOTE, then replaces submitModel with the saved view
     * model from "submit_content_attributes", if present, and fills both fields. onModelChanged
     * runs before the watcher is attached, so the post button reflects any restored text.
     */
    override fun prepareContentModel(uri: Uri?, contentModel: Intent?) {
        configureTextInputs()
        submitModel.subtitle = activity.getString(R.string.edittext_title_hint)
        submitModel.resetMedia()
        submitModel.altText = activity.getString(R.string.note_description)
        submitModel.setContentType(SubmissionType.NOTE)

        if (contentModel != null) {
            val attributes = contentModel.getSerializableExtra("submit_content_attributes") as Attributes?
            attributes?.let {
                submitModel = it.submitContentViewModel
                binding?.mediaView?.title?.setText(attributes.submitContentViewModel.title)
                binding?.mediaView?.description?.setText(attributes.submitContentViewModel.description)
            }
        }

        refreshChannelsView()
        onModelChanged()

        val titleField = binding?.mediaView?.title
        val descriptionField = binding?.mediaView?.description

        // The title is a single text line whose keyboard action moves on to the description.
        titleField?.imeOptions = EditorInfo.IME_ACTION_NEXT
        titleField?.inputType = InputType.TYPE_CLASS_TEXT
        titleField?.maxLines = 1


        // Only the description gets the text watcher, matching onModelChanged, which reads only
        // the description.
        descriptionField?.addTextChangedListener(textWatcher)
        descriptionField?.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
        descriptionField?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Caps typed input at 40 characters for the title and 500 for the description.
        titleField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        descriptionField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
    }

    /**
     * Posting needs non-blank description text and ignores the title. For example, a title with an
     * empty body leaves the button inactive.
     */
    override fun onModelChanged() {
        val description = binding?.mediaView?.description?.text
        setPostButtonActive(StringUtils.hasText(description))
    }

    /**
     * Copies both fields into the model before the base save runs.
     */
    override fun saveInProgressDraft() {
        submitModel.description = binding?.mediaView?.description?.text.toString()
        submitModel.title = binding?.mediaView?.title?.text.toString()
        super.saveInProgressDraft()
    }

    /**
     * Unlike in the link handler, a chosen border color also counts as unsaved, alongside
     * non-blank text or selected channels.
     */
    override fun hasUnsavedChanges(): Boolean {
        return binding?.mediaView?.description?.text.isNullOrBlank().not()
                || submitModel.borderColor != null
                || binding?.mediaView?.title?.text.isNullOrBlank().not()
                || submitModel.channelIds.isEmpty().not()
    }
}
