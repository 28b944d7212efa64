package feeds

import activityfeed.likebutton.AlmostDoneScreen
import activityfeed.likebutton.CardContent
import activityfeed.likebutton.DropdownCard
import activityfeed.likebutton.FeedCardActions
import activityfeed.likebutton.recommendedSection
import activityfeed.likebutton.renderCardBody
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cards.click.ArticleCardClickHandler
import app.dialog.FeedCardItem
import app.feed.cards.CardModel
import app.photo.adapters.CarouselCard
import app.photo.adapters.ChoiceQuestionCard
import app.photo.adapters.OnboardingQuestionsCard
import app.photo.adapters.TextQuestionCard

/**
 * The paged list of feed cards, each drawn by its Compose card: carousels of recommended channels, link carousels,
 * onboarding and question cards, and the content cards with their action bar.
 */
class FeedAdapter(
    private val feedCardActions: FeedCardActions,
    private val channelClickHandler: ArticleCardClickHandler
) : PagedListAdapter<CardModel, FeedAdapter.CardViewHolder>(DIFF_CALLBACK) {

    private var onLoadingListener: (() -> Unit)? = null

    /** Called when a card is bound before its page has loaded (a placeholder). */
    fun setOnLoadingListener(listener: () -> Unit) {
        onLoadingListener = listener
    }

    /** Position of the card of the feed item [feedId] in the current list, or -1 when it is not there. */
    fun findPosition(feedId: String?): Int = currentList?.indexOfFirst { it?.id == feedId } ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val composeView = ComposeView(parent.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return CardViewHolder(composeView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = getItem(position)
        if (card == null) {
            onLoadingListener?.invoke()
            holder.composeView.setContent {}
            return
        }
        holder.composeView.setContent {
            when (card) {
                is CarouselCard -> recommendedSection(card, channelClickHandler, position)
                is FeedCardItem -> CardContent(card, channelClickHandler)
                is OnboardingQuestionsCard -> AlmostDoneScreen(card, position)
                is ChoiceQuestionCard -> DropdownCard(card, position)
                is TextQuestionCard -> CardContent(card, position)
                else -> renderCardBody(card, feedCardActions, position)
            }
        }
    }

    class CardViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardModel>() {
            override fun areItemsTheSame(oldItem: CardModel, newItem: CardModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CardModel, newItem: CardModel): Boolean =
                oldItem.id == newItem.id && oldItem.feed == newItem.feed
        }
    }
}
