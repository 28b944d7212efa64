package activityfeed.likebutton

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cards.click.ArticleCardClickHandler
import app.binding.FollowButtonBinder

/**
 * Content of one promoted channel card in a lazy list.
 */
class ItemsListContent(
    private val promotedChannelItems: List<FollowButtonBinder>,
    private val showDivider: Boolean,
    // change flags of the enclosing composable call
    private val changed: Int,
    private val handler: ArticleCardClickHandler?,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        promotedChannelItems[index].let {
            promotedChannelItem(it,
                showDivider, {
                    handler?.onChannelClick(context, it)
                }, { handler?.onChannelFollowClick(it) })
        }
    }
}
