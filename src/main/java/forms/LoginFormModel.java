package forms;

import android.net.Uri;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.AvatarInfo;

/**
 * The form of the confirm-identity screen: the user's first and last name and the avatar, either the current one
 * ({@link #getAvatarInfo()}) or a newly picked image ({@link #getAvatarUri()}).
 */
public class LoginFormModel extends BaseObservable {

    private final AvatarInfo avatarInfo;
    private Uri avatarUri;
    private String firstName;
    private String lastName;

    public LoginFormModel(AvatarInfo avatarInfo, Uri avatarUri) {
        this.avatarInfo = avatarInfo;
        this.avatarUri = avatarUri;
    }

    public AvatarInfo getAvatarInfo() {
        return avatarInfo;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    /** Takes the picked image (null removes it) and shows it. */
    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
        notifyChange();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
