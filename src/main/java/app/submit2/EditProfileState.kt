package app.submit2

import com.weldatra.advodroid.submitcontent.SubmissionType

class EditProfileState {
    var isSaved = false
    var isPublic = false
    var isHidden = false
    var isVisible = false
    var isEnabled = false
    var isEditable = false
    var isRequired = false
    var isChanged = false
    var isFocused = false
    var submitType = SubmissionType.UNKNOWN
    var isValid = false
    var isSubmitting = false
    /** Whether the group is shown unfolded on the profile. */
    var isExpanded = false
}
