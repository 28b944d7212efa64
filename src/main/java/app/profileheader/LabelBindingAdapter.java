package app.profileheader;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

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
    private String errorMessage;

    public LabelBindingAdapter(AppConstants.ContentSource source) {
        this.source = source;
    }

    public AppConstants.ContentSource getSource() {
        return source;
    }

    /** Shows a profile field's text: the chosen option's label for a select field, the default text while blank. */
    public static void bindEditField(TextView textView, data.EditViewModel field) {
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

    /** The first group the profile still needs filled in (required and not valid), null when none. */
    public EditProfileState getEditProfileState() {
        List<EditProfileState> groups = getItems();
        if (groups == null) {
            return null;
        }
        for (EditProfileState group : groups) {
            if (group.isRequired() && !group.isValid()) {
                return group;
            }
        }
        return null;
    }

    /** The empty state's message: the name of the group still to fill in. */
    public String getEmptyMessage() {
        EditProfileState group = getEditProfileState();
        return group != null ? group.getName() : null;
    }

    /** Why the profile could not be shown, null when it could. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyChange();
    }

    public boolean getStopLoadingAnimation() {
        return stopLoadingAnimation;
    }

    public void setStopLoadingAnimation(boolean stopLoadingAnimation) {
        this.stopLoadingAnimation = stopLoadingAnimation;
        notifyChange();
    }

    /** Shows the member's name; on the signed-in user's own profile it ends with the edit icon. */
    public static void bindName(TextView nameText, String name, boolean editable) {
        nameText.setText(name);
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, editable ? R.drawable.ic_edit : 0, 0);
    }

    /** Shows the empty state while a group of the profile still needs filling in, unless it is to stay hidden. */
    public static void bindEmptyState(View emptyContainer, EditProfileState group, boolean hidden) {
        emptyContainer.setVisibility(group != null && !hidden ? View.VISIBLE : View.GONE);
    }

    /** Shows the error message in at most the given number of lines. */
    public static void bindErrorText(TextView errorText, String message, int maxLines) {
        errorText.setMaxLines(maxLines);
        errorText.setEllipsize(TextUtils.TruncateAt.END);
        errorText.setText(message);
    }

    /** Shows the loading state until the loading animation is told to stop, then the content. */
    public static void bindLoading(SCMultiStateView stateView, boolean stopLoadingAnimation) {
        if (!stopLoadingAnimation) {
            stateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
        } else if (stateView.getViewState() == SCMultiStateView.VIEW_STATE_LOADING) {
            stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        }
    }
}
