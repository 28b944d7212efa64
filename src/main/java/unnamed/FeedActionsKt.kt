/*
 * Draws the action row shown under a feed post with Compose: like, comment, bookmark and share
 * controls, or an info message in their place, plus an optional overflow icon at the end.
 * PostActionBar lays out the row from caller-supplied state and forwards every tap to the caller's
 * callbacks. It uses CountedIconButton for the comment and share controls. Every clickable built
 * here asks EventThrottle.instance.shouldFire with the same key, eventFour, before running its
 * callback, so too-quick taps are dropped. No state is kept here apart from the remembered
 * interaction sources.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.cgdb.android.googleplay.R
import activityfeed.likebutton.BookmarkButton
import activityfeed.likebutton.LikeButton
import app.core.LandingAssets
import app.feature.EventThrottle
import app.feature.getDimensionDp
import androidx.compose.ui.res.stringResource

/**
 * Draws an icon that runs onClick when tapped. A non-null count switches the layout: the icon and
 * a number sit in a Row that is clickable as a whole. A null count gives a bare clickable 18dp
 * icon with no text.
 */
@Composable
fun CountedIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    count: Int?,
    tint: Color = Color.Black,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (count != null) {
        val iconButtonRippleRadius = getDimensionDp(R.dimen.compose_ripple_radius)
        // composed gives the modifier its own composition scope, which the remember call for the
        // interaction source inside it needs.
        val iconButtonModifier = modifier.composed {
            // An unbounded ripple with a radius from resources lets the touch feedback spread past
            // the edges of the row instead of being clipped to them.
            clickable(indication = ripple(bounded = false, radius = iconButtonRippleRadius),
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                onClick = {
                    // Ignore taps that arrive too quickly after the previous one
                    if (EventThrottle.instance.shouldFire(EventThrottle.eventFour)) {
                        onClick()
                    }
                }
            )
        }

        Row(
            modifier = iconButtonModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(18.dp),
                tint = tint
            )
            // A count of 0 shows an empty string, so the icon stands alone while the row keeps its
            // 8dp spacing. A count of 12 shows "12".
            Text(
                text = if (count == 0) "" else count.toString(),
                color = tint,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
        }
    } else {
        // In the null-count branch, size(18.dp) comes before the clickable, so the tap area and
        // the ripple centre are the icon itself.
        val iconPainter = painterResource(iconRes)
        val iconButtonRippleRadius = getDimensionDp(R.dimen.compose_ripple_radius)
        Icon(
            painter = iconPainter,
            contentDescription = contentDescription,
            modifier = modifier.size(18.dp).composed {
                clickable(indication = ripple(bounded = false, radius = iconButtonRippleRadius),
                    enabled = true,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        if (EventThrottle.instance.shouldFire(EventThrottle.eventFour)) {
                            onClick()
                        }
                    }
                )
            },
            tint = tint
        )
    }
}

/**
 * Has two modes. A null or blank infoText shows the like, comment, bookmark and share controls.
 * Any other infoText shows an info icon and that text instead. The overflow icon depends only on
 * status, so it can appear in either mode.
 */
@SuppressLint("StringFormatInvalid")
@Composable
fun PostActionBar(
            showComments: Boolean,
            showShare: Boolean,
            commentCount: String?,
            likeCount: Int?,
            liked: Boolean,
            bookmarked: Boolean,
            shareHighlighted: Boolean,
            infoText: String?,
            status: String?,
            likeEnabled: Boolean,
            onLikeClicked: (Boolean) -> Unit,
            onCommentClick: () -> Unit,
            onBookmarkClicked: () -> Unit,
            onShareClicked: () -> Unit,
            onMoreOptionsClicked: () -> Unit,
            onLikeCountClicked: () -> Unit,
            actionTextColor: Color = Color.Black,
            modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = getDimensionDp(R.dimen.half_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (infoText.isNullOrBlank()) {
            LikeButton(
                itemDescription = stringResource(R.string.like),
                count = likeCount ?: 0,
                liked = liked,
                enabled = likeEnabled,
                onLikeCountClicked = { onLikeCountClicked() },
                color = actionTextColor,
                modifier = Modifier.padding(end = getDimensionDp(R.dimen.standard_padding)),
                onLikeClicked = { onLikeClicked(!liked) })

            if (showComments) {
                CountedIconButton(
                    iconRes = R.drawable.ic_chat_bubble,
                    contentDescription = stringResource(R.string.comments),
                    count = commentCount?.toInt() ?: 0,
                    tint = actionTextColor,
                    onClick = { onCommentClick() }
                )
            }

            // The weighted spacer takes up the free width, pushing the bookmark, share and
            // overflow controls to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            BookmarkButton(
                bookmarked,
                Modifier.padding(end = 16.dp),
                actionTextColor,
                { onBookmarkClicked() }
            )
            if (showShare) {
                CountedIconButton(
                    iconRes = R.drawable.ic_share,
                    contentDescription = stringResource(R.string.share),
                    count = null,
                    tint = if (shareHighlighted) {
                        // When highlighted, the share icon is tinted with the divider colour that
                        // LandingAssets gives for the current context.
                        Color(LandingAssets.getDividerColor(LocalContext.current))
                    } else {
                        actionTextColor
                    },
                    modifier = Modifier.padding(end = getDimensionDp(R.dimen.standard_padding)),
                    onClick = { onShareClicked() }
                )
            }
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = infoText,
                modifier = Modifier.size(18.dp),
                tint = actionTextColor
            )
            Text(
                text = infoText,
                modifier = Modifier.padding(start = getDimensionDp(R.dimen.half_padding)),
                color = actionTextColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
            // This spacer keeps the overflow icon at the end of the row in info mode as well.
            Spacer(modifier = Modifier.weight(1f))
        }
        // The overflow icon is hidden when status is null or exactly "archived". contentEquals
        // compares case-sensitively, so "Archived" still shows it.
        if ((status != null) && !status.contentEquals("archived")) {
            val iconPainter = painterResource(R.drawable.ic_more_vert)
            val contentDescription = stringResource(R.string.more_info)
            val iconButtonRippleRadius = getDimensionDp(R.dimen.compose_ripple_radius)
            Icon(
                painter = iconPainter,
                contentDescription = contentDescription,
                modifier = Modifier.size(18.dp).composed {
                    // Built the same way as CountedIconButton's clickable and gated by the same
                    // eventFour throttle key.
                    clickable(indication = ripple(bounded = false, radius = iconButtonRippleRadius),
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            if (EventThrottle.instance.shouldFire(EventThrottle.eventFour)) {
                                onMoreOptionsClicked()
                            }
                        }
                    )
                },
                tint = actionTextColor
            )
        }
    }
}
