package model

import android.net.Uri
import com.weldatra.advodroid.api.model.AvatarInfo

/**
 * The profile being edited on the edit-profile screen: a copy of the user's profile record, the keys of the fields
 * the program hides, the current avatar and a newly picked avatar image.
 */
class ItemBindingAdapters {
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
}
