package model

import android.net.Uri
import android.widget.LinearLayout
import androidx.databinding.BaseObservable
import app.submit2.EditProfileState
import app.userprofile.UserProfileListener
import app.userprofile.viewfactory.ProfileViewFactory
import com.weldatra.advodroid.api.model.AvatarInfo

/**
 * The profile being edited on the edit-profile screen: a copy of the user's profile record, the keys of the fields
 * the program hides, the current avatar and a newly picked avatar image.
 */
class ItemBindingAdapters : BaseObservable() {
    /** The edited copy of the profile. */
    var profileRecord: ProfileRecord? = null

    /** Keys of the profile fields the program hides. */
    var fields: Set<String?>? = null

    /** The avatar shown until the profile has loaded. */
    var avatarInfo: AvatarInfo? = null

    /** The avatar image the user picked, not yet uploaded. */
    var imageUri: Uri? = null

    /** Id of the edited profile, once loaded. */
    val profileId: String?
        get() = profileRecord?.id

    /** The groups of the edited profile, shown as the edit form. */
    val userInfoList: List<EditProfileState>?
        get() = profileRecord?.groups

    companion object {
        /** Builds the edit form in [container]: one editable view per profile group, whose edits go to [listener]. */
        @JvmStatic
        fun bindItems(container: LinearLayout, groups: List<EditProfileState>?, listener: UserProfileListener?) {
            container.removeAllViews()
            groups ?: return
            val factory = ProfileViewFactory()
            for (group in groups) {
                container.addView(factory.createGroupView(group, container.context, true, listener))
            }
        }
    }
}
