package model;

import android.content.Intent;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

/**
 * One row of a post's likes list: who reacted (name, details and avatar colour) and how; tapping it opens the
 * reacting member's profile unless it is private.
 */
public class ReactionLikeCardDataModel extends BaseObservable {

    private String userId;
    private String reactionOwnerName;
    private String reactionUserInfo;
    private String reactionDetailDialogMessage;
    private String actionButtonLabel;
    private String reactionType;
    private int avatarColor;
    private ReactionsResponse.Reaction reaction;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReactionOwnerName(String reactionOwnerName) {
        this.reactionOwnerName = reactionOwnerName;
        notifyPropertyChanged(181);
    }

    public void setReactionUserInfo(String reactionUserInfo) {
        this.reactionUserInfo = reactionUserInfo;
        notifyPropertyChanged(144);
    }

    public void setReactionDetailDialogMessage(String reactionDetailDialogMessage) {
        this.reactionDetailDialogMessage = reactionDetailDialogMessage;
    }

    public void setActionButtonLabel(String actionButtonLabel) {
        this.actionButtonLabel = actionButtonLabel;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public void setAvatarColor(int avatarColor) {
        this.avatarColor = avatarColor;
    }

    public void setReaction(ReactionsResponse.Reaction reaction) {
        this.reaction = reaction;
        notifyChange();
    }

    /** The reacting member's name. */
    public String getTitle() {
        return reactionOwnerName;
    }

    /** The reacting member's details (e.g. job title). */
    public String getSubtitle() {
        return reactionUserInfo;
    }

    public ReactionsResponse.Reaction getReaction() {
        return reaction;
    }

    /** Id of the reaction, the paging key of the next page of the likes list. */
    public String getLastId() {
        return reaction != null ? reaction.getId() : null;
    }

    public void onReactionClicked(ReactionLikeCardDataModel model) {
        if (model.reaction == null || model.reaction.getPrivateProfile() || model.userId == null) {
            return;
        }
        Intent intent = UserProfileActivity.createIntent(WeldaTraApplication.getInstance(), model.userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeldaTraApplication.getInstance().startActivity(intent);
    }
}
