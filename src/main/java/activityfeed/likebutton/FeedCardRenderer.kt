package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import app.feed.cards.CardModel
import app.photo.adapters.ArticleCard
import app.photo.adapters.ArticleCardBindings
import app.photo.adapters.ArticleTextCard
import app.photo.adapters.CarouselCard
import app.photo.adapters.ImageCard
import app.photo.adapters.OnboardingVideoCard
import com.weldatra.advodroid.api.model.feed.Feed
import unnamed.FeedCardFooter

@Composable
fun renderFeedItem(
    item: CardModel,
    clickHandler: FeedCardActions,
    onCardClicked: () -> Unit,
) {
    when (item) {
        is ImageCard -> {
            NotesCard(
                noteColor = Color(item.feed.attributes.getIntBorderColor()),
                sourceImageAlt = item.feed.attributes.sourceImageAlt,
                onClick = { onCardClicked() }
            )
        }
        is ArticleTextCard -> {
            VideoContainer(
                videoUrl = item.feed.attributes.video.url,
                previewUrl = item.description,
                id = item.feed.id,
                sourceImageAlt = item.feed.attributes.sourceImageAlt,
                sourceType = item.feed.attributes.video.source_type,
                previewImage = item.feed?.previewImage,
                isArchivedText = "archived".equals(
                    item.feed?.attributes?.publicationState
                ),
                clickHandler,
                modifier = Modifier
                    .fillMaxWidth()
                    .j()
                    .aspectRatio(1.77f),
                onClick = { onCardClicked() }
            )
        }
        is ArticleCardBindings -> {
            val feedPreviewImageUrls = item.feed.attributes.feedPreviewImageUrls ?: (item.feed.attributes.getBackgroundImageUrls()?.map { it.url })
            feedPreviewImageUrls?.let {
                if (it.size == 1) {
                    CardImageOverlay(
                        url = it[0],
                        sourceImageAlt = item.feed.attributes.sourceImageAlt,
                        onClick = { onCardClicked() }
                    )
                } else {
                    ImageCarousel(
                        images = it,
                        sourceImageAlt = item.feed.attributes.sourceImageAlt,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.77f),
                        onItemChanged = { position ->
                            item.displayPosition = position
                        },
                        onClick = { onCardClicked() }
                    )
                }
            }
        }
        else -> {
            CardImageOverlay(
                url = item.feed?.previewImage,
                sourceImageAlt = item.feed.attributes.sourceImageAlt,
                onClick = {
                    onCardClicked()
                }
            )
        }
    }
}

@Composable
fun renderCardActions(item: CardModel, clickHandler: FeedCardActions, position: Int) {
    when (item) {
        is OnboardingVideoCard -> {
            val feed = item.feed
            renderFeedCard(item, { clickHandler.openFeed(feed, position) })
        }
        is ArticleCard -> {
            val feed = item.feed
            renderFeedItem(item, clickHandler, { clickHandler.openFeed(feed, position, item.displayPosition) })
        }
        is CarouselCard -> {}
        else -> {}
    }
}

@Composable
fun renderCardBody(baseCardModel: CardModel, clickHandler: FeedCardActions, position: Int) {
    val feed = baseCardModel.feed
    val context = LocalContext.current
    val topPadding = if (position == 0 && "welcome_video".equals(feed.type, ignoreCase = true)) {
        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.medium_upper_over_padding)
    } else {
        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.zero_padding)
    }
    val shape = RoundedCornerShape(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding))

    Card(
        modifier = Modifier
            .padding(horizontal = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
            .padding(top = topPadding)
            .shadow(
                elevation = 0.25.dp,
                shape = RoundedCornerShape(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding)),
                clip = true
            ),
        shape = shape,
    ) {
        Column(
            modifier = Modifier.composed {
                FeedModifierComposable(Dp.Unspecified, 6, true, clickHandler, feed, position, baseCardModel)(this)
            }
        ) {
            Box(modifier = Modifier.l()) {
                renderCardActions(baseCardModel, clickHandler, position)
                val buttonRes: String = getLabelButtonText(feed)
                if (!buttonRes.isNullOrBlank()) {
                    val paddingStart = if (baseCardModel is ImageCard) {
                        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding)
                    } else {
                        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding)
                    }
                    val paddingEnd = if (baseCardModel is ImageCard) {
                        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding)
                    } else {
                        0.dp
                    }

                    renderLabelText(
                        buttonText = buttonRes,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = paddingStart)
                            .padding(end = paddingEnd)
                    )
                }
            }

            if (!"welcome_video".equals(feed.type, ignoreCase = true)) {
                Column(
                    modifier = Modifier.padding(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
                ) {
                    FeedItem(
                        feed = feed,
                        isBookmarked = baseCardModel.isBookmarked,
                        clickHandler = clickHandler,
                        position = position,
                        cardOptions = baseCardModel.cardOptions,
                    )
                    FeedCardFooter(
                        isCommentable = feed.commentable,
                        canShare = feed.canShare,
                        commentCount = feed.commentCount,
                        likesCount = feed.reactionCounts?.likes,
                        isLiked = feed.attributes.isLiked,
                        isBookmarked = feed.attributes.isBookmarked,
                        isSharedToSocialNetworks = feed.isSharedToSocialNetworks,
                        readOnlyPublicationState = if (!feed.isPublished) feed.attributes.publicationStateString else null,
                        publicationState = feed.attributes.publicationState,
                        isMyPostLabel = baseCardModel.isPinned,
                        onLikeClicked = { isLiked -> clickHandler.reactToFeed(isLiked, feed, position) },
                        onCommentClicked = ContextFeedIndexAction(clickHandler, context, feed, position),
                        onShareClicked = FeedIndexAction(clickHandler, feed, position),
                        onBookmarkClicked = FeedContextIndexAction(clickHandler, feed, context, position),
                        onMenuClicked = OverflowMenuAction(clickHandler, feed, context, position),
                        onMyPostBadgeClicked = FeedContextAction(clickHandler, feed, context),
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
                    )
                }
            }
        }
    }

}

@Composable
fun renderCardDefault(baseCardModel: CardModel, clickHandler: FeedCardActions, position: Int) {
    renderCardBody(baseCardModel, clickHandler, position)
}

fun getLabelButtonText(feed: Feed): String {
    return findLabelButtonText(feed)
}

// Text of the first "label" button of a published feed, or "" if there is none.
fun findLabelButtonText(feed: Feed): String {
    if (feed.isPublished && feed.attributes.buttons != null && feed.attributes.buttons.size > 0) {
        for (button in feed.attributes.buttons) {
            if ("label" == button.type) {
                return button.buttonText
            }
        }
    }
    return ""
}
