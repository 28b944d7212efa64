package app.submit2

import androidx.databinding.ObservableBoolean
import com.weldatra.advodroid.submitcontent.SubmissionType
import data.EditViewModel

class EditProfileState {
    /** Identifier of the profile group. */
    var id: String? = null

    /** Key of the profile group (see ProfileSection). */
    var key: String? = null

    /** Title of the profile group. */
    var name: String? = null

    /** The profile fields of the group. */
    var fields: List<EditViewModel>? = null

    /** Address of the group's icon. */
    var icon: String? = null

    /** Whether the member belongs to the group: the group then shows its toggle instead of its avatar. */
    var isMember = false

    /** Whether the group is selected; observable so that the group's view follows it. */
    @Transient
    val selectedState = ObservableBoolean(false)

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
