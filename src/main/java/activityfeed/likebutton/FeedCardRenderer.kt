/*
 * Builds the Compose UI for one feed card in a list. renderCardDefault hands off to
 * renderCardBody, which draws a rounded, shadowed Card. Inside it, renderCardActions and
 * renderFeedItem pick the media by the card model's runtime type. A label from findLabelButtonText
 * may sit over the media, and unless the feed type is welcome_video, the feed text and a
 * PostActionBar follow below. The list position is passed into every FeedCardActions callback. The
 * carousel writes its current page into the model's displayPosition, which click handlers and
 * FeedItem later read.
 */
package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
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
import unnamed.PostActionBar

/**
 * Chooses the media composable by the card's runtime type. The `is` checks run in order and the
 * first match wins, so a model matching several types takes the earliest branch. Every branch
 * forwards taps to onCardClicked, and clickHandler is used only by the video branch.
 */
@Composable
fun renderFeedItem(
    item: CardModel,
    clickHandler: FeedCardActions,
    onCardClicked: () -> Unit,
) {
    when (item) {
        is ImageCard -> {
            NotesCard(
                color = Color(item.feed.attributes.getIntBorderColor()),
                cd = item.feed.attributes.sourceImageAlt,
                onCardClicked = { onCardClicked() }
            )
        }
        is ArticleTextCard -> {
            // Inline playback is turned off only when publicationState equals "archived" exactly,
            // case-sensitively; a null state gives false. aspectRatio(1.77f) sets height to width
            // divided by 1.77, so a 354dp-wide card is 200dp tall.
            VideoContainer(
                videoImageUrl = item.feed.attributes.video.url,
                videoDuration = item.feed.attributes.video.duration,
                feedId = item.feed.id,
                videoTitle = item.feed.attributes.sourceImageAlt,
                videoSourceType = item.feed.attributes.video.source_type,
                feedImageUrl = item.feed?.previewImage,
                disableInlinePlayback = "archived".equals(
                    item.feed?.attributes?.publicationState
                ),
                actionBarClickHandler = clickHandler,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(1.77f),
                onClick = { onCardClicked() }
            )
        }
        is ArticleCardBindings -> {
            // Uses feedPreviewImageUrls when it is non-null and falls back to the URLs of the
            // background images only otherwise. If both are null, the let block is skipped and no
            // media is drawn.
            val feedPreviewImageUrls = item.feed.attributes.feedPreviewImageUrls ?: (item.feed.attributes.getBackgroundImageUrls()?.map { it.url })
            feedPreviewImageUrls?.let {
                // Exactly one URL gives a static image. Any other size goes to the carousel, and
                // that includes an empty list.
                if (it.size == 1) {
                    CardImageOverlay(
                        url = it[0],
                        contentDescription = item.feed.attributes.sourceImageAlt,
                        onCardClicked = { onCardClicked() }
                    )
                } else {
                    // onImageChanged stores the visible page index in item.displayPosition. This
                    // mutable model state outlives recomposition and is read later by the
                    // open-feed click and by FeedItem.
                    ImageCarousel(
                        imageUrls = it,
                        imageContentDescription = item.feed.attributes.sourceImageAlt,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.77f),
                        onImageChanged = { position ->
                            item.displayPosition = position
                        },
                        onCardClicked = { onCardClicked() }
                    )
                }
            }
        }
        else -> {
            // Any other card type shows the single preview image.
            CardImageOverlay(
                url = item.feed?.previewImage,
                contentDescription = item.feed.attributes.sourceImageAlt,
                onCardClicked = {
                    onCardClicked()
                }
            )
        }
    }
}

/**
 * Renders the media area of a card rather than an action row. OnboardingVideoCard opens the feed
 * at its list position. ArticleCard also passes displayPosition, and CarouselCard and all other
 * types render nothing here.
 */
@Composable
fun renderCardActions(item: CardModel, clickHandler: FeedCardActions, position: Int) {
    when (item) {
        is OnboardingVideoCard -> {
            val feed = item.feed
            FeedCard(item, { clickHandler.openFeed(feed, position) })
        }
        is ArticleCard -> {
            val feed = item.feed
            // The lambda reads item.displayPosition when it is tapped, not when it is composed, so
            // it passes the latest page stored by the carousel.
            renderFeedItem(item, clickHandler, { clickHandler.openFeed(feed, position, item.displayPosition) })
        }
        is CarouselCard -> {}
        else -> {}
    }
}

/**
 * Assembles the whole card: the media with an optional label on top, then, for types other than
 * welcome_video, the text and action bar wired to clickHandler at the given position.
 */
@Composable
fun renderCardBody(baseCardModel: CardModel, clickHandler: FeedCardActions, position: Int) {
    val feed = baseCardModel.feed
    val context = LocalContext.current
    // Only the first row gets the extra top gap, and only when its type is welcome_video in any
    // letter case; every other row uses zero_padding.
    val topPadding = if (position == 0 && "welcome_video".equals(feed.type, ignoreCase = true)) {
        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.medium_upper_over_padding)
    } else {
        getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.zero_padding)
    }
    val shape = RoundedCornerShape(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding))

    // Padding comes before shadow in the modifier chain, so the shadow is drawn inside the padded
    // area. clip = true trims the content to the rounded shape.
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
                // composed defers building FeedModifierComposable until the element is composed;
                // the function it returns is then applied to the current Modifier.
                FeedModifierComposable(Dp.Unspecified, 6, true, clickHandler, feed, position, baseCardModel)(this)
            }
        ) {
            // A Box lets the label overlap the top-end corner of the media instead of stacking
            // below it.
            Box(modifier = Modifier.fillMaxWidth()) {
                renderCardActions(baseCardModel, clickHandler, position)
                val buttonRes: String = getLabelButtonText(feed)
                // findLabelButtonText returns an empty string when there is no label, so this
                // check leaves out the label entirely.
                if (!buttonRes.isNullOrBlank()) {
                    // ImageCard gets a standard top inset and a half end inset. Other types get a
                    // half top inset and no end inset.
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

                    LabelText(
                        label = buttonRes,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = paddingStart)
                            .padding(end = paddingEnd)
                    )
                }
            }

            // welcome_video cards show only their media, with no text block and no action bar.
            if (!"welcome_video".equals(feed.type, ignoreCase = true)) {
                Column(
                    modifier = Modifier.padding(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
                ) {
                    // The flags are read on each recomposition and control the view count and the
                    // like icon below.
                    val featureFlags = clickHandler.mCacheManager.featureFlagCacheManager
                    FeedItem(
                        feed = feed,
                        showViewCount = featureFlags.isFeedCardViewsEnabled,
                        clickHandler = clickHandler,
                        feedViewHolderPosition = position,
                        recallDetailAdapterPosition = baseCardModel.displayPosition,
                    )
                    // infoText shows the publication state string only for unpublished feeds. Each
                    // action object captures clickHandler, the feed and the position, and the like
                    // callback passes the new liked state on to reactToFeed.
                    PostActionBar(
                        showComments = feed.commentable,
                        showShare = feed.canShare,
                        commentCount = feed.commentCount,
                        likeCount = feed.reactionCounts?.likes,
                        liked = feed.attributes.isLiked,
                        bookmarked = feed.attributes.isBookmarked,
                        shareHighlighted = feed.isSharedToSocialNetworks,
                        infoText = if (!feed.isPublished) feed.attributes.publicationStateString else null,
                        status = feed.attributes.publicationState,
                        likeEnabled = featureFlags.isNewFoundationThumbIconEnabled(),
                        onLikeClicked = { isLiked -> clickHandler.reactToFeed(isLiked, feed, position) },
                        onCommentClick = ContextFeedIndexAction(clickHandler, context, feed, position),
                        onBookmarkClicked = FeedIndexAction(clickHandler, feed, position),
                        onShareClicked = FeedContextIndexAction(clickHandler, feed, context, position),
                        onMoreOptionsClicked = OverflowMenuAction(clickHandler, feed, context, position),
                        onLikeCountClicked = FeedContextAction(clickHandler, feed, context),
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
                    )
                }
            }
        }
    }

}

/**
 * Renders the card body without changes.
 */
@Composable
fun renderCardDefault(baseCardModel: CardModel, clickHandler: FeedCardActions, position: Int) {
    renderCardBody(baseCardModel, clickHandler, position)
}

/**
 * Passes the call straight to findLabelButtonText.
 */
fun getLabelButtonText(feed: Feed): String {
    return findLabelButtonText(feed)
}

// Text of the first "label" button of a published feed, or "" if there is none.
fun findLabelButtonText(feed: Feed): String {
    // An unpublished feed, a null button list or an empty button list all give "". Among the
    // buttons, only the first with type "label" counts, and later ones are ignored.
    if (feed.isPublished && feed.attributes.buttons != null && feed.attributes.buttons.size > 0) {
        for (button in feed.attributes.buttons) {
            if ("label" == button.type) {
                return button.buttonText
            }
        }
    }
    return ""
}
