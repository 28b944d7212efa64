/*
 * Composes the body of a feed card from a Feed: a headline taken from the title or description, an
 * optional clickable description, a translation toggle that turns into a spinner while a request
 * runs, a row for the first related channel, an author header and a divider. FeedItem places these
 * children one after another in the caller's layout scope and adds no container of its own. User
 * actions go to the FeedCardActions handler along with the positions the caller passes in.
 * AuthorHeader lays out the avatar, the name and a caption that joins viewCountText's output with
 * the formatted publish date. Translation loading state lives in remembered local state and resets
 * when the feed's isTranslated flag changes.
 */
package activityfeed.likebutton

import android.graphics.Color as AndroidColor
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R
import app.feature.DateFormatter
import androidx.compose.foundation.clickable
import app.feature.ProfileUtils
import app.feature.getDimensionDp
import androidx.compose.ui.res.pluralStringResource

/**
 * Renders the content of a feed item: title, description, translation toggle,
 * posted channel, author header and a divider.
 *
 * @param feed: data of the feed.
 * @param showViewCount: flag to set the views on the feed item.
 * @param clickHandler: receives the clicks on the feed item.
 * @param feedViewHolderPosition: position of the feed item.
 * @param recallDetailAdapterPosition: adapter position passed along with description clicks.
 */
@Composable
fun FeedItem(
    feed: Feed,
    showViewCount: Boolean,
    clickHandler: FeedCardActions,
    feedViewHolderPosition: Int,
    recallDetailAdapterPosition: Int
) {
    // The context is read here during composition because the click lambdas below run outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Falls back to the description when the title is null or blank. For example, title "" and
    // description "Hello" give the headline "Hello", and the description block below is then
    // skipped so the text is not shown twice.
    val title = if (feed.title.isNullOrBlank()) {
        feed.description
    } else {
        feed.title
    }

    // When both the title and the description are null or blank, no headline is shown.
    if (!title.isNullOrBlank()) {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.h6
                .copy(fontWeight = FontWeight.SemiBold)
        )
    }
    // The description is only shown separately when the feed has its own title.
    val description = if (feed.title.isNullOrBlank()) {
        null
    } else {
        feed.description
    }

    // Only the description opens the feed when clicked; the headline has no click handler.
    if (!description.isNullOrBlank()) {
        Text(
            modifier = Modifier
                .padding(top = getDimensionDp(R.dimen.medium_padding))
                .clickable { clickHandler.openFeed(feed, feedViewHolderPosition, recallDetailAdapterPosition) },
            text = description,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (feed.attributes.contentType == SubmissionType.NOTE) {
                10
            } else {
                4
            },
            style = MaterialTheme
                .typography
                .body2
                .copy(
                    color = colorResource(R.color.grey_50),
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.5.sp,
                ),
        )
    }

    if (feed.isTranslatable()) {
        // isTranslated holds the last isTranslated value seen from the feed, so a change can be
        // detected on a later recomposition.
        var isTranslating by remember { mutableStateOf(false) }
        var isTranslated by remember { mutableStateOf(false) }

        // Stop the loading state once the feed's translation state changes.
        if (isTranslated != feed.attributes.isTranslated) {
            isTranslating = false
            isTranslated = feed.attributes.isTranslated
        }

        // The toggle and the spinner never show together: the toggle is hidden while isTranslating
        // is true. showOriginal is true once the feed is translated, so the toggle then offers the
        // way back.
        if (!isTranslating) {
            toggleTranslation(
                showOriginal = feed.attributes.isTranslated,
                modifier = Modifier.padding(top = getDimensionDp(R.dimen.medium_padding)),
                onClick = {
                    isTranslating = true
                    clickHandler.translateFeed(feed, context, false) {
                        // The flag is set before translateFeed is called so the spinner shows at
                        // once. It is cleared either by this trailing lambda or by the sync above
                        // when the feed's flag flips.
                        isTranslating = false
                    }
                }
            )
        }

        if (isTranslating) {
            Box(
                modifier = Modifier
                    .padding(vertical = getDimensionDp(R.dimen.medium_padding))
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.Gray,
                    strokeWidth = 3.dp
                )
            }
        }
    }

    // A null or empty list shows no channel row.
    feed.attributes.solsaRelInfo?.let { solsaRelInfo ->
        if (solsaRelInfo.isNotEmpty()) {
            val channelInfo = solsaRelInfo[0]
            // Only the first entry is shown and the rest are counted. For example, 3 entries give
            // channel 0 and moreCount 2.
            val extraContentChannelsCount = solsaRelInfo.size - 1
            val paddingModifier = Modifier.padding(top = getDimensionDp(R.dimen.medium_padding))
            ChannelItem(
                channelInfo = channelInfo,
                feed = feed,
                moreCount = extraContentChannelsCount,
                clickHandler = clickHandler,
                position = feedViewHolderPosition,
                modifier = paddingModifier
            )
        }
    }

    // A missing reaction count becomes 0, which viewCountText turns into an empty string.
    AuthorHeader(
        avatarInfo = feed.attributes.sourceAvatarInfo,
        sourceImageUrl = feed.sourceImageUrl,
        publishedDate = feed.publishedAt,
        authorName = feed.sourceName,
        viewCount = feed.reactionCounts?.views ?: 0,
        showViewCount = showViewCount,
        openProfile = if (org.apache.commons.lang3.StringUtils.isNotEmpty(feed.attributes.authorId)) {
            { clickHandler.openAuthorProfile(context, feed, feedViewHolderPosition) }
        } else {
            // A null or empty authorId gives a null openProfile, which disables both the avatar
            // click and the name click in AuthorHeader.
            null
        }
    )

    Divider(
        color = colorResource(R.color.grey_5),
        modifier = Modifier.padding(top = getDimensionDp(R.dimen.medium_upper_over_padding)),
        thickness = 1.dp
    )
}

/**
 * Places the avatar, the name and the caption in one row with 8dp gaps. A null openProfile
 * disables both clickable targets.
 */
@Composable
internal fun AuthorHeader(
    avatarInfo: AvatarInfo?,
    sourceImageUrl: String?,
    publishedDate: String?,
    authorName: String?,
    viewCount: Int?,
    showViewCount: Boolean,
    openProfile: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = getDimensionDp(R.dimen.standard_padding),
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image data comes from ProfileUtils.resolveAvatar. default_avatar shows while the
        // image loads and when the resolved data is null.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ProfileUtils.resolveAvatar(LocalContext.current, avatarInfo, null, sourceImageUrl))
                .build(),
            placeholder = painterResource(R.drawable.default_avatar),
            fallback = painterResource(R.drawable.default_avatar),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(getDimensionDp(R.dimen.feed_profile_icon))
                .background(
                    if (avatarInfo != null) Color(AndroidColor.parseColor(avatarInfo.color)) else Color.LightGray,
                    CircleShape
                )
                .clickable(
                    enabled = openProfile != null,
                    onClick = remember(openProfile) { { openProfile?.invoke() } }
                )
        )

        // The date is parsed as UTC and formatted with an abbreviated month and the year. A null
        // date, or a null result from parseUtc, gives an empty string.
        val timeInfo = if (publishedDate != null) {
            DateFormatter
                .parseUtc(publishedDate)
                ?.let {
                    DateUtils.formatDateTime(
                        WeldaTraApplication.getInstance(),
                        it.time,
                        DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                    )
                }
                .orEmpty()
        } else {
            ""
        }

        Row {
            // When authorName is null, the row holds only the caption.
            authorName?.let {
                val rippleRadius = getDimensionDp(R.dimen.compose_ripple_radius)
                val clickEnabled = openProfile != null
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .composed {
                            // composed lets the interaction source be remembered inside the
                            // modifier. The unbounded ripple uses the dimension radius instead of
                            // the text bounds.
                            val indication = ripple(bounded = false, radius = rippleRadius)
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = indication,
                                enabled = clickEnabled,
                                onClick = { openProfile?.invoke() }
                            )
                        },
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            }

            // When view counts are hidden or empty, the caption is only the date. Otherwise the
            // view text, which ends with a separator, comes before the date.
            val viewCountText = if (showViewCount) viewCountText(viewCount) else ""
            Text(
                text = viewCountText + timeInfo,
                modifier = Modifier.padding(start = getDimensionDp(R.dimen.half_padding)),
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Returns an empty string for a null, zero or negative count. Otherwise it fills a plural resource
 * with the count and a scale suffix and appends a separator.
 */
@Composable
internal fun viewCountText(viewCount: Int?): String {
    var viewCountText = ""
    viewCount?.also {
        if (it > 0) {
            val count: Int
            val scale: String
            // Counts above 999 are divided by 1000 with integer truncation. For example, 1999
            // gives count 1 and scale "k", while 999 stays 999 with no scale. The plural form is
            // chosen from the truncated count.
            if (it > 999) {
                count = it / 1000
                scale = "k"
            } else {
                count = it
                scale = ""
            }
            // count is passed twice: the first selects the plural form, and the second is a format
            // argument together with scale.
            viewCountText = pluralStringResource(
                R.plurals.view_count_text, count, count, scale
            ) + " \u30fb "
        }
    }
    return viewCountText
}
