/*
 * Renders one row of a feed card: a rounded grey chip with the channel's name and, when more
 * channels exist, a trailing "more" label. Taps on either element go to the FeedCardActions
 * handler along with the feed and its position.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.feed.SolsaRelInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.cgdb.android.googleplay.R
import app.feature.getDimensionDp
import androidx.compose.ui.res.stringResource

/**
 * The position argument is passed unchanged to every handler call, and moreCount alone decides
 * whether the second label appears.
 */
@Composable
fun ChannelItem(channelInfo: SolsaRelInfo, feed: Feed, moreCount: Int, clickHandler: FeedCardActions, position: Int, modifier: Modifier = Modifier) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Row(modifier = modifier
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(getDimensionDp(R.dimen.mini_padding))
    ) {
        // The clickable modifier sits on the Surface, so the whole rounded chip is the tap target,
        // padding included.
        Surface(
            color = colorResource(id = R.color.grey_5), shape =
            RoundedCornerShape(40.dp),
            modifier = Modifier.clickable {
                clickHandler.openTopic(context, feed, channelInfo, position)
            }
        ) {
            Text(
                text = channelInfo.name,
                modifier = Modifier
                    .padding(horizontal = getDimensionDp(R.dimen.standard_padding), vertical = getDimensionDp(R.dimen.mini_padding)),
                style = MaterialTheme.typography.body1,
            )
        }
        // A moreCount of zero or below shows no label, while 3 fills more_string with 3.
        if (moreCount > 0) {
            Text(
                text = stringResource(R.string.more_string, moreCount),
                color = colorResource(R.color.blue_full_value),
                style = MaterialTheme.typography.body1,
                modifier = Modifier.clickable {
                    // One tap makes both calls, always openFeed before openMoreTopics.
                    clickHandler.openFeed(feed, position)
                    clickHandler.openMoreTopics(feed, position)
                }
            )
        }

    }

}
