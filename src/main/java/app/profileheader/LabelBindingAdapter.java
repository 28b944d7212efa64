package app.profileheader;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.AvatarInfo;

import java.util.List;

import app.submit2.EditProfileState;
import model.ProfileDetails;
import model.ProfileRecord;

/**
 * The header of the profile screen: whose profile it shows ({@link #bind}), whether it is the signed-in user's
 * own, and whether its loading animation has stopped.
 */
public class LabelBindingAdapter extends BaseObservable {

    private final AppConstants.ContentSource source;
    private ProfileRecord record;
    private boolean isCurrentUser;
    private boolean stopLoadingAnimation;

    public LabelBindingAdapter(AppConstants.ContentSource source) {
        this.source = source;
    }

    public AppConstants.ContentSource getSource() {
        return source;
    }

    /** Shows a profile field's text: the chosen option's label for a select field, the default text while blank. */
    public static void bindEditField(android.widget.TextView textView, data.EditViewModel field) {
        if (field == null) {
            return;
        }
        String shown = text.StringUtils.hasText(field.getDisplayText()) ? field.getDisplayText() : field.getText();
        textView.setText(text.StringUtils.hasText(shown) ? shown : field.getDefaultText());
    }

    /** Shows the given profile. */
    public void bind(ProfileRecord record) {
        this.record = record;
        notifyChange();
    }

    public ProfileRecord getRecord() {
        return record;
    }

    public String getProfileId() {
        return record != null ? record.getId() : null;
    }

    /** The groups of profile fields. */
    public List<EditProfileState> getItems() {
        return record != null ? record.getGroups() : null;
    }

    public String getName() {
        ProfileDetails details = record != null ? record.getProfile() : null;
        return details != null ? details.getName() : null;
    }

    public AvatarInfo getAvatarInfo() {
        ProfileDetails details = record != null ? record.getProfile() : null;
        return details != null ? details.getUserAvatarInfo() : null;
    }

    public boolean getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
        notifyChange();
    }

    /** The signed-in user can edit only their own profile. */
    public boolean isEditable() {
        return isCurrentUser;
    }

    public boolean getStopLoadingAnimation() {
        return stopLoadingAnimation;
    }

    public void setStopLoadingAnimation(boolean stopLoadingAnimation) {
        this.stopLoadingAnimation = stopLoadingAnimation;
        notifyChange();
    }
}
