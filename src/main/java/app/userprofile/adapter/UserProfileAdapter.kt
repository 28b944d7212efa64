package app.userprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.binding.FollowButtonBinder
import app.cards.BaseCard
import app.cards.click.ArticleCardClickHandler
import app.databinding.ItemSectionBinding
import app.databinding.ShortListBinding
import app.databinding.ShortListCardBinding2
import app.feedcard.ConnectionsShortListCard
import app.feedcard.GroupCard
import app.feedcard.ShortListCard
import app.feedcard.ShortListItem
import app.profile.UserProfileActions
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.cgdb.android.googleplay.R
import holder.DataBindingViewHolder

/**
 * The cards of a profile below its header: the profile groups (`user_profile_group_info_shortlist_card`), the
 * member's posts (`user_profile_shortlist_card`) and the related users (`user_profile_carousel_card`); a hidden
 * profile shows only the private-profile card.
 */
class UserProfileAdapter(
    private val userId: String,
    private val clickHandler: ArticleCardClickHandler?,
    private val activity: FragmentActivity?,
    private val actions: UserProfileActions?
) : RecyclerView.Adapter<DataBindingViewHolder<ViewDataBinding>>() {

    private val items = mutableListOf<BaseCard>()

    /** The cards shown, in order. */
    val allItems: List<BaseCard>
        get() = items

    /** Appends a card. */
    fun addItem(card: BaseCard) {
        items.add(card)
        notifyItemInserted(items.size - 1)
    }

    /** Inserts a card at [index] (clamped to the end). */
    fun insertItem(index: Int, card: BaseCard) {
        val position = index.coerceIn(0, items.size)
        items.add(position, card)
        notifyItemInserted(position)
    }

    /** Removes [card]. */
    fun removeItem(card: BaseCard) {
        removeAll { it === card }
    }

    /** Replaces the card at [index]. */
    fun replaceItem(index: Int, card: BaseCard) {
        if (index !in items.indices) {
            return
        }
        items[index] = card
        notifyItemChanged(index)
    }

    /** Shows the member's posts in the posts card, adding the card the first time. */
    fun setPosts(posts: List<ShortListItem>) {
        val card = items.filterIsInstance<ShortListCard>().firstOrNull { it.shortListType == ContentSource.PUBLISHED }
            ?: ShortListCard(ContentSource.PUBLISHED, clickHandler, userId, Analytics.getSourceLocation(userId))
                .also { addItem(it) }
        card.shortListCards = posts
        notifyItemChanged(items.indexOf(card))
    }

    /** Shows the users related to [profileId] in the connections card, adding the card the first time. */
    fun setRelatedUsers(users: List<FollowButtonBinder?>, profileId: String) {
        val card = items.filterIsInstance<ConnectionsShortListCard>().firstOrNull()
            ?: ConnectionsShortListCard(ContentSource.CONNECTIONS).also { addItem(it) }
        card.mProfileId = profileId
        card.items = users.filterNotNull()
        notifyItemChanged(items.indexOf(card))
    }

    /** Removes the related users card. */
    fun clearRelated() {
        removeAll { it is ConnectionsShortListCard }
    }

    /** Removes the posts card. */
    fun clearTeam() {
        removeAll { it is ShortListCard && it.shortListType == ContentSource.PUBLISHED }
    }

    /** Replaces every card with the private-profile card. */
    fun showHiddenProfile() {
        items.clear()
        items.add(ShortListCard(ContentSource.PRIVATE_PROFILE, clickHandler, userId, Analytics.getSourceLocation(userId)))
        notifyDataSetChanged()
    }

    private fun removeAll(predicate: (BaseCard) -> Boolean) {
        for (index in items.indices.reversed()) {
            if (predicate(items[index])) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is GroupCard -> R.layout.user_profile_group_info_shortlist_card
        is ConnectionsShortListCard -> R.layout.user_profile_carousel_card
        else -> R.layout.user_profile_shortlist_card
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = activity
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        when (val card = items[position]) {
            is GroupCard -> (binding as ItemSectionBinding).apply {
                setItemViewModel(card)
                setFooterViewModel(actions)
            }
            is ConnectionsShortListCard -> (binding as ShortListBinding).apply {
                setViewModel(card)
                setItem(clickHandler)
                setPresenter(actions)
            }
            is ShortListCard -> (binding as ShortListCardBinding2).apply {
                setItem(card)
                setPresenter(actions)
            }
        }
        binding.executePendingBindings()
    }
}
