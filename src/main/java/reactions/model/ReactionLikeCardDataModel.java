package reactions.model;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

/**
 * One row of a reactions (likes) list: who reacted (title), their details (subtitle) and the reaction itself,
 * whose like date is the paging key of the next, older page. Tapping the row opens the reacting user's profile.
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
    }

    public void setReactionUserInfo(String reactionUserInfo) {
        this.reactionUserInfo = reactionUserInfo;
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
    }

    public String getTitle() {
        return reactionOwnerName;
    }

    public String getSubtitle() {
        return reactionUserInfo;
    }

    public ReactionsResponse.Reaction getReaction() {
        return reaction;
    }

    /** The like date of the reaction, from which the next page of older reactions is asked for. */
    public String getLastId() {
        return reaction != null ? reaction.getLikedAt() : null;
    }

    public void onReactionClicked(ReactionLikeCardDataModel model) {
        Context context = WeldaTraApplication.getInstance();
        Intent intent = UserProfileActivity.createIntent(context, model.userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
