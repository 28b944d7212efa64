/*
 * A data-bound card model for a horizontal user list, used for the connections and following short
 * lists, with static binding adapters that set its title, show an empty state and fill its
 * RecyclerView. Assigning items notifies a binding property change, so the layout re-runs the
 * expressions that read it, and stopLoadingAnimation becomes true as soon as items is non-null.
 * The empty-state binder is built on the first loading pass and cached on the card in
 * mCommonEmptyViewBinder. Later loading passes only switch the multi-state view back to its empty
 * state.
 */
package app.feedcard

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FollowButtonBinder
import app.cards.BaseCard
import app.cards.click.ArticleCardClickHandler
import app.carousel.CarouselCardListAdapter
import app.feature.ProfileUtils
import submission.ViewUtils
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.cgdb.android.googleplay.R

class ConnectionsShortListCard( shortListType : ContentSource ) : BaseCard() {
    companion object {
        @BindingAdapter(value = ["chTitleImage", "shortListCardModel"])
        @JvmStatic
        fun initTitle(titleText: TextView, titleImage: ImageView, cardModel: ConnectionsShortListCard) {
            // The title is set only while the card is not in its empty state, so an empty card
            // keeps whatever the layout already shows.
            if (!cardModel.mShowEmptyState) {
                val context = titleImage.context
                // -1 means no icon. Source types other than CONNECTIONS and FOLLOWING keep it, so
                // the check below leaves the image view unchanged for them.
                var drawableId = -1
                when (cardModel.shortListType) {
                    ContentSource.CONNECTIONS -> {
                        drawableId = R.drawable.ic_connection
                        titleText.setText(R.string.connections)
                    }
                    ContentSource.FOLLOWING -> {
                        drawableId = R.drawable.ic_following
                        // The feature flag chooses the topics wording or the channels wording for
                        // the same FOLLOWING list.
                        titleText.setText(if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.following_topics else R.string.joined_channels)
                    }
                    else -> {}
                }

                if (drawableId > 0) {
                    titleImage.setImageDrawable(ViewUtils.tint(ContextCompat.getDrawable(context, drawableId), ContextCompat.getColor(context, R.color.shortlist_title_color)))
                }
            }
        }

        /**
         * Nothing happens unless shortlistLoading is true.
         */
        @BindingAdapter(value = ["shortlistLoading", "contentSource"])
        @JvmStatic
        fun initEmptyState(multiState: SCMultiStateView, shortlistLoading: Boolean, cardModel: ConnectionsShortListCard) {
            if (shortlistLoading) {

                // The binder is built once per card. Every later loading pass takes the else
                // branch and reuses the registered state view.
                if (cardModel.mCommonEmptyViewBinder == null) {
                    when (cardModel.shortListType) {
                        ContentSource.FOLLOWING -> {
                            // FOLLOWING uses createStateView, which also takes a promotion action
                            // string. CONNECTIONS uses createEmptyState without one.
                            cardModel.mCommonEmptyViewBinder =
                                    ProfileUtils.createStateView(
                                            multiState.context,
                                            R.drawable.channels_empty,
                                            WeldaTraApplication.getInstance().getString(if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.no_following_topics else R.string.no_following),
                                            WeldaTraApplication.getInstance().getString(if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.no_following_secondary_topics else R.string.no_following_secondary),

                                            WeldaTraApplication.getInstance().getString(R.string.no_following_promotion_action),
                                            cardModel.isCurrentUser)
                        }
                        ContentSource.CONNECTIONS -> {
                            cardModel.mCommonEmptyViewBinder =
                                    ProfileUtils.createEmptyState(
                                            multiState.context,
                                            R.drawable.empty_state_connections,
                                            WeldaTraApplication.getInstance().getString(R.string.coming_soon),
                                            WeldaTraApplication.getInstance().getString(R.string.no_connections_secondary),
                                            cardModel.isCurrentUser)
                        }
                        else -> {}
                    }
                    // The empty view is registered as state 2 and shown. For other source types
                    // the binder stays null, so the safe call passes null, and the next pass tries
                    // to build it again.
                    multiState.setStateView(cardModel.mCommonEmptyViewBinder?.root, 2, true)
                } else {
                    multiState.viewState = SCMultiStateView.VIEW_STATE_EMPTY
                }
            }
        }

        @BindingAdapter(value = ["userCcardItems", "ccardContentSource", "location", "clickHandler"])
        @JvmStatic
        fun initRecyclerView( recyclerView: RecyclerView, items: List<FollowButtonBinder>?,  shortListType: ContentSource?,  location: String?,  clickHandler: ArticleCardClickHandler?) {
            // A null or empty list leaves the RecyclerView exactly as it was.
            if (items != null && items.isNotEmpty()) {
                val context = recyclerView.getContext()
                // The adapter already attached to the view is reused across rebinds. A new
                // adapter, decoration and layout manager are made only when none is attached.
                var adapter: CarouselCardListAdapter? = recyclerView.adapter as CarouselCardListAdapter?

                if (adapter == null) {
                    adapter = CarouselCardListAdapter(location, null, true, true, shortListType, location, clickHandler )
                    val itemDecor = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
                    val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.item_divider)

                    if (dividerDrawable != null) {
                        // mutate() gives this drawable its own state, so tinting it does not
                        // recolour other users of the same divider resource.
                        ViewUtils.tint(dividerDrawable.mutate(), ContextCompat.getColor(recyclerView.getContext(), R.color.list_row_background))
                        itemDecor.setDrawable(dividerDrawable)
                        recyclerView.addItemDecoration(itemDecor)
                        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        recyclerView.adapter = adapter
                    }
                }

                // The items are handed to the adapter on every bind, whether the adapter is new or
                // reused.
                adapter.setItems2(items)
            }
        }
    }



    /**
     * Every assignment, even of the same list, calls notifyPropertyChanged, so the bound views and
     * stopLoadingAnimation are evaluated again.
     */
    var items: List<FollowButtonBinder>? = null
        set (value) {
            field = value
            notifyPropertyChanged(28)
        }

    /** Whether the card's users have arrived, so its loading animation stops. */
    val stopLoadingAnimation: Boolean
        get() = items != null

    init {
        // The constructor argument is stored in the inherited mShortLisType field.
        mShortLisType = shortListType
    }

    /**
     * Returns true for every source type except FOLLOWING, including CONNECTIONS.
     */
    fun isNotFollowing():Boolean{
        return this.shortListType!=ContentSource.FOLLOWING
    }

    override fun getCardType() = null
}
