/*
 * A bottom sheet that lets the user toggle three submission settings and choose save, draft or
 * archive. On creation it copies flags from the shared EditProfileState into a fresh
 * EditProfileViewModel, gating some of them on program settings from ProgramStore, and binds the
 * layout to that view model. Toggle changes stay in the view model until applyChanges writes them
 * back to the state, which happens before every callback. Each toggle change also sends an
 * analytics event tagged with the submission type.
 */
package app.submit.preferences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import app.cache2.ProgramStore
import app.databinding.SettingsSwitchBinding
import app.submit2.EditProfileState
import app.submit2.EditProfileViewModel
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.Analytics

@AndroidEntryPoint
class SubmitPreferencesBottomSheet constructor(
    private val callbackInterface: Callback,
    private val contentViewModel: EditProfileState,
    private val contentType: SubmissionType
) : BaseBottomSheetDialogFragment() {

    lateinit var binding: SettingsSwitchBinding

    private lateinit var viewModel: EditProfileViewModel

    @Inject
    lateinit var programDataCacheManager: ProgramStore
    /**
     * Must run after viewModel is assigned and before the layout is bound, so the first render
     * shows the current values. Three of the flags are true only when the matching program feature
     * is also enabled.
     */
    fun bindViewModel() {
        viewModel.isLoading = contentViewModel.isRequired
        viewModel.isEditing = contentViewModel.isHidden
        viewModel.isDirty = contentViewModel.isChanged
        viewModel.isUploading = contentViewModel.isFocused
        viewModel.isSubmitted = contentViewModel.isValid && programDataCacheManager.isContentTranslationEnabled
        viewModel.isError = contentViewModel.isSubmitting && programDataCacheManager.isContentSharingEnabled
        viewModel.isSaving = contentViewModel.isVisible && programDataCacheManager.isCommentingEnabled
        viewModel.isRefreshing = contentViewModel.isEnabled
        viewModel.savingState.set(contentViewModel.isSaved)
        viewModel.loadingState.set(contentViewModel.isEditable)
        viewModel.errorState.set(contentViewModel.isPublic)
        // Replaces the earlier assignment: for NOTE submissions isError is always false, whatever
        // the sharing setting.
        viewModel.isError = if (contentViewModel.submitType != SubmissionType.NOTE) viewModel.isError else false
    }

    /**
     * Only the three toggles are written back; the other flags flow one way, from the state into
     * the view model.
     */
    fun applyChanges() {
        contentViewModel.isSaved = viewModel.savingState.get()
        contentViewModel.isEditable = viewModel.loadingState.get()
        contentViewModel.isPublic = viewModel.errorState.get()
    }

    fun registerTrackingCallbacks() {
        val analytic = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                var element = ""
                // The same callback is registered on all three toggles, so the sender decides
                // which event name is sent.
                if (sender == viewModel.savingState) {
                    element = "ADV:Submit:AllowComments:tap"
                } else if (sender == viewModel.loadingState) {
                    element = "ADV:Submit:Translatable:tap"
                } else if (sender == viewModel.errorState) {
                    element = "ADV:Submit:Sharable:tap"
                }
                Analytics.builder().put("type", contentType.label).track(element)
            }
        }
        viewModel.savingState.addOnPropertyChangedCallback(analytic)
        viewModel.loadingState.addOnPropertyChangedCallback(analytic)
        viewModel.errorState.addOnPropertyChangedCallback(analytic)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProviders.of(this)[EditProfileViewModel::class.java]

        // Runs before registerTrackingCallbacks, so setting the initial toggle values here fires
        // no analytics events.
        bindViewModel()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.submit_preferences_bottom_sheet, container, false
        )
        binding.setSettingsModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each event goes to a handler that acts only on true: savedEvent archives, submittedEvent
        // saves a draft, and errorEvent saves.
        viewModel.savedEvent.observe(viewLifecycleOwner) { archiveClicked: Boolean -> onArchiveClicked(archiveClicked) }
        viewModel.submittedEvent.observe(viewLifecycleOwner) { draftClicked: Boolean -> onDraftClicked(draftClicked) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { saveClicked: Boolean -> onSaveClicked(saveClicked) }

        registerTrackingCallbacks()

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs when the sheet is closed without a button, so toggle changes are still written
        // to the state and reported through onDismissed.
        applyChanges()
        callbackInterface.onDismissed(contentViewModel)
        super.onDismiss(dialog)
    }

    private fun onSaveClicked(saveClicked: Boolean) {
        if (saveClicked) {
            // Changes are written before the callback, so the receiver sees the updated state;
            // dismiss() then closes the sheet, which also passes through onDismiss.
            applyChanges()
            callbackInterface.onSave(contentViewModel)
            dismiss()
        }
    }

    private fun onDraftClicked(draftClicked: Boolean) {
        if (draftClicked) {
            applyChanges()
            callbackInterface.onDraft(contentViewModel)
            dismiss()
        }
    }

    private fun onArchiveClicked(archiveClicked: Boolean) {
        if (archiveClicked) {
            applyChanges()
            callbackInterface.onArchive(contentViewModel)
            dismiss()
        }
    }

    interface Callback {
        fun onSave(state: EditProfileState)
        fun onDraft(state: EditProfileState)
        fun onArchive(state: EditProfileState)
        fun onDismissed(state: EditProfileState)
    }

    companion object Factory {
        fun create(
            callback: Callback,
            viewData: EditProfileState,
            contentType: SubmissionType
        ): SubmitPreferencesBottomSheet {
            // Only forwards its arguments to the constructor.
            return SubmitPreferencesBottomSheet(callback, viewData, contentType)
        }
    }
}
