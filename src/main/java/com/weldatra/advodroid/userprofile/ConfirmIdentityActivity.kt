/*
 * Lets the user confirm their profile by editing name fields and optionally picking a new avatar,
 * then sends the names to the server and queues an avatar upload. onCreate binds the layout, wires
 * listeners and the media picker, builds the form model from cached user data, and starts watching
 * the cached user data. Submitting shows a blocking progress dialog and calls the profile update
 * API. The screen returns RESULT_OK and closes only when the observed cache holds a profile with a
 * non-empty name, not directly from the API callback. Picker and permission results come back
 * through the activity callbacks and are routed to zenvaRaManager.
 */
package com.weldatra.advodroid.userprofile

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.ProfileDataResponse
import com.weldatra.advodroid.api.model.iaction.Request
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R

import dagger.hilt.android.AndroidEntryPoint

import submission.AuthDialogHelper
import submission.ViewUtils

import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import app.core.PermissionHelper
import app.core.SessionStore
import app.databinding.LoginFormBinding4
import app.feature.NetworkUtils
import app.imageupload.UploadProfileImageJob
import app.profile.ConfirmIdentityActivityBase
import app.userprofile.viewfactory.ProfileFieldKey
import widget.SimpleTextWatcher

import api.ApiErrorHandler
import api.ApiErrorResponse
import api.ServiceUrlProvider
import api.requests.ProgramApi

import analytics.Analytics

import forms.LoginFormModel

import jobqueue.ApiJobManagerHandler

import app.zenvara.MediaPickCallback
import app.zenvara.ZenvaRaManager
import picker.ContentPicker

import java.util.HashMap

import javax.inject.Inject

@AndroidEntryPoint
class ConfirmIdentityActivity: ConfirmIdentityActivityBase() {

    lateinit var viewBinder: LoginFormBinding4
    lateinit var dataModel: LoginFormModel
    lateinit var zenvaRaManager: ZenvaRaManager
    /**
     * Holds at most one visible dialog, because showProgressDialog dismisses any existing one
     * before creating another; null means none is shown.
     */
    private var progressDialog: ProgressDialog? = null
    @Inject
    lateinit var cacheManager: CacheManager
    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler
    @Inject
    lateinit var userActionService: ProgramApi

    /**
     * Runs after every edit to the two text fields it is attached to, and re-checks whether submit
     * should be enabled from the current dataModel values.
     */
    val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateSubmitButton()
        }
    }

    @Inject
    lateinit var serviceInfoManager: ServiceUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = DataBindingUtil.setContentView(this, R.layout.activity_confirm_identity)

        // setupViews only creates callbacks that touch dataModel later, but updateSubmitButton
        // reads dataModel at once, so it must run after loadAvatarInfo assigns it.
        setupViews()
        loadAvatarInfo()
        setupToolbar()
        updateSubmitButton()
        observeSubmitResult()
    }

    private fun dismissProgressDialog() {
        // The field is cleared after dismissing, so repeated calls from onPause,
        // showProgressDialog or the error handlers do nothing extra.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    private fun observeSubmitResult() {
        // Any value liveUserData already holds is delivered when the activity starts, so a cached
        // profile that already has a name closes the screen right away.
        cacheManager.liveUserData.observe(this, Observer {
            val details = it?.profile
            // Updates without a profile or with a null or empty name are ignored, and the screen
            // stays open.
            if (details == null || details.name.isNullOrEmpty()) return@Observer
            // Observers are removed before finishing so later cache updates cannot call setResult
            // or finish a second time.
            cacheManager.liveUserData.removeObservers(this)
            Analytics.logEvent("ADV:Submit:Profile:success")
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun setupViews() {
        viewBinder.emailField.addTextChangedListener(textWatcher)
        viewBinder.passwordField.addTextChangedListener(textWatcher)
        viewBinder.closeIcon.setOnClickListener { requestStoragePermission() }
        viewBinder.submitButton.setOnClickListener { submitChanges() }

        zenvaRaManager = ZenvaRaManager(this, object : MediaPickCallback {
            override fun onUriReceived(uri: Uri?) {
                if (uri != null) {
                    // A null uri counts as a failed load and shows a toast, while cancelling
                    // explicitly clears any chosen avatar.
                    dataModel.avatarUri = uri
                } else {
                    Toast.makeText(this@ConfirmIdentityActivity, R.string.error_loading_image, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancelled() {
                dataModel.avatarUri = null
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                NetworkUtils.checkConnection()
                this@ConfirmIdentityActivity.startActivityForResult(intent, requestCode)
            }
        })

        zenvaRaManager.selectType(SubmissionType.IMAGE)
    }

    private fun requestStoragePermission() {
        // The map pairs each permission with the rationale text shown for it, and here it holds
        // one entry.
        val permissions = HashMap<String, String>()
        permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.write_to_external_storage)
        PermissionHelper.requestPermissionsWithRationale(permissions,
                null, 0, object : PermissionHelper.PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        zenvaRaManager.showPhotoDialog(dataModel.avatarUri != null,
                            AppConstants.CropMode.CROP_SQUARE)
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        AuthDialogHelper.showErrorDialog(this@ConfirmIdentityActivity, R.string.write_to_external_storage_denied, true)
                    }
                }, this, false)
    }

    private fun loadAvatarInfo() {
        val details = cacheManager.userData?.profile
        // With no cached avatar info, the model starts with no avatar. Otherwise the cached url is
        // parsed so the model holds both the info and a Uri for display and later comparison.
        if (details?.userAvatarInfo == null) {
            dataModel = LoginFormModel(null, null)
        } else {
            val avatarUri = details.userAvatarInfo?.let { Uri.parse(it.url) }
            dataModel = LoginFormModel(details.userAvatarInfo, avatarUri)
        }
        viewBinder.setFormModel(dataModel)
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                ViewUtils.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog is dismissed before the activity leaves the foreground so it does not outlive the
     * visible window.
     */
    override fun onPause() {
        dismissProgressDialog()
        super.onPause()
    }

    private fun showProgressDialog() {
        dismissProgressDialog()
        progressDialog = ProgressDialog(this).apply {
            setMessage(this@ConfirmIdentityActivity.getString(R.string.awaiting_awesomeness))
            // Not cancelable, so the user cannot dismiss it by tapping back. Only the error
            // handlers, onPause or another showProgressDialog call remove it.
            setCancelable(false)
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's image, capture and crop codes are forwarded. Any other request code is
        // ignored here after the superclass has seen it.
        when (requestCode) {
            // Request codes handled by the content picker
            ContentPicker.REQUEST_PICK_IMAGE, ContentPicker.REQUEST_CAPTURE_IMAGE, ContentPicker.REQUEST_CROP_IMAGE -> {
                zenvaRaManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // Only one permission is requested, so success means exactly one result and that
            // result is granted. Anything else, including an empty array from an interrupted
            // request, takes the denied branch.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                zenvaRaManager.showPhotoDialog(dataModel.avatarUri != null,
                    AppConstants.CropMode.CROP_SQUARE)
                Snackbar.make(viewBinder.root, R.string.permission_granted, Snackbar.LENGTH_SHORT).show()
            } else {
                // The Launch action opens this app's system details page, built from a package:
                // URI, where the user can grant the permission by hand.
                Snackbar.make(viewBinder.root, R.string.permission_not_granted, Snackbar.LENGTH_LONG).setAction("Launch") {
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }.show()
            }
        }
    }

    private fun submitChanges() {
        ViewUtils.hideKeyboard(this)
        // The profile request is sent first. The avatar upload is queued separately and does not
        // wait for the profile response.
        submitProfile()
        if (dataModel.avatarUri != null) {
            // Checking if the Avatar already exists and equals to the new one, so don't need to call upload profile API.
            val avatarUrl = dataModel.avatarUri.toString()
            val oldAvatarImage = cacheManager.userData?.profile?.userAvatarInfo?.url
            // The comparison is exact and case-sensitive. For example, an unchanged avatar whose
            // Uri was parsed from the cached url gives back the same string and skips the upload,
            // while any new picker Uri differs and queues a job.
            if (avatarUrl.equals(oldAvatarImage, ignoreCase = false).not()) {
                val uploadJob = UploadProfileImageJob(dataModel.avatarUri.toString(),
                    SessionStore.getProgramId(),
                    SessionStore.getSessionId(),
                    SessionStore.getProfileId())
                // The job is handed to the job manager's background queue, so this method returns
                // without waiting for the upload.
                apiJobManagerHandler.getJobManager().addJobInBackground(uploadJob)
            }
        }
    }

    private fun submitProfile() {
        // Without cached user data nothing is sent and no dialog is shown.
        cacheManager.userData ?: return
        showProgressDialog()

        // Only first and last name are sent. A null value is kept in the map under its key instead
        // of being left out.
        val map = HashMap<String,String?>()
        map[ProfileFieldKey.FIRST_NAME.key] = dataModel.firstName
        map[ProfileFieldKey.LAST_NAME.key] = dataModel.lastName
        val accessToken = SessionStore.getSessionId()
        val programId = SessionStore.getProgramId()
        val profileId = SessionStore.getProfileId()
        // No slash is added after the versioned base, so that base must end in one. For example,
        // base "B/", programId "7" and profileId "42" give "B/programs/7/profiles/42".
        val requestUrl = String.format("%sprograms/%s/profiles/%s", serviceInfoManager.getVersionedServerUrl("v3", programId), programId, profileId)
        userActionService.updateProfile(accessToken, Request(requestUrl, null, null) , profileId, programId,  map, { profileResponse: ProfileDataResponse ->
            cacheManager.saveUserData(profileResponse.data)
            val profileEventData = ContentEventData("personal_profile","ADV:Profile:Edit:save", profileId)
            ContentAnalytics.sendEvent(profileEventData)
        }, object: ApiErrorHandler() {
            override fun onNoConnection(error: ApiErrorResponse) {
                dismissProgressDialog()
                AuthDialogHelper.showGenericError(this@ConfirmIdentityActivity, false, false)
            }

            override fun handleApiError(error: ApiErrorResponse) {
                dismissProgressDialog()
                AuthDialogHelper.showErrorDialog(this@ConfirmIdentityActivity, R.string.api_404_error, false)
                val errorEventData = ContentEventData("personal_profile","ADV:Profile:Edit:error", profileId)
                ContentAnalytics.sendEvent(errorEventData)
                ContentAnalytics.withError(errorEventData, error)
                // After showing the error and logging the error event, the call goes on to the
                // base ApiErrorHandler handling.
                super.handleApiError(error)
            }

            override fun onTimeout(error: ApiErrorResponse) {
                dismissProgressDialog()
                AuthDialogHelper.showRetryDialog(this@ConfirmIdentityActivity) {
                    // Retrying re-runs the whole submission, which shows a new progress dialog and
                    // rebuilds the request from the current session values.
                    this@ConfirmIdentityActivity.submitProfile()
                }
            }
        })
    }

    private fun updateSubmitButton() {
        // Both names must contain non-whitespace text. For example, first "Ann" with last "  "
        // leaves the button disabled.
        val enabled = !dataModel.firstName.isNullOrBlank() && !dataModel.lastName.isNullOrBlank()
        val colorId = if (enabled) R.color.submit_post_active else R.color.submit_post_inactive
        val color = resources.getColor(colorId)
        viewBinder.submitButton.isEnabled = enabled
        // SRC mode replaces the background's pixels with the chosen color, so the tint shows the
        // enabled state as well as isEnabled.
        viewBinder.submitButton.background.setColorFilter(color, PorterDuff.Mode.SRC)
    }
}
