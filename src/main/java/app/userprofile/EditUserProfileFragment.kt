/*
 * Drives a profile-editing screen: onCreate starts loading the profile through
 * EditUserProfileViewModel, and the observers attached in onViewCreated route the loaded model,
 * save responses and thrown errors to onProfileLoaded, onProfileSaved and handleError. The
 * UserProfileListener callbacks handle field edits. They open an option dialog, a date picker or
 * an activity-result contract, then write the chosen value back into the field's EditViewModel.
 * Saving can queue an image upload job and sends only the changed fields, with a non-cancelable
 * progress dialog shown until the response arrives. Avatar picking goes through ZenvaRaManager
 * after a storage permission request, and its activity results come back through onActivityResult.
 */
package app.userprofile

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel
import com.weldatra.cgdb.android.googleplay.R

import dagger.hilt.android.AndroidEntryPoint

import adapter.OptionListAdapter
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import api.ApiErrorResponse
import app.core.PermissionHelper
import app.core.SessionStore
import data.EditViewModel
import data.Option
import app.databinding.UserProfileEditBinding
import events.DatePickerResult
import app.dialog.DatePickerFragment
import errors.ErrorHandler
import jobqueue.ApiJobManagerHandler
import logging.Logger
import model.ItemBindingAdapters
import picker.ContentPicker
import app.zenvara.MediaPickCallback
import app.zenvara.ZenvaRaManager
import app.profile.UserFieldEditContract
import submission.AuthDialogHelper
import submission.ToastUtils
import submission.ViewUtils
import app.imageupload.UploadProfileImageJob
import app.feature.DateFormatter
import app.feature.ProfileUtils

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class EditUserProfileFragment : HiltSupportFragment(),UserProfileListener{



    companion object {
        fun newInstance() = EditUserProfileFragment()
    }

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var errorHandler :ErrorHandler

    lateinit var mViewBinder: UserProfileEditBinding
    /**
     * Starts as an empty ItemBindingAdapters in onCreate so the picker callbacks have a target,
     * then is replaced by the loaded model in onProfileLoaded.
     */
    lateinit var mDataModel: ItemBindingAdapters
    lateinit var mViewModel: EditUserProfileViewModel
    /**
     * Holds only the discard-changes dialog from onBackPressed2. The option dialog in
     * onFollowClicked uses its own local and is not tracked here.
     */
    private var alertDialog : AlertDialog? = null

    lateinit var mZenvaRaManager:ZenvaRaManager
    private var progressDialog:ProgressDialog? = null

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires. The result is only logged, as the key
     * directly followed by "updated".
     */
    private val fieldLauncher = registerForActivityResult(UserFieldEditContract()) { field ->
        field?.let { Logger.log(it.key + "updated") }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // mDataModel must exist before initZenvaRa, because the picker callbacks write imageUri
        // into it.
        mDataModel = ItemBindingAdapters()
        initZenvaRa()
        mViewModel = ViewModelProvider(this).get(EditUserProfileViewModel::class.java)
        // Loading starts before any view exists. The result reaches onProfileLoaded through the
        // observers attached later in onViewCreated.
        mViewModel.loadProfile(SessionStore.profileId,mCacheManager.programDataCacheManager.hiddenProfileFields)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinder = UserProfileEditBinding.inflate(inflater, container, false)
        return mViewBinder.root
    }


    override fun onDestroy() {
        // The launcher is unregistered and view model subscriptions disposed before super, so no
        // callback fires into a destroyed fragment.
        fieldLauncher.unregister()
        mViewModel.disposeSubscriptions()
        super.onDestroy()
    }

    override fun onPause() {
        // Dismissing here keeps the discard dialog from outliving the screen when it is paused or
        // finished.
        alertDialog?.dismiss()
        super.onPause()
    }

    /**
     * Runs only when the form is valid and a profile record has loaded. Otherwise an error
     * analytics event is sent and nothing is saved.
     */
    fun validateAndSave() {
        if(isFormValid() && mDataModel.profileRecord != null) {
            if (mViewModel.hasUserEditProfileData()) {
                // The avatar upload is queued on the job manager separately from the field save.
                // It is queued before submitProfile, so it still runs when submitProfile finds no
                // changed fields and finishes the activity at once.
                mApiJobManagerHandler.jobManager.addJobInBackground(
                    UploadProfileImageJob(
                        mDataModel.imageUri.toString(),
                        SessionStore.getProgramId(),
                        SessionStore.getSessionId(),
                        SessionStore.profileId
                    )
                )
            }

            submitProfile()
        }else{
           val event = ContentEventData("personal_profile", "ADV:Profile:Edit:error",SessionStore.profileId)
            event.apply {
                errorTitle = "validateAll error"
                statusCode = "missing field or wrong format of input"
            }
            ContentAnalytics.sendEvent(event)
        }
    }

    /**
     * Also re-invoked as the retry action after a TIMEOUT in onProfileSaved.
     */
    private fun submitProfile() {
        ViewUtils.hideKeyboard(activity)
        showSavingDialog()

        val changed = mViewModel.getChangedFields()
        // When fields changed, the progress dialog stays up until the save response reaches
        // onProfileSaved, which dismisses it. With no changes there is nothing to wait for, so the
        // screen closes immediately.
        if (changed.isNotEmpty()) {
            mViewModel.saveProfileChanges(SessionStore.getSessionId(), SessionStore.getProgramId(), changed)
        } else {
            dismissProgress()
            activity?.finish()
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request code 0 matches the code onRefresh passes to PermissionHelper. Only a single
        // granted result counts as success.
        if (requestCode == 0) {
            if (grantResults.size == 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                mZenvaRaManager.showPhotoDialog(hasCustomAvatar(), AppConstants.CropMode.CROP_SQUARE)
                Snackbar.make(mViewBinder.coordinatorLayout, R.string.permission_granted, Snackbar.LENGTH_SHORT).show()
            } else {
                // When denied, the "Launch" action sends the user to this app's system settings,
                // where the permission can still be granted.
                Snackbar.make(mViewBinder.coordinatorLayout, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                    .setAction("Launch") {
                        // Opens this app's system settings page
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", activity?.packageName, null)
                        intent.data = uri
                        activity?.startActivity(intent)
                    }
                    .show()
            }
        }
    }


    private fun hasUnsavedChanges(): Boolean {
        // Counts as unsaved when the view model reports pending edit data, such as a picked image,
        // or any field change.
        return mViewModel.hasUserEditProfileData() || mViewModel.hasChanges
    }

    private fun showSavingDialog() {
        // Any earlier dialog is dismissed first. Replacing the reference alone would leave it on
        // screen with no way to close it.
        dismissProgress()
        progressDialog = ProgressDialog(activity)
        progressDialog?.apply {
            this.setCancelable(false)
            this.setMessage(getString(R.string.awaiting_awesomeness))
        }

        progressDialog?.show()
    }

    /**
     * Passes both the server avatar info and the local path to ProfileUtils. Any failure while
     * loading is caught and reported with a toast rather than crashing.
     */
    private fun loadAvatar(path: String?) {
        try {
            ProfileUtils.loadAvatar(
                mViewBinder.avatarImage,
                mDataModel.profileRecord?.profile?.userAvatarInfo,
                path
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showPhotoError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are attached
        // again if the view is recreated.
        observeViewModel()
    }

    override fun onProfileUpdated(field: EditViewModel?) {
        field?.let { fieldLauncher.launch(it) }
    }

    private fun showPhotoError() {
        Toast.makeText(activity, R.string.could_not_retrieve_photo_, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh() {
        // Does nothing until a profile record has loaded. The same photo dialog opens from the
        // permission callback here and from onRequestPermissionsResult, both with request code 0.
        if (mDataModel.profileRecord != null) {
            val rationales = HashMap<String, String>()
            val permissionRationale = resources.getString(R.string.write_to_external_storage)
            rationales[Manifest.permission.WRITE_EXTERNAL_STORAGE] = permissionRationale
            PermissionHelper.requestPermissionsWithRationale(rationales, this, 0, object : PermissionHelper.PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    mZenvaRaManager.showPhotoDialog(hasCustomAvatar(), AppConstants.CropMode.CROP_SQUARE)
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    Snackbar.make(mViewBinder.coordinatorLayout, resources.getString(R.string.write_to_external_storage_denied), Snackbar.LENGTH_SHORT).show()
                }
            }, activity, false)
        }
    }

    /**
     * True when the server avatar has a non-blank URL and isDefaultAvatar is exactly false, so a
     * null flag does not count. It is also true when a local image path exists, is non-blank and
     * does not contain "default_avatar". For example, a blank URL with a picked path of
     * "/cache/crop.jpg" gives true, while a set URL with a null flag and no picked image gives
     * false.
     */
    fun hasCustomAvatar(): Boolean {
        val avatarInfo = mDataModel.profileRecord?.profile?.userAvatarInfo
        val url = avatarInfo?.url
        if (url != null && !url.isBlank()) {
            val isDefault = avatarInfo?.isDefaultAvatar
            if (isDefault == false) {
                return true
            }
        }
        val uriPath = mDataModel.imageUri?.path
        if (uriPath != null && !uriPath.contains("default_avatar")) {
            val currentPath = mDataModel.imageUri?.path
            if (currentPath != null && !currentPath.isBlank()) {
                return true
            }
        }
        return false
    }

    override fun onFollowClicked(field: EditViewModel?) {
        // Null fields are ignored. The field's own option list is cast to ArrayList and edited in
        // place, so the adapter and the field share one list.
        field ?: return
        Logger.log(field.key +"clicked")
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(field.label)
        builder.setNegativeButton(R.string.dismiss) { _, _ -> }

        val searchView = layoutInflater.inflate(R.layout.alert_search_in_list, null)

        val options = (field.options) as ArrayList<Option>
        // Temporary placeholder entry at the top of the list, removed again when the dialog closes
        val optionPlaceholder = Option()
        optionPlaceholder.label=field.placeholder
        // A placeholder entry is inserted at index 0 only for fields without their own
        // placeholder. The dismiss listener below removes that same object again, so it never
        // stays in the field's options.
        if(!field.hasPlaceholder){
            options.add(0, optionPlaceholder)}
        val adapter = OptionListAdapter(options)
        searchView.findViewById<RecyclerView>(R.id.alert_list_search)!!.adapter = adapter
        searchView.findViewById<RecyclerView>(R.id.alert_list_search)!!.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        searchView.findViewById<SearchView>(R.id.alert_search_et)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // Each query change re-filters the adapter. Returning false leaves default
                // handling in place.
                adapter.filter.filter(s)
                return false
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }
        })
        builder.setView(searchView)

        val alertDialog = builder.create()
        // Keeps the soft keyboard from opening automatically when the dialog appears.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        alertDialog.show()
        // Choosing an option copies its label and value into the field, calls notifyChange so
        // bound views refresh, and closes the dialog.
        adapter.setOptionSelectListener(object : OptionListAdapter.OptionSelectListener {
            override fun onOptionSelected(option: Option) {
                field.displayText = option.label
                field.value= option.value
                field.notifyChange()
                alertDialog.dismiss()
                Logger.log(field.value +"selected")
            }
        })
        if(!field.hasPlaceholder){
            alertDialog.setOnDismissListener{ (field.options as ArrayList<Option>).remove(optionPlaceholder) }
        }
    }

    override fun onItemClicked(field: EditViewModel?, requestCode: Int, listener: DatePickerFragment.DatePickedListener?) {
        // The picker opens on the field's current value in "yyyy-MM-dd" form, and the supplied
        // listener receives the picked result.
        DatePickerFragment.newInstanceWithOptions(requestCode, field?.value, "yyyy-MM-dd", true, listener).show(requireActivity().supportFragmentManager, "datePicker")
    }

    override fun onPostAction(result: DatePickerResult?, field: EditViewModel?) {
        result?.let {
            // A cleared result stores an empty string. Otherwise year, month and day go into a
            // Calendar at midnight with seconds zeroed, and the date is formatted back to
            // "yyyy-MM-dd". Month is passed straight to Calendar.set, which treats January as 0.
            val outputDate = if (!it.isCleared) {
                val calendar = Calendar.getInstance()
                val month = it.month
                val day = it.day
                val year = it.year
                calendar.set(year, month, day, 0, 0)
                calendar[Calendar.SECOND] = 0
                val formattedDate = DateFormatter.format(calendar.time, "yyyy-MM-dd")
                formattedDate
            } else {
                ""
            }

            field?.apply {
                this.value = outputDate
                // displayText is recomputed from the new value through the shared formatter before
                // bindings are notified.
                this.displayText = ProfileUtils.fieldFormatter.invoke(this)
                this.notifyChange()
            }

        }
    }

    override fun onBadgeClicked(view: View,checked: Boolean, field: EditViewModel?) {
        Logger.log("checked")
        // Stores the checkbox state as the string "true" or "false". Unlike the other handlers,
        // this one does not call notifyChange.
        field?.value = checked.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the three picker request codes are forwarded to ZenvaRaManager. Any other
            // result is ignored.
            ContentPicker.REQUEST_PICK_IMAGE, ContentPicker.REQUEST_CAPTURE_IMAGE, ContentPicker.REQUEST_CROP_IMAGE -> mZenvaRaManager.onActivityResult(requestCode, resultCode, data)
            else -> {
            }
        }
    }

    private fun isValidationEnabled(): Boolean = true

    private fun isFormValid(): Boolean {

        return isValidationEnabled()

    }

    private fun onProfileLoaded(dataModel: ItemBindingAdapters?) {
        // Null emissions are ignored. A loaded model replaces the placeholder created in onCreate,
        // is bound to the layout, and registers this fragment as the edit-action handler.
        dataModel ?: return
        this.mDataModel = dataModel
        ContentAnalytics.sendEvent(ContentEventData("personal_profile", "ADV:Profile:Edit:tap",this.mDataModel.profileRecord?.id))
        mViewBinder.setProfileModel(this.mDataModel)
        mViewBinder.setEditActions(this)

        // The content state is shown only when a profile record is present. Otherwise the state
        // view keeps its current state.
        dataModel.profileRecord?.let { mViewBinder.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT) }
    }

    /**
     * A null response means the save succeeded. A non-null one is dispatched by status code inside
     * errorHandler, and the early return skips the success toast and finish. The progress dialog
     * is dismissed in every case.
     */
    private fun onProfileSaved(resp: ApiErrorResponse?) {
        dismissProgress()
        resp?.let {
            errorHandler.handle(it) { resp ->
                when (resp.statusCode) {
                    ErrorHandler.NO_CONNECTION -> {
                        AuthDialogHelper.showSignInDialog(activity, false, false)
                    }
                    ErrorHandler.TIMEOUT -> {
                        // After the login prompt, the save is retried with the same flow.
                        AuthDialogHelper.showLoginRequired(activity) { submitProfile() }
                    }
                    ErrorHandler.API_ERROR -> {
                        // The first reported error title is shown when there is one. Otherwise a
                        // generic error toast appears.
                        if (resp.hasErrors()) {
                            AuthDialogHelper.showErrorDialog(activity,resp.errors[0].title, false)
                        } else {
                            ToastUtils.showErrorToast(R.string.api_404_error)
                        }
                        val event = ContentEventData("personal_profile", "ADV:Profile:Edit:error",SessionStore.profileId)
                        ContentAnalytics.sendEvent(event)
                        ContentAnalytics.withError(event, it)
                        // Which privacy error is tracked depends on whether the loaded profile is
                        // private, using the error title and status code taken from the event.
                        if(mDataModel.profileRecord?.profile?.isPrivateProfile == true) {
                            ContentAnalytics.trackPrivacyOptInError(event.errorTitle, event.statusCode)
                        } else {
                            ContentAnalytics.trackPrivacyOptOutError(event.errorTitle, event.statusCode)
                        }

                    }
                    else -> {
                        ToastUtils.showErrorToast(R.string.api_404_error)
                    }
                }
            }
            return
        }

        ToastUtils.showToast(R.string.profile_saved)
        activity?.finish()
    }

    private fun handleError(resp: Throwable?) {
        // Only a TIMEOUT offers a retry, which reloads the profile with the same arguments as
        // onCreate. Any other error shows the generic toast.
        resp ?: return
        errorHandler.handle(resp) { resp ->
            if (resp.statusCode == ErrorHandler.TIMEOUT) {
                AuthDialogHelper.showLoginRequired(activity) {
                    mViewModel.loadProfile(
                        SessionStore.profileId,mCacheManager.programDataCacheManager.hiddenProfileFields
                    )
                }
            } else {
                ToastUtils.showErrorToast(R.string.api_404_error)
            }
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    private fun initZenvaRa(){
        // Picked image URIs are stored in mDataModel, and the avatar reload is posted to the root
        // view so it runs on the UI thread. Cancelling blanks the server URL and clears the URI,
        // so hasCustomAvatar returns false afterwards.
        mZenvaRaManager = ZenvaRaManager(context,object : MediaPickCallback {
            override fun onUriReceived(imageUri: Uri?) {
                mDataModel.imageUri = imageUri
                if (mViewBinder != null) mViewBinder.root.post { loadAvatar(imageUri?.path) }
            }

            override fun onCancelled() {
                mDataModel.profileRecord?.profile?.userAvatarInfo?.url = ""
                mDataModel.imageUri = null
                loadAvatar(null)
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                // Picker intents start from this fragment, so their results arrive in its
                // onActivityResult.
                this@EditUserProfileFragment.startActivityForResult(intent, requestCode)
            }

        }
        )
        mZenvaRaManager.selectType(SubmissionType.IMAGE)
    }

    private fun observeViewModel(){
        mViewModel.getUserEditProfileData().observe(viewLifecycleOwner, ::onProfileLoaded)
        mViewModel.getErrorResponses().observe(viewLifecycleOwner, ::onProfileSaved)
        mViewModel.getErrors().observe(viewLifecycleOwner, ::handleError)
    }

    override fun onBackPressed2():Boolean {
        // Returns true when the discard dialog is shown, marking the back press as handled. "Yes"
        // finishes the activity without saving. Returning false leaves the back press to the
        // caller.
        if (hasUnsavedChanges()) {
            alertDialog = AlertDialog.Builder(requireContext(),R.style.AlertDialogTheme)
                .setTitle(R.string.discard_edit_profile)
                .setMessage(R.string.discard_edit_profile_text)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finish()
                }
                .setNeutralButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
            return true
        }

        return false
    }


}
