/*
 * Renders a header row and a horizontally scrolling carousel of recommended channels or topics.
 * recommendedSection picks the header title and "see all" text from whether the card is a topic
 * carousel, and sends header taps to the handler's view-all callback. It then hands the card's
 * binders to promotedChannelRow, which builds one promotedChannelItem per binder and sends each
 * item tap to onChannelClick. Each item shows a cover image, a title, a follower count and a
 * FollowButton that shares one follower-count state with the count text. Every handler call uses a
 * safe call, so with a null handler taps do nothing.
 */
package activityfeed.likebutton

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldatra.cgdb.android.googleplay.R
import app.binding.FollowButtonBinder
import app.cards.click.ArticleCardClickHandler
import app.feature.dimenResource
import app.photo.adapters.CarouselCard
import app.ui.appClickable
import androidx.compose.ui.graphics.painter.ColorPainter

/**
 * Draws a header with the title on the left. The tappable link row exists only when subtitle is
 * non-null, so a null subtitle shows the title alone and onTap is never attached. A null onTap
 * with a non-null subtitle still gives a ripple but runs nothing.
 */
@Composable
fun sectionCard(
    cardTitle: String,
    subtitle: String?,
    onTap: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimenResource(R.dimen.standard_padding),
                vertical = dimenResource(R.dimen.standard_padding)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = cardTitle,
            color = Color(ContextCompat.getColor(LocalContext.current, R.color.grey_90)),
            fontSize = MaterialTheme.typography.h6.fontSize,
            fontWeight = FontWeight.Medium
        )
        // The title is measured first in the outer Row, so fillMaxWidth(1f) here fills only the
        // width the title leaves, and the link sits flush right.
        subtitle?.let { subtext ->
            // tappable "see all" link with a trailing arrow
            Row(
                modifier = Modifier
                    .appClickable(
                        indication = ripple(bounded = true),
                        onClick = { onTap?.invoke() }
                    )
                    .fillMaxWidth(1f)
                    .padding(start = dimenResource(R.dimen.half_padding)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f) the text gets whatever the fixed-size arrow leaves. A long
                // subtitle is cut to one line with an ellipsis instead of pushing the arrow out.
                Text(
                    text = subtext,
                    modifier = Modifier.weight(1f),
                    color = Color(ContextCompat.getColor(LocalContext.current, R.color.grey_90)),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(dimenResource(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = Color(ContextCompat.getColor(LocalContext.current, R.color.grey_90))
                )
            }
        }
    }
}

/**
 * position is converted to a String only for onViewAllFeedClick. isTopicCarousel() drives the
 * title, the link text and the follow-button enabled flag, so all three change together.
 */
@Composable
fun recommendedSection(cardDataModel: CarouselCard, handler: ArticleCardClickHandler?, position: Int) {
    // Read during composition because the click lambda runs later, outside composition, where
    // LocalContext.current cannot be read.
    val ctx = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth()) {
        val cardTitle = if (cardDataModel.isTopicCarousel()) {
            stringResource(R.string.recommended_topics)
        } else {
            stringResource(R.string.recommended_channels)
        }
        val subtitle = if (cardDataModel.isTopicCarousel()) {
            stringResource(R.string.all_topics)
        } else {
            stringResource(R.string.all_channels)
        }

        // Both subtitle strings are non-null, so this header always shows the "see all" link.
        sectionCard(cardTitle, subtitle, {
            handler?.onViewAllFeedClick(ctx, cardDataModel.getCardType(), position.toString())
        })

        // The topic flag is passed on as isTopics, which the item uses as FollowButton's enabled
        // value.
        promotedChannelRow(cardDataModel.getChannels(), cardDataModel.isTopicCarousel(), handler)
    }
}
/**
 * A null list draws nothing. An empty list still builds an empty LazyRow with its padding.
 */
@Composable
fun promotedChannelRow(
    channels: List<FollowButtonBinder>?,
    isTopics: Boolean,
    handler: ArticleCardClickHandler?
) {
    val ctx = LocalContext.current
    channels?.let {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(dimenResource(R.dimen.medium_upper_over_padding))
        ) {
            // Items carry no key, so they are tracked by index. Each one gets a null onFollow, so
            // FollowButton receives no click callback from this row.
            items(channels) { channel ->
                promotedChannelItem(channel, isTopics, { handler?.onChannelClick(ctx, channel) }, null)
            }
        }
    }
}

@Composable
fun promotedChannelItem(
    item: FollowButtonBinder,
    isTopics: Boolean,
    onTap: (() -> Unit)?,
    onFollow: (() -> Unit)?
) {
    val ctx = LocalContext.current
    Surface(
        modifier = Modifier.padding(horizontal = dimenResource(R.dimen.mini_padding)),
        shape = RoundedCornerShape(dimenResource(R.dimen.half_padding)),
        elevation = 0.dp
    ) {
        // The whole column, including the image and the follow button area, takes the tap. The
        // image is square because the width dimen is used for both sides, and it is cropped to
        // fill that square. While the image loads it shows the overlay color, and if the load
        // fails it shows the binder's background color.
        Column(
            modifier = Modifier
                .appClickable(onClick = { onTap?.invoke() })
                .padding(bottom = dimenResource(R.dimen.standard_padding))
                .fillMaxWidth()
        ) {
            // channel cover art
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(item.getFeed()?.getBackgroundImageUrl())
                    .placeholder(R.color.article_card_overlay)
                    .error(ColorDrawable(item.getBackgroundColor()))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = dimenResource(R.dimen.promoted_channel_list_item_width),
                        height = dimenResource(R.dimen.promoted_channel_list_item_width)
                    ),
                placeholder = ColorPainter(colorResource(R.color.article_card_overlay)),
                contentScale = ContentScale.Crop
            )
            // A null title falls back to an empty string, so the Text still takes its slot and the
            // layout keeps its height.
            val shortTitle = item.getTitle() ?: ""

            Text(
                text = shortTitle,
                modifier = Modifier
                    .width(dimenResource(R.dimen.promoted_channel_list_item_width))
                    .padding(horizontal = dimenResource(R.dimen.standard_padding))
                    .padding(top = dimenResource(R.dimen.standard_padding)),
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Keyed on the binder's count, so a new count from the binder replaces the state. For
            // example, 120 becomes a fresh state of 121 when the binder reports 121. Between such
            // changes the state keeps its value across recompositions. The same MutableState goes
            // to FollowButton as joinedValue, so any value written there is what the count Text
            // shows on the next recomposition.
            val channelFollowers = remember(item.getFollowerCount()) { mutableStateOf(item.getFollowerCount()) }
            Row(
                modifier = Modifier
                    .padding(horizontal = dimenResource(R.dimen.standard_padding))
                    .padding(bottom = dimenResource(R.dimen.half_padding)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_outline_group),
                    contentDescription = null,
                    modifier = Modifier.size(dimenResource(R.dimen.caption_icon_size)),
                    tint = Color(ContextCompat.getColor(ctx, R.color.grey_60))
                )
                Text(
                    text = channelFollowers.value.toString(),
                    modifier = Modifier.padding(dimenResource(R.dimen.mini_padding)),
                    fontSize = MaterialTheme.typography.caption.fontSize,
                    fontWeight = FontWeight.Light
                )
            }
            // Zero top and bottom padding keeps the button at exactly feed_card_button_height.
            // enabled follows isTopics, so in a channel carousel it receives false. Here onClick
            // is whatever onFollow the caller passed, and that is null from promotedChannelRow.
            FollowButton(
                buttonModifier = Modifier
                    .width(dimenResource(R.dimen.promoted_channel_list_item_width))
                    .height(dimenResource(R.dimen.feed_card_button_height))
                    .padding(
                        start = dimenResource(R.dimen.standard_padding),
                        top = 0.dp,
                        end = dimenResource(R.dimen.standard_padding),
                        bottom = 0.dp
                    ),
                joinedValue = channelFollowers,
                following = item.isFollowing(),
                enabled = isTopics,
                onClick = onFollow
            )
        }
    }
}
