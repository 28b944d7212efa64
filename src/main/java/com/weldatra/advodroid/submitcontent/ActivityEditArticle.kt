/*
 * Hosts a rich-text article editor that loads HTML passed in by the caller, lets the user format
 * text, insert links and pick images, and returns the edited HTML as the activity result.
 * Listeners set in onCreate carry the editor's link requests, page load and active formatting into
 * the link dialog flow and the toolbar tinting. A picked image is queued as an upload job tagged
 * with pendingSubmitId, so the progress dialog's cancel button can cancel it, and an
 * UploadingContentEvent later inserts the image and closes the dialog. While the screen is
 * resumed, a coroutine saves the draft every five seconds, and pausing or saving state saves it
 * once more.
 */
package com.weldatra.advodroid.submitcontent

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.birbit.android.jobqueue.TagConstraint
import com.even.mricheditor.ActionType
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.mediaPicker.MimeType
import com.weldatra.advodroid.mediaPicker.internal.entity.Album
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.model.UrlLinkModel
import com.weldatra.advodroid.util.text.KeyboardObserver
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.UrlEntryDialogFragment
import util.UiUtils
import submission.ToastUtils
import submission.ViewUtils
import app.databinding.RichEditorBinding
import java.io.File
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.meldalix.EditArticleActivityBase
import jobqueue.ApiJobManagerHandler
import app.core.PermissionHelper
import app.core.SessionStore
import app.imageupload.UploadSubmissionJob
import app.submit2.SubmitContentState
import media.MediaPickerFragment
import app.zenvara.MediaPickCallback
import app.zenvara.ZenvaRaManager
import app.feature.FileUtils
import app.feature.NetworkUtils
import media.MediaPickerMode
import analytics.Analytics
import common.MediaFilter
import picker.MediaPicker
import glide.ImageEngine
import capture.MatisseConfig
import mediaselection.SelectedCollection
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityEditArticle : EditArticleActivityBase(),
    UrlEntryDialogFragment.UrlEntryListener,
    MediaPickerFragment.MediaPickerListener {

    private lateinit var binding: RichEditorBinding
    /**
     * Pending link reported by the editor's link callback; showLinkDialog hands it to the dialog
     * and clears it, and a submitted edit also clears it.
     */
    private var linkModel: UrlLinkModel? = null
    private var mediaSelectionFragment: MediaPickerFragment? = null
    private lateinit var zenvaRaManager: ZenvaRaManager
    private lateinit var selectedCollection: SelectedCollection
    /**
     * Chooses single or multi selection and the selection limit in launchMediaPicker; it is reset
     * to SINGLE after each pick and when a cancelled choose result reopens the picker.
     */
    private var mediaSelectionMode: MediaPickerMode = MediaPickerMode.SINGLE
    /**
     * Last keyboard state reported by the KeyboardObserver.
     */
    private var keyboardVisible: Boolean = false
    /**
     * When true, the next keyboard-hide event clears this flag and runs handleLinkButton;
     * showLinkDialog also clears it.
     */
    private var awaitingKeyboardHide: Boolean = false
    /**
     * Draft state restored from the intent's JSON; it holds the picked image paths, the (url,
     * path) pairs returned by finish, and the HTML description written by saveContent.
     */
    private lateinit var submitModel: SubmitContentState
    private lateinit var progressDialog: ProgressDialog
    /**
     * Autosave coroutine; it is lateinit, so startInProgressSaver checks isInitialized before
     * reading it.
     */
    private lateinit var saveInProgressJob: Job
    
    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler
    
    /**
     * Tag of the most recent upload job; a fresh UUID is generated before each job is queued, and
     * onCancelUpload cancels jobs by this tag.
     */
    private var pendingSubmitId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard showing while the editor is open.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val content = intent.getStringExtra("extra_html")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_editing)
        binding.toolbarBinding.setVariable(1, this)
        binding.article.setOnLinkDialogListener { title, url, editing ->
            onLinkDialogResult(title, url, editing)
        }
        // setText has to wait until the editor page has loaded, so the intent's HTML is captured
        // here and applied in onPageLoaded.
        binding.article.setOnPageLoadedListener {
            onPageLoaded(content)
        }
        binding.article.setFeatureChangeListener { features ->
            updateFeatureIcons(features)
        }
        // Each visibility change updates keyboardVisible and, if a link action is waiting for the
        // keyboard to hide, runs it.
        val observer = KeyboardObserver(binding.root, binding.root.viewTreeObserver, this)
        observer.addLayoutListener()
        observer.setVisibilityListener(object : KeyboardObserver.KeyboardVisibilityListener {
            override fun onKeyboardVisibilityChanged(event: KeyboardVisibilityEvent) {
                keyboardVisible = event.visible
                if (!keyboardVisible && awaitingKeyboardHide) {
                    awaitingKeyboardHide = false
                    handleLinkButton()
                }
            }
        })
        Analytics.track("ADV: Submit:AddArticle:Editor:Load")

        val jsonString = intent.getStringExtra("extra_submission_model")
        // A missing or blank JSON extra, or a parse that returns null, starts from an empty
        // SubmitContentState.
        submitModel = if (jsonString == null || jsonString.isBlank()) {
            SubmitContentState()
        } else {
            JsonUtils.fromJson(jsonString, SubmitContentState::class.java) ?: SubmitContentState()
        }
        selectedCollection = SelectedCollection(this)
        // The picker selection persists, so openMediaPicker and handlePickedUri clear it
        // explicitly with restore(null).
        selectedCollection.setPersistSelection(true)

        // Touching outside the dialog and pressing back are both disabled, so the negative button
        // is the only way out while an upload runs, and it cancels the queued job.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.awaiting_awesomeness))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                onCancelUpload(dialog, which)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means upload events are delivered only
        // while the screen is in the foreground.
        EventBus.getDefault().register(this)
        startInProgressSaver()
    }

    override fun onPause() {
        // Unregisters, saves the draft once, then stops the autosave loop, so the last edits are
        // stored even if the loop was between saves.
        EventBus.getDefault().unregister(this)
        saveContent()
        stopInProgressSaver()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveContent()
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns the HTML with apostrophes escaped as &#39; and each channel pair flattened to
     * "first,second", so the pair ("u", "p") becomes "u,p"; the pairs extra is added only when the
     * list is non-empty, and the result is always RESULT_OK.
     */
    override fun finish() {
        val intent = Intent()
        var html = binding.article.html
        if (!html.isBlank()) {
            html = html.replace("'", "&#39;")
        }
        intent.putExtra("extra_html", html)
        val paths = submitModel.channelPairs
        if (!paths.isNullOrEmpty()) {
            val values = ArrayList<String>()
            submitModel.channelPairs.forEach {
                values.add("${it.first},${it.second}")
            }
            intent.putExtra("extra_submission_pathes", values)
        }
        ViewUtils.hideKeyboard(this)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * When the editor has focus, setupActionModeMenu rewrites the selection menu and the default
     * handling is skipped; otherwise the framework handles it.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        if (!setupActionModeMenu(mode)) {
            super.onActionModeStarted(mode)
        }
    }

    /**
     * The link dialog was dismissed, so the editor's text selection is restored.
     */
    override fun onCancelled() {
        binding.article.restoreSelection()
    }

    /**
     * An edited link replaces the existing one and clears the pending model; a new link is
     * inserted into the editor.
     */
    override fun onLinkSubmitted(model: UrlLinkModel) {
        if (model.editing) {
            linkModel = null
            binding.article.updateLink(model.title, model.url)
        } else {
            binding.article.insertLink(model.title, model.url)
        }
    }

    /**
     * Closes the picker sheet, goes back to single mode and starts the manager's own picker for an
     * article. showMediaSelection creates the manager before the sheet is shown, so it is
     * initialized when this callback runs.
     */
    override fun onItemsSelected(selected: List<Item>?) {
        mediaSelectionFragment?.dismiss()
        mediaSelectionMode = MediaPickerMode.SINGLE
        zenvaRaManager.selectType(SubmissionType.ARTICLE)
        zenvaRaManager.picker.launch(true)
    }

    /**
     * Click handler for the toolbar buttons, chosen by view id; ids not listed here do nothing.
     */
    fun onArticleAction(view: View) {
        when (view.id) {
            R.id.action_insert_image -> openMediaPicker()
            R.id.action_text_size -> binding.article.setFeature(ActionType.TEXT_SIZE)
            R.id.action_list_unordered -> binding.article.setFeature(ActionType.LIST_UNORDERED)
            R.id.action_quote -> binding.article.setFeature(ActionType.QUOTE)
            R.id.action_add -> ToastUtils.show(this, "Not yet implemented", Toast.LENGTH_LONG)
            R.id.action_link -> handleLinkButton()
            R.id.action_done -> finish()
        }
    }

    /**
     * Runs on the main thread. Only events with cancelled set insert the thumbnail URL into the
     * article and record the (thumbnailUrl, mediaPath) pair, with a missing path stored as an
     * empty string; the progress dialog is closed if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadingContentEvent) {
        if (event.cancelled) {
            binding.article.getAction().insertImageUrl(event.thumbnailUrl)
            submitModel.channelPairs.add(Pair(event.thumbnailUrl, event.mediaPath ?: ""))
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Handles three cases. A choose result counts only when it is RESULT_OK with data and the
     * apply flag; the chosen paths are then synced and uploaded if any exist. A cancelled result
     * for the cancel code reopens the picker in single mode. Every other request code goes to the
     * ZenvaRaManager, which starts its activities through this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val applyResult = data.getBooleanExtra("extra_result_apply", false)
                if (applyResult) {
                    MediaPicker.obtainResult(selectedCollection, data)
                    syncSelectedCollection()
                    if (!submitModel.imagePaths.isNullOrEmpty()) {
                        progressDialog.show()
                        pendingSubmitId = UUID.randomUUID().toString()
                        apiJobManagerHandler.jobManager.addJobInBackground(UploadSubmissionJob(submitModel.toModel(), pendingSubmitId))
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_CANCEL && resultCode == Activity.RESULT_CANCELED) {
            mediaSelectionMode = MediaPickerMode.SINGLE
            openMediaPicker()
        } else {
            ensureZenvaRaManager().onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty grant array, as with an interrupted request, counts as denied.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                openMediaPicker()
                UiUtils.showToast(this, R.string.permission_granted, true)
            } else {
                // The snackbar action opens this app's system settings so the permission can be
                // granted there.
                Snackbar.make(binding.root, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.common_launch) { view -> openAppSettings(view) }
                    .show()
            }
        }
    }

    /**
     * A pending link that is being edited goes straight to the prefilled dialog; otherwise the
     * editor is asked for the current link, which comes back through onLinkDialogResult.
     */
    private fun handleLinkButton() {
        val localLinkModel = linkModel
        if (localLinkModel != null && localLinkModel.editing) {
            showLinkDialog()
        } else {
            binding.article.requestLink()
        }
    }

    private fun onBoldMenuClick(item: MenuItem): Boolean {
        binding.article.setFeature(ActionType.BOLD)
        return true
    }

    private fun onItalicMenuClick(item: MenuItem): Boolean {
        binding.article.setFeature(ActionType.ITALIC)
        return true
    }

    private fun onLinkMenuClick(item: MenuItem): Boolean {
        handleLinkButton()
        return true
    }

    /**
     * Both branches end at showLinkDialog: an editing model goes through handleLinkButton, whose
     * editing check now passes, and a new link shows the dialog directly.
     */
    private fun onLinkDialogResult(title: String?, url: String?, editing: Boolean) {
        linkModel = UrlLinkModel(title, url, editing)
        if (editing) {
            handleLinkButton()
        } else {
            showLinkDialog()
        }
    }

    /**
     * Null content leaves the editor empty, and the keyboard is shown only once the page can take
     * input.
     */
    private fun onPageLoaded(content: String?) {
        binding.article.setText(content ?: "")
        ViewUtils.showKeyboard(this, binding.article)
    }

    /**
     * Each of the four toolbar icons is tinted while its feature is active at the cursor and
     * cleared otherwise; bold and italic are not shown here.
     */
    private fun updateFeatureIcons(features: List<ActionType>) {
        if (features.contains(ActionType.TEXT_SIZE)) binding.toolbarBinding.actionTextSize.setColorFilter(-16777216)
        else binding.toolbarBinding.actionTextSize.clearColorFilter()

        if (features.contains(ActionType.QUOTE)) binding.toolbarBinding.actionQuote.setColorFilter(-16777216)
        else binding.toolbarBinding.actionQuote.clearColorFilter()

        if (features.contains(ActionType.LIST_UNORDERED)) binding.toolbarBinding.actionListUnordered.setColorFilter(-16777216)
        else binding.toolbarBinding.actionListUnordered.clearColorFilter()

        if (features.contains(ActionType.LINK)) binding.toolbarBinding.actionLink.setColorFilter(-16777216)
        else binding.toolbarBinding.actionLink.clearColorFilter()
    }

    /**
     * Cancels any job carrying the current upload tag.
     */
    private fun onCancelUpload(dialog: DialogInterface, which: Int) {
        apiJobManagerHandler.jobManager.cancelJobsInBackground(null, TagConstraint.ANY, pendingSubmitId)
    }

    /**
     * Opens the system app-details screen for this package.
     */
    private fun openAppSettings(view: View) {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    /**
     * The keyboard is hidden first. Without storage permission the request is scheduled and the
     * method returns; a grant calls this method again. The persisted selection is cleared before
     * the picker opens.
     */
    private fun openMediaPicker() {
        ViewUtils.hideKeyboard(this)
        if (!hasStoragePermission()) {
            scheduleStoragePermissionRequest()
            return
        }
        selectedCollection.restore(null)
        launchMediaPicker(mediaSelectionMode)
        showMediaSelection()
    }

    private fun hasStoragePermission(): Boolean = PermissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)

    /**
     * Single mode allows one item and MULTI allows ten; only images are offered, and GIFs are
     * excluded.
     */
    private fun launchMediaPicker(mediaSelectionMode: MediaPickerMode) {
        MediaPicker.from(this)
            .choose(MimeType.ofImage(), false)
            .singleSelection(mediaSelectionMode == MediaPickerMode.SINGLE)
            .capture(false)
            .captureStrategy(MatisseConfig(true, "com.zhihu.matisse.sample.fileprovider", "test"))
            .maxSelectable(if (mediaSelectionMode == MediaPickerMode.MULTI) 10 else 1)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(ImageEngine())
            .showSingleMediaType(false)
            .originalEnable(true)
            .autoHideToolbarOnSingleTap(true)
            .showPreview(true)
            .includeGif(false)
            .addFilter(MediaFilter())
    }

    private fun scheduleStoragePermissionRequest() {
        // Waits 500 ms on the main looper before asking for the permission.
        Handler(Looper.getMainLooper()).postDelayed({ requestStoragePermission() }, 500)
    }

    /**
     * Asks for write storage access through a rationale dialog; a grant reopens the picker and a
     * denial shows a toast.
     */
    private fun requestStoragePermission() {
        val permissions = HashMap<String, String>()
        permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.write_to_external_storage)
        PermissionHelper.requestPermissionsWithDialog(
            permissions,
            getString(R.string.file_access),
            getString(R.string.file_access_permission_description, getString(R.string.app_name)),
            R.drawable.permissions_file,
            null,
            0,
            object : PermissionHelper.PermissionCallback {
                override fun onPermissionsGranted(code: Int) {
                    openMediaPicker()
                }

                override fun onPermissionsDenied(code: Int) {
                    UiUtils.showToast(this@ActivityEditArticle, R.string.write_to_external_storage_denied, true)
                }
            },
            this
        )
    }

    /**
     * An empty selection first deletes the files at the stored paths and then clears the list;
     * deleting has to happen before clearing because it reads those paths. Otherwise the stored
     * paths are replaced by the selected ones.
     */
    private fun syncSelectedCollection() {
        if (selectedCollection.isEmpty()) {
            deleteSelectedFiles()
            submitModel.imagePaths.clear()
        } else {
            submitModel.imagePaths.clear()
            submitModel.imagePaths.addAll(selectedCollection.selectedPaths)
        }
    }

    private fun deleteSelectedFiles() {
        FileUtils.deleteFiles(submitModel.imagePaths)
    }

    /**
     * The manager is created before the sheet, because the sheet's selection callback uses it. The
     * current selection and an "All" album are passed to the sheet in its bundle.
     */
    private fun showMediaSelection() {
        if (!::zenvaRaManager.isInitialized) {
            ensureZenvaRaManager()
        }
        val bundle = selectedCollection.toBundle()
        val album = Album(Album.ALL_ID, null, "All", 1)
        bundle.putParcelable("extra_album", album)
        mediaSelectionFragment = MediaPickerFragment.newInstance(bundle).setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(mediaSelectionFragment!!, null).commit()
    }

    /**
     * Creates the manager on first use. Its callback sends a received URI to handlePickedUri or
     * shows the manager's error message for a null URI, and it starts activities from this
     * activity so their results come back to onActivityResult.
     */
    private fun ensureZenvaRaManager(): ZenvaRaManager {
        if (!::zenvaRaManager.isInitialized) {
            zenvaRaManager = ZenvaRaManager(this, object : MediaPickCallback {
                override fun onUriReceived(uri: Uri?) {
                    if (uri != null) {
                        handlePickedUri(uri)
                    } else {
                        ToastUtils.showError(zenvaRaManager.errorMessageRes)
                    }
                }

                override fun startActivityForResult(intent: Intent, requestCode: Int) {
                    NetworkUtils.onExternalActivityStarted()
                    this@ActivityEditArticle.startActivityForResult(intent, requestCode)
                }

                override fun onCancelled() {}
            })
        }
        return zenvaRaManager
    }

    /**
     * The pending model and the keyboard flag are cleared after the dialog is shown, so the next
     * link press asks the editor for a fresh link.
     */
    private fun showLinkDialog() {
        UrlEntryDialogFragment.newInstance(linkModel, true).setListener(this).show(supportFragmentManager, UrlEntryDialogFragment.TAG)
        linkModel = null
        awaitingKeyboardHide = false
    }

    private fun startInProgressSaver() {
        // Prevents a second loop when the saver is already running, for example after consecutive
        // onResume calls.
        if (::saveInProgressJob.isInitialized && saveInProgressJob.isActive) {
            return
        }
        // Runs on the main dispatcher so it can read the editor view. It saves first and then
        // waits, giving saves at 0, 5 and 10 seconds and so on, and cancelling it ends the wait in
        // delay.
        saveInProgressJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                saveContent()
                delay(AUTOSAVE_INTERVAL_MS)
            }
        }
        saveInProgressJob.start()
    }

    private fun stopInProgressSaver() {
        saveInProgressJob.cancel()
    }

    /**
     * Blank HTML keeps the previous description, but the draft is still stored; apostrophes are
     * escaped as in finish.
     */
    private fun saveContent() {
        val content = binding.article.html ?: ""
        if (!content.isBlank()) {
            submitModel.description = content.replace("'", "&#39;")
        }
        SessionStore.saveSubmitDraft(submitModel)
    }

    /**
     * Media is reset so the upload contains only this file, and the upload and progress dialog
     * happen only if the file exists. The persisted picker selection is then cleared.
     */
    private fun handlePickedUri(uri: Uri) {
        submitModel.resetMedia()
        val file: File? = FileUtils.fileFromUri(uri)
        if (file?.exists() == true) {
            submitModel.imagePaths.add(file.path)
            progressDialog.show()
            pendingSubmitId = UUID.randomUUID().toString()
            apiJobManagerHandler.jobManager.addJobInBackground(UploadSubmissionJob(submitModel.toModel(), pendingSubmitId))
        }
        if (!selectedCollection.isEmpty()) {
            selectedCollection.restore(null)
        }
    }

    /**
     * Copies the current items, clears the menu, adds Bold, Italic and Link at order 1, then adds
     * the copies back. The re-added items keep only their group, id, order and title.
     */
    private fun setupActionModeMenu(mode: ActionMode): Boolean {
        if (binding.article.isFocused) {
            val items = ArrayList<MenuItem>()
            val size = mode.menu.size()
            for (index in 0 until size) {
                items.add(mode.menu.getItem(index))
            }
            mode.menu.clear()
            mode.menu.add(0, ID_BOLD, 1, R.string.bold)
            mode.menu.add(0, ID_ITALIC, 1, R.string.italic)
            mode.menu.add(0, ID_LINK, 1, R.string.link)
            mode.menu.findItem(ID_BOLD).setOnMenuItemClickListener { item -> onBoldMenuClick(item) }
            mode.menu.findItem(ID_ITALIC).setOnMenuItemClickListener { item -> onItalicMenuClick(item) }
            mode.menu.findItem(ID_LINK).setOnMenuItemClickListener { item -> onLinkMenuClick(item) }
            items.forEach {
                mode.menu.add(it.groupId, it.itemId, it.order, it.title)
            }
            return true
        }
        return false
    }

    /**
     * The request codes let onActivityResult tell the results apart, the ID values name the custom
     * selection-menu items, and the interval sets the autosave period.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE = 23
        private const val REQUEST_CODE_CHOOSE_CANCEL = 8762
        private const val REQUEST_PERMISSION_CODE = 0
        private const val ID_BOLD = 111
        private const val ID_ITALIC = 222
        private const val ID_LINK = 333
        private const val AUTOSAVE_INTERVAL_MS = 5000L
    }
}
