/*
 * Draws a feed card with a bold header and an optional "view all" link above a horizontally
 * scrolling row of image tiles, followed by a scroll indicator. CardContent reads the card's
 * config, remembers one LazyListState, and hands it to LinkItemsRow, so the row and its indicator
 * follow the same scroll position. A tap on a tile bubbles up through two callbacks as the tile's
 * action button and list index. CardContent then forwards it, with the context and the card's
 * analytics map, to ArticleCardClickHandler. A tap on the header link goes to the same handler's
 * onViewAllClick.
 */
package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.cgdb.android.googleplay.R
import app.cards.click.ArticleCardClickHandler
import app.dialog.SCTLCItemDataModel
import app.dialog.FeedCardItem
import app.ui.appClickable
import app.feature.dimenResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.painter.ColorPainter
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Lays out one tile per entry in linkItems, in list order. The caller owns the scroll state, so
 * the caller's state also drives the indicator drawn under the row.
 */
@Composable
internal fun LinkItemsRow(
    linkItems: List<SCTLCItemDataModel>,
    state: LazyListState,
    onItemClick: (item: ApiButtonModel?, position: Int) -> Unit
) {
    // The top padding uses the smaller mini padding, while the sides use half padding. No bottom
    // padding is given, so the indicator sits directly below the tiles.
    val miniPadding = dimenResource(R.dimen.mini_padding)
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(
            start = dimenResource(R.dimen.half_padding),
            top = miniPadding,
            end = dimenResource(R.dimen.half_padding)
        )
    ) {
        // index is the zero-based position in linkItems, not a stable id. The second tile, for
        // example, reports position 1 even if the list is later reordered.
        itemsIndexed(items = linkItems) { index, item ->
            TlcItemCard(tlcItem = item) {
                // actionButton is nullable, so a tile without one still sends its click, just with
                // a null item.
                onItemClick(item.actionButton, index)
            }
        }
    }
    val indicatorColors = DropdownDefaults.greyColors()
    // The indicator is placed after the LazyRow in the caller's layout, not inside it. It reads
    // the same state object, so it only tracks the row when both share that state.
    LazyListScrollIndicator(state, Modifier.fillMaxWidth(), colors = indicatorColors)
}

/**
 * Shows one square image at the tlc_icon_size dimension, with an optional title under it that is
 * limited to the same width.
 */
@Composable
fun TlcItemCard(tlcItem: SCTLCItemDataModel, onItemClick: () -> Unit) {
    val context = LocalContext.current
    // The converted value is not used.
    with(LocalDensity.current) { 6.dp.toPx() }
    Column(
        modifier = Modifier
            .appClickable(
                indication = ripple(bounded = true),
                onClick = remember(onItemClick) { { onItemClick() } }
            )
            .padding(
                start = dimenResource(R.dimen.half_padding),
                end = dimenResource(R.dimen.half_padding)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The article_card_overlay colour stands in while the image loads. Corners are clipped to
        // mini_half_padding, and Crop fills the square without stretching the image.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(tlcItem.imageUrl)
                .placeholder(R.color.article_card_overlay)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(dimenResource(R.dimen.tlc_icon_size), dimenResource(R.dimen.tlc_icon_size))
                .clip(RoundedCornerShape(dimenResource(R.dimen.mini_half_padding))),
            placeholder = ColorPainter(colorResource(R.color.article_card_overlay)),
            contentScale = ContentScale.Crop
        )
        // A null title leaves only the image, and the column grows no taller. Long titles wrap to
        // two lines and are then cut off with an ellipsis.
        tlcItem.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .width(dimenResource(R.dimen.tlc_icon_size)),
                color = Color(ContextCompat.getColor(context, R.color.grey_90)),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * Renders nothing beyond the header when config or its dataList is null.
 */
@Composable
fun CardContent(
    cardDataModel: FeedCardItem,
    cardClickHandler: ArticleCardClickHandler,
) {
    val context = LocalContext.current
    // Remembered here rather than inside LinkItemsRow, so the row and indicator read one shared
    // instance.
    val lazyListState = rememberLazyListState()
    // The link is shown only when config exists and carries a buttonAction. The header title is
    // drawn either way.
    val showHeader = cardDataModel.config?.buttonAction != null
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.grey_1))
            .fillMaxWidth()
    ) {
        TlcHeader(showHeader) {
            cardClickHandler.onViewAllClick(
                context,
                cardDataModel.getFeed(),
                cardDataModel.analyticsMap,
                cardDataModel.sourceId
            )
        }
        // dataList is passed as is, so an empty list still draws the header and an empty row with
        // its indicator.
        cardDataModel.config?.dataList?.let { buttonItems ->
            LinkItemsRow(
                linkItems = buttonItems,
                state = lazyListState
            ) { item, position ->
                cardClickHandler.onButtonClick(
                    context,
                    item,
                    position,
                    cardDataModel.analyticsMap
                )
            }
        }
    }
}

/**
 * The title is always drawn. showHeader only controls the "view all" link on the far side, which
 * SpaceBetween pushes to the opposite edge.
 */
@Composable
fun TlcHeader(showHeader: Boolean, onViewAll: (() -> Unit)?) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimenResource(R.dimen.standard_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.tlc_list_title),
            color = Color(ContextCompat.getColor(context, R.color.grey_90)),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        if (showHeader) {
            Row(
                modifier = Modifier.appClickable(
                    indication = ripple(bounded = true),
                    onClick = remember(onViewAll) { { onViewAll?.invoke() } }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.view_all),
                    color = Color(ContextCompat.getColor(context, R.color.grey_90)),
                    style = MaterialTheme.typography.button
                )
                Icon(
                    painterResource(R.drawable.ic_arrow_right), contentDescription = null,
                    modifier = Modifier
                        .size(dimenResource(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = Color(ContextCompat.getColor(context, R.color.grey_90)),
                )
            }
        }
    }
}
