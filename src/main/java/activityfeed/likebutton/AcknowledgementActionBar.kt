/*
 * Renders a post's action area from the acknowledgement view model's state flow: an optional
 * acknowledge button, an optional translation toggle, then the shared post action bar. The
 * button's enabled flag and label are kept in remembered local state. They are seeded from the
 * flow and re-derived through computeActionLabel whenever the feed's enable flag or the
 * acknowledged flag changes. A click clears the enabled flag and shows the acked label
 * immediately, without waiting for the flow to emit.
 */
package activityfeed.likebutton

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.api.model.feed.Feed
import unnamed.PostActionBar
import com.weldatra.advodroid.note.AcknowledgementType
import com.weldatra.advodroid.note.AcknowledgementViewModel
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R

/**
 * Recomposes on each emission of acknowledgementFlow. A null feed hides both optional rows and
 * passes false or null values to PostActionBar.
 */
@Composable
fun AcknowledgementActionBar(
    acknowledgementViewModel: AcknowledgementViewModel,
    modifier: Modifier = Modifier,
    onLikeClicked: (Boolean) -> Unit,
    onTranslateClicked: ((feed: Feed, context: Context) -> Unit)? = null,
    onCommentClick: () -> Unit,
    onBookmarkClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    onLikeCountClicked: () -> Unit,
    backgroundColor: Color = Color.Unspecified,
    onAcknowledgementClicked: () -> Unit
) {
    val context = LocalContext.current
    val acknowledgementState by acknowledgementViewModel.acknowledgementFlow.collectAsState()
    val feed = acknowledgementState.feed
    val isAcknowledged = acknowledgementState.isAcknowledged
    val acknowledgementType = acknowledgementState.acknowledgementType

    // remember runs these initializers only on first composition, so later state reaches them only
    // through the LaunchedEffect below.
    val acknowledgeEnabled = remember { mutableStateOf(feed?.enableAcknowledgeButton() == true && !isAcknowledged) }
    val actionLabel = remember {
        mutableStateOf(computeActionLabel(feed, acknowledgementType, isAcknowledged))
    }

    // Keyed only on the enable flag and isAcknowledged, so a change in acknowledgementType alone
    // does not rerun it.
    LaunchedEffect(
        key1 = acknowledgementState.feed?.enableAcknowledgeButton(),
        key2 = isAcknowledged
    ) {
        acknowledgeEnabled.value = feed?.enableAcknowledgeButton() == true && !isAcknowledged
        actionLabel.value = computeActionLabel(feed, acknowledgementType, isAcknowledged)
    }

    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.half_padding))
            .padding(
                top = dimensionResource(id = R.dimen.half_padding),
                bottom = dimensionResource(id = R.dimen.half_padding)
            )
    ) {
        if (feed != null && feed.showAcknowledgeButton()) {
            // The click handler disables the button locally and swaps in ackedLabel. If ackedLabel
            // is null, the current label stays.
            acknowledgeButton(
                enabled = acknowledgeEnabled.value,
                acknowledgeText = actionLabel.value,
                onAcknowledgementClicked = {
                    onAcknowledgementClicked()
                    acknowledgeEnabled.value = false
                    feed.attributes?.acknowledgement?.ackedLabel?.let {
                        actionLabel.value = it
                    }
                }
            )
        }

        // Shown only when the caller supplies onTranslateClicked. showOriginal falls back to false
        // when isTranslated is null.
        if (feed != null && feed.isTranslatable() && onTranslateClicked != null) {
            toggleTranslation(
                showOriginal = feed.attributes?.isTranslated ?: false,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.half_padding),
                    top = dimensionResource(id = R.dimen.mini_padding),
                    bottom = dimensionResource(id = R.dimen.half_padding)
                ),
                onClick = { onTranslateClicked(feed, context) },
            )
        }

        // Top padding is added only when the acknowledge row is shown, and an Unspecified
        // backgroundColor becomes white.
        PostActionBar(
            showComments = feed?.commentable ?: false,
            showShare = feed?.attributes?.canShare ?: false,
            commentCount = feed?.commentCount,
            likeCount = feed?.reactionCounts?.likes,
            liked = feed?.attributes?.isLiked ?: false,
            bookmarked = feed?.attributes?.isBookmarked ?: false,
            shareHighlighted = feed?.isSharedToSocialNetworks() ?: false,
            infoText = if (feed?.isPublished() == false) {
                // Reached only when isPublished() returns false. For a null feed, null == false is
                // false, so infoText stays null.
                acknowledgementState.feed?.attributes?.publicationStateString
            } else null,
            status = feed?.attributes?.publicationState,
            likeEnabled = acknowledgementViewModel.featureFlagCacheManager.isNewFoundationThumbIconEnabled(),
            onLikeClicked = onLikeClicked,
            onCommentClick = onCommentClick,
            onBookmarkClicked = onBookmarkClicked,
            onShareClicked = onShareClicked,
            onLikeCountClicked = onLikeCountClicked,
            onMoreOptionsClicked = onMoreOptionsClicked,
            modifier = modifier
                .background(backgroundColor.takeOrElse { Color.White })
                .padding(
                    top = if (feed?.showAcknowledgeButton() == true) dimensionResource(id = R.dimen.half_padding) else 0.dp
                )
        )
    }
}

/**
 * Picks the acknowledge button text. A null feed gives an empty string, and a feed whose button is
 * not enabled gives the acked label or an empty string. Otherwise the first matching branch below
 * wins.
 */
fun computeActionLabel(
    feed: Feed?,
    acknowledgementType: AcknowledgementType,
    isAcknowledged: Boolean
) = if (feed == null) {
    ""
} else {
    val acknowledgement = feed.attributes.acknowledgement
    when {
        feed.enableAcknowledgeButton() -> when {
            // The safe-call chain is true only for a non-null, non-empty scrollLabel. A null or
            // empty label falls through to the next branch.
            feed.attributes.contentType == SubmissionType.ARTICLE && acknowledgement.scrollLabel?.isNullOrEmpty()
                ?.not() == true -> {
                acknowledgement.scrollLabel
            }
            // Because && binds tighter than ||, this reads: NOTE, or IMAGE with exactly one
            // shareable URL, or a blank actionRequiredLabel. For example, an IMAGE with two URLs
            // and a non-blank actionRequiredLabel skips this branch.
            feed.attributes.contentType == SubmissionType.NOTE || feed.attributes.contentType == SubmissionType.IMAGE && feed.attributes.shareableImageUrls.size == 1 || feed.attributes.acknowledgement.actionRequiredLabel.isNullOrBlank() -> {
                acknowledgement.label
            }
            // Continuing that example, a pending, unacknowledged post gets feed.acknowledgeLabel
            // here; any other post falls to actionRequiredLabel.
            acknowledgementType == AcknowledgementType.PENDING_ACKNOWLEDGEMENT && !isAcknowledged -> {
                feed.acknowledgeLabel
            }
            else -> {
                acknowledgement.actionRequiredLabel
            }
        }
        else -> {
            acknowledgement?.ackedLabel ?: ""
        }
    }
}
