package reactions

import android.graphics.Color
import app.feature.ProfileUtils
import com.weldatra.advodroid.api.model.ReactionsResponse
import model.ReactionLikeCardDataModel

object ReactionMapper {

    /**
     * Function to map a reaction item to ReactionLikeCardDataModel for view.
     * @param reaction reaction
     * @param defaultColor default color for Avatar.
     * @param actionButtonLabel label to be shown on ActionButton.
     * @return {@link ReactionLikeCardDataModel}
     */
    @JvmStatic
    fun mapReaction(
            reaction: ReactionsResponse.Reaction?,
            defaultColor: Int,
            actionButtonLabel: String?,
            reactionType: String?,
            reactionDetailDialogMessage: String?
    ): ReactionLikeCardDataModel? {
        var reactionCardDataModel: ReactionLikeCardDataModel? = null
        reaction?.let {
            reactionCardDataModel = ReactionLikeCardDataModel()
            reactionCardDataModel?.apply {
                setUserId(it.userId)
                setReactionOwnerName(ProfileUtils.formatReactionName(it, false))
                setReactionUserInfo(it.details)
                setReactionDetailDialogMessage(reactionDetailDialogMessage)
                setActionButtonLabel(actionButtonLabel)
                setReactionType(reactionType)
                setAvatarColor(it.userAvatarInfo?.let { userAvatarInfo ->
                    Color.parseColor(userAvatarInfo.color)
                } ?: defaultColor)
                setReaction(it)
            }
        }
        return reactionCardDataModel
    }
}
