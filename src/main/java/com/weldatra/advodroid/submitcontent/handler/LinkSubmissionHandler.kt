/*
 * Drives the link-type submission screen. A URL arrives from the entry dialog, from an intent with
 * saved attributes, or from a feed being edited, and prepareContentModel resets the shared
 * submitModel to LINK and requests a preview whenever a link ends up set. The preview response
 * writes the link, image, title and description into submitModel, and each network callback does
 * nothing once the activity is finishing. The post button stays active only while a link and
 * non-blank title text both exist, and hiding the keyboard reopens the URL dialog so the link can
 * be changed.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.TextView
import analytics.Analytics
import api.ApiErrorHandler
import api.ApiErrorResponse
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.model.UrlLinkModel
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.cgdb.android.googleplay.R
import app.databinding.SubmitContentBinding2
import app.feature.DateFormatter
import app.dialog.UrlEntryDialogFragment
import app.feature.NetworkUtils
import app.core.SessionStore
import text.StringUtils
import submission.ViewUtils

class LinkSubmissionHandler(
    activity: SubmitContentActivity,
    binding: SubmitContentBinding2?
): BaseSubmissionHandler(activity, binding), UrlEntryDialogFragment.UrlEntryListener {

    /**
     * Runs when the URL dialog is dismissed. With no link yet there is nothing to submit, so the
     * screen closes; an existing link keeps the user on it.
     */
    override fun onCancelled() {
        // If link is empty and user cancels dialog then cancel the activity
        if (submitModel.linkUri == null) {
            activity.finish()
        }
    }

    /**
     * Resets the model and clears the media view first, then copies the feed's source URL,
     * background image and a caption built with the pattern "d MMM". linkUri is set after
     * prepareContentModel has run, so no preview is requested here. A null feed leaves the screen
     * reset.
     */
    override fun onEditFeedLoaded(feed: Feed?) {
        prepareContentModel(null)
        binding?.mediaView?.clearContent()
        if (feed != null) {
            submitModel.linkUri = NetworkUtils.parseUri(feed.sourceUrl)
            submitModel.backgroundImageUrl = feed.backgroundImageUrl
            submitModel.caption = activity.getString(R.string.submission_link_from, DateFormatter.formatParsed(feed.updatedAt, "d MMM"))
        }
    }

    /**
     * Shows the media view's loading state until one of the callbacks clears it. Every callback
     * first checks isFinishing, so views and the model are not touched once the activity is
     * closing.
     */
    fun fetchLinkPreview() {
        binding?.mediaView?.setLoadingState(true)

        submitContentService.getLinkPreview(submitModel.linkUri.toString(),
            {
                if (!activity.isFinishing) {
                    Analytics.track("ADV:Submit:LoadLinkPreview:success")
                    binding?.mediaView?.setLoadingState(false)
                    applyLinkPreview(it)
                }
            },
            object : ApiErrorHandler() {
                // No connection clears the loading and progress indicators and tracks the failure.
                // No message is shown, and the model keeps its link.
                override fun onNoConnection(e: ApiErrorResponse) {
                    if (!activity.isFinishing) {
                        binding?.mediaView?.setLoadingState(false)
                        ViewUtils.setProgressVisible(activity, false)
                        Analytics.track("ADV:Submit:LoadLinkPreview:failure")
                    }
                }

                // Base handling runs first. A 401 only shows a toast and leaves the model intact.
                // Any other status treats the link as invalid: media is reset, the type is set
                // back to LINK, and onModelChanged re-evaluates the post button before a snackbar
                // reports it.
                override fun handleApiError(response: ApiErrorResponse) {
                    if (!activity.isFinishing) {
                        super.handleApiError(response)
                        Analytics.track("ADV:Submit:LoadLinkPreview:error")
                        binding?.mediaView?.setLoadingState(false)
                        val statusCode = response.statusCode
                        if (statusCode == 401) {
                            showLongToast(R.string.error_loading_link)
                        } else {
                            submitModel.resetMedia()
                            submitModel.setContentType(SubmissionType.LINK)
                            refreshChannelsView()
                            onModelChanged()

                            if (binding != null) {
                                Snackbar.make(
                                    binding.toolbar,
                                    R.string.invalid_link,
                                    Snackbar.LENGTH_SHORT
                                ).apply {
                                    // The snackbar is anchored to the toolbar and tinted with the
                                    // failure color. Its text view is looked up by id and centered
                                    // only if found.
                                    view.setBackgroundColor(activity.resources.getColor(R.color.post_submission_failure))
                                    view.findViewById<TextView>(R.id.snackbar_text)?.gravity =
                                        Gravity.CENTER_HORIZONTAL
                                    show()
                                }
                            }
                        }
                    }
                }

                // A timeout clears loading and shows the same toast as a 401, keeping the model
                // unchanged.
                override fun onTimeout(e: ApiErrorResponse) {
                    if (!activity.isFinishing) {
                        binding?.mediaView?.setLoadingState(false)
                        showLongToast(R.string.error_loading_link)
                    }
                }
            })
    }

    /**
     * Rebuilds the LINK model: text inputs and placeholder texts are set, media is cleared, and
     * the given uri, if any, becomes linkUri. When the intent carries serialized
     * "submit_content_attributes", the whole submitModel is replaced by the saved view model, so
     * the saved link overrides the uri, and the title and description views are filled from it. A
     * preview is fetched last, and only if the resulting model has a link.
     */
    override fun prepareContentModel(uri: Uri?, contentModel: Intent?) {
        configureTextInputs()

        submitModel.altText = activity.getString(R.string.edittext_description_hint)
        submitModel.resetMedia()
        submitModel.setContentType(SubmissionType.LINK)
        uri?.let {
            submitModel.linkUri = NetworkUtils.parseUri(it.toString())
        }
        submitModel.subtitle = activity.getString(R.string.edittext_title_hint_required)

        binding?.mediaView?.title?.addTextChangedListener(textWatcher)

        if (contentModel != null) {
            val attributes = contentModel.getSerializableExtra("submit_content_attributes") as Attributes?
            attributes?.let {
                submitModel = it.submitContentViewModel
                binding?.mediaView?.title?.setText(attributes.submitContentViewModel.title)
                binding?.mediaView?.description?.setText(attributes.submitContentViewModel.description)
            }
        }

        refreshChannelsView()
        if (submitModel.linkUri != null) {
            fetchLinkPreview()
        }
    }

    /**
     * Success path of fetchLinkPreview. The response's url is parsed again into linkUri, and its
     * image, title and description replace the model's fields; refreshChannelsView and
     * onModelChanged then update the channels view and the post button. A null body counts as a
     * failure and only shows a toast.
     */
    fun applyLinkPreview(linkPreview: LinkPreviewResponse?) {
        if (linkPreview != null) {
            submitModel.linkUri = NetworkUtils.parseUri(linkPreview.url)
            submitModel.backgroundImageUrl = linkPreview.imageUrl
            submitModel.title = linkPreview.title
            submitModel.description = linkPreview.description
            refreshChannelsView()
            onModelChanged()
        } else {
            showLongToast(R.string.error_loading_link)
        }
    }

    /**
     * Posting needs both a link and non-blank title text. For example, a link with an empty title
     * keeps the button inactive.
     */
    override fun onModelChanged() {
        val title = binding?.mediaView?.title?.text
        setPostButtonActive(submitModel.linkUri != null && StringUtils.hasText(title))
    }

    /**
     * Opens the URL dialog prefilled with the model's current link text and registers this handler
     * to receive onLinkSubmitted and onCancelled.
     */
    fun showLinkDialog() {
        val linkString = submitModel.linkString

        UrlEntryDialogFragment.newInstanceForUrl(linkString)
            .setListener(this)
            .show(activity.supportFragmentManager, UrlEntryDialogFragment.TAG)
    }

    /**
     * A submitted URL rebuilds the model through prepareContentModel, which clears the previous
     * media and fetches a preview for the new link.
     */
    override fun onLinkSubmitted(model: UrlLinkModel) {
        prepareContentModel(Uri.parse(model.url))
    }

    /**
     * After the base hides the keyboard, the URL dialog opens. The change tap is tracked only when
     * a link was already present.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        showLinkDialog()
        if (StringUtils.hasText(submitModel.linkString)) {
            Analytics.track("ADV:Submit:AddLink:Change:tap")
        }
    }

    /**
     * Copies the title and description views into the model before the base save runs, so the
     * draft holds what is on screen.
     */
    override fun saveInProgressDraft() {
        submitModel.description = binding?.mediaView?.description?.text.toString()
        submitModel.title = binding?.mediaView?.title?.text.toString()
        super.saveInProgressDraft()
    }

    /**
     * True when the description, title, link or selected channels hold anything. Whitespace-only
     * text does not count.
     */
    override fun hasUnsavedChanges(): Boolean {
        return binding?.mediaView?.description?.text.isNullOrBlank().not()
                || submitModel.linkUri != null
                || binding?.mediaView?.title?.text.isNullOrBlank().not()
                || submitModel.channelIds.isEmpty().not()
    }
}
