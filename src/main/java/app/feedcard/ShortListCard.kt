/*
 * A data-bound profile short-list card for bookmarks, recent activity, posts, drafts and similar
 * lists, which holds the full list of items but shows at most three of them. Assigning
 * shortListCards sets feedItemCount, which notifies bindings, and refills mShortlistCardModels, an
 * observable list cut to the first DEFAULT_AMOUNT_SHOWED_ITEMS entries. The setEntries adapter
 * inflates one short_list_row per entry into the dataList container through the card's bindLayout.
 * It also registers a ShortListRowListener that copies later inserts, removals, moves and changes
 * onto the child views. That listener is tracked on the container with ListenerUtil, so a rebind
 * with a different list moves the callback from the old list to the new one. The other static
 * helpers pick the title, icon, see-all visibility and a cached empty state for each content
 * source.
 */
package app.feedcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ListenerUtil
import app.cards.BaseCard
import app.cards.click.ArticleCardClickHandler
import app.feature.DateFormatter
import app.feature.ProfileUtils
import logging.Logger
import submission.ViewUtils
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.cgdb.android.googleplay.R

open class ShortListCard (
        shortListType: ContentSource,
        private val buttonHandler: ArticleCardClickHandler?,
        profileId: String?,
        private val location: String?
) : BaseCard() {



    companion object {

        const val HEADER_TAG = "SHORT_LIST_CARD_HEADER"
        /**
         * The cap used both for trimming mShortlistCardModels and for deciding whether "see all"
         * stays visible.
         */
        const val DEFAULT_AMOUNT_SHOWED_ITEMS = 3

        // Publication date of a published item, preceded by a bullet when there is text before it
        fun getPublishedDateText(feedItem: Feed, precedingText: String?): String {
            // An empty result is returned when the item has no attributes or its state is anything
            // other than "published".
            var text = ""
            if (feedItem.attributes != null) {
                val publicationState = feedItem.attributes.publicationState
                if ("published".contentEquals(publicationState)) {
                    // For example, precedingText "2 topics" gives " • " followed by the relative
                    // date, while null or blank text gives the date alone.
                    val prefix = if (!precedingText.isNullOrBlank()) " \u2022 " else ""
                    text = "$prefix${DateFormatter.formatRelative(WeldaTraApplication.getInstance(), feedItem.publishedAt)}"
                }
            }
            return text
        }

        /**
         * With one named relation the result is that name. With three relations it is the
         * n_topics_title or n_channels_title plural filled with 3. With no relations, or one
         * relation without a name, it is "".
         */
        fun getChannelsText(feedItem: Feed): String {
            val channelsInfo = feedItem.attributes.solsaRelInfo
            return if (channelsInfo.size == 1 && channelsInfo[0].name != null) {
                channelsInfo[0].name
            } else if (channelsInfo.size > 1) {
                WeldaTraApplication.getInstance().resources
                        .getString(if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.n_topics_title else R.string.n_channels_title, channelsInfo.size)
            } else {
                ""
            }
        }

        @JvmStatic
        fun initSeeAllState(seeAll: TextView, cardModel: ShortListCard?, amount: Int) {
            // INVISIBLE rather than GONE keeps the link's space in the layout when the amount is
            // zero.
            if (amount > 0) {
                seeAll.visibility = View.VISIBLE
            } else {
                seeAll.visibility = View.INVISIBLE
            }
        }

        @Suppress("UNCHECKED_CAST")
        @BindingAdapter(value = ["entries", "contentSource"])
        @JvmStatic
        fun <ShortListCardDataModel> setEntries(
                multiState: ViewGroup,
                oldEntries: List<ShortListCardDataModel>?,
                oldCardModel: ShortListCard?,
                newEntries: List<ShortListCardDataModel>?,
                newCardModel: ShortListCard
        ) {


            // A non-null empty list returns at once and leaves the view state and any existing
            // rows untouched. A null list goes on and clears the rows.
            if (newEntries != null && newEntries.isEmpty()) {
                return
            }

            val viewGroup = multiState.findViewById<View>(R.id.dataList) as ViewGroup
            (multiState as SCMultiStateView).viewState = SCMultiStateView.VIEW_STATE_CONTENT

            // At most one row listener per container is kept under the entryListener tag, so it
            // survives rebinds and can be detached later.
            var listener: ShortListRowListener? = ListenerUtil.getListener(viewGroup, R.id.entryListener)

            // When the bound list instance changes, the old observable list drops the callback so
            // it stops editing this container.
            if (newEntries !== oldEntries && listener != null && oldEntries is ObservableList<*>) {
                (oldEntries as ObservableList<Any?>).removeOnListChangedCallback(
                        listener as ObservableList.OnListChangedCallback<ObservableList<Any?>>)
            }
            if (newEntries == null) {
                viewGroup.removeAllViews()
            } else {
                if (newEntries is ObservableList<*>) {
                    if (listener == null) {
                        // The listener is created with the card from the first bind. A reused
                        // listener keeps that card and only has its layout id reset.
                        listener = ShortListRowListener(viewGroup, R.layout.short_list_row, newCardModel)
                        ListenerUtil.trackListener(viewGroup, listener, R.id.entryListener)
                    }else{
                        listener.layoutId = R.layout.short_list_row
                    }
                    // The callback is added only for a new list instance, which avoids registering
                    // it twice on the same list.
                    if (newEntries !== oldEntries) {
                        (newEntries as ObservableList<Any?>).addOnListChangedCallback(
                                listener as ObservableList.OnListChangedCallback<ObservableList<Any?>>)
                    }
                }
                // All rows are rebuilt on every bind, for plain lists as well as observable ones.
                newCardModel.resetViews(viewGroup, R.layout.short_list_row, newEntries)
            }


        }

        @BindingAdapter(value = ["shortlistLoading", "contentSource"])
        @JvmStatic
        fun shortListEmptyState(multiState: SCMultiStateView, shortlistLoading: Boolean, cardModel: ShortListCard) {
            // Nothing happens unless shortlistLoading is true.
            if (shortlistLoading) {
                val context = multiState.context

                // The binder is built once per card. Later passes only switch the view to the
                // empty state, and only if a view for state 2 was registered.
                if (cardModel.mCommonEmptyViewBinder == null) {
                    when (cardModel.shortListType) {
                        ContentSource.BOOKMARK -> cardModel.mCommonEmptyViewBinder = ProfileUtils.createEmptyState( context, R.drawable.empty_state_bookmark, context.getString(R.string.no_bookmarks), context.getString(R.string.no_bookmarks_secondary), cardModel.isCurrentUser )
                        ContentSource.RECENT -> cardModel.mCommonEmptyViewBinder = ProfileUtils.createEmptyState(context, R.drawable.empty_state_recent_activity, context.getString(R.string.no_recent_activity), context.getString(R.string.no_recent_activity_secondary), cardModel.isCurrentUser )
                        ContentSource.PUBLISHED -> cardModel.mCommonEmptyViewBinder = ProfileUtils.createEmptyState(context, R.drawable.empty_state_recent_activity, context.getString(R.string.no_your_posts), context.getString(R.string.no_your_posts_secondary), cardModel.isCurrentUser )
                        // The private profile state has no secondary text.
                        ContentSource.PRIVATE_PROFILE -> cardModel.mCommonEmptyViewBinder = ProfileUtils.createEmptyState(context, R.drawable.profile_lock, context.getString(R.string.account_private), "", cardModel.isCurrentUser )
                        else -> {}
                    }
                    // The view is registered as state 2 only when a binder was built. Other source
                    // types register nothing here.
                    cardModel.mCommonEmptyViewBinder?.let { multiState.setStateView(it.root, 2, true) }
                } else {
                    if (multiState.getViewForState(2) != null) {
                        multiState.viewState = SCMultiStateView.VIEW_STATE_EMPTY
                    }
                }

            }

        }

        @JvmStatic
        fun shortlistTitleInit( titleText: TextView, seeAllText: TextView,  titleImage: ImageView, cardModel: ShortListCard) {
            // shortlist cards show only three activities per each shortlist type, so the see all text is hidden when there are no more
            if( cardModel.shortListCards != null  ) {
                // Example: 3 items, or a null list, hides "see all" with GONE. 5 items leave the
                // link as it was, because this method never makes it visible.
                if ( cardModel.shortListCards!!.size <= DEFAULT_AMOUNT_SHOWED_ITEMS ) {
                    seeAllText.visibility = View.GONE
                }
            } else {
                seeAllText.visibility = View.GONE
            }



            val context = titleImage.context
            var drawableId = -1
            var titleId = -1
            // 0 means the default shortlist_title_color tint. Only BOOKMARK overrides it, with
            // black_70_fade.
            var colorId = 0
            when (cardModel.shortListType){

                ContentSource.BOOKMARK -> {
                    drawableId = R.drawable.ic_bookmark_fill
                    titleId = R.string.recent_bookmarks
                    colorId = R.color.black_70_fade
                }

                ContentSource.RECENT -> {
                    drawableId = R.drawable.ic_recent
                    titleId = R.string.recent_activity
                }
                ContentSource.PUBLISHED -> {
                    drawableId = R.drawable.ic_send
                    titleId = R.string.your_posts
                }
                ContentSource.PENDING -> {
                    drawableId = R.drawable.ic_hourglass_empty
                    titleId = R.string.in_review
                }
                ContentSource.ARCHIVED -> {
                    drawableId = R.drawable.ic_archived
                    titleId = R.string.archived
                }
                ContentSource.SCHEDULED -> {
                    drawableId = R.drawable.ic_calendar
                    titleId = R.string.scheduled
                }
                ContentSource.DRAFT, ContentSource.DRAFT_IN_PROGRESS -> {
                    titleId=R.string.drafts
                    drawableId=R.drawable.ic_edit
                }
                else -> {}

            }

            // Unknown source types clear the icon and title, so a recycled view does not keep
            // values from an earlier card.
            if ( drawableId > 0) {
                titleImage.setImageDrawable(ViewUtils.tint(ContextCompat.getDrawable(context, drawableId), ContextCompat.getColor(context, if ( colorId == 0 ) R.color.shortlist_title_color else colorId)))
            } else {
                titleImage.setImageDrawable(null)
            }

            if ( titleId > 0 ) {
                titleText.setText(titleId)
            } else {
                titleText.setText("")
            }
        }

    }



    var shortListCards: List<ShortListItem>? = null
        set(value) {
            field = value
            // Example: a list of 7 gives a feedItemCount of 7 while only 3 items are copied into
            // mShortlistCardModels. A null list gives 0.
            feedItemCount = if ( value == null ) 0 else value.size
            updateShortListCardModels(value)

        }
    /**
     * Exposed as a plain field, so Java and binding code read the observable list directly.
     * Observers see each clear and add made on it.
     */
    @JvmField
    val mShortlistCardModels = ObservableArrayList<ShortListItem>()

    /**
     * Each assignment calls notifyPropertyChanged, even when the value is unchanged.
     */
    var feedItemCount = 0
        set(value) {
            field = value
            notifyPropertyChanged(72)
        }

    init {
        mShortLisType = shortListType
        // The constructor arguments are stored in the inherited mShortLisType and mProfileId
        // fields.
        mProfileId = profileId
    }

    override fun getCardType(): String? = null

    // Rebuilds every child of the group from the given entries
    private fun resetViews(group: ViewGroup, layoutId: Int, newEntries: List<*>?) {

        // The group is always emptied first. With a layout id of 0 it stays empty.
        group.removeAllViews()
        if (layoutId == 0) {
            return
        }
        val inflater = group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (newEntries != null) {

            // Each entry's index is passed as its position, so rows are numbered 0, 1, 2 and so on
            // in list order.
            newEntries.forEachIndexed { index, data ->

                val binding = bindLayout(inflater, group, layoutId, data, index)
                group.addView(binding.root)

            }
        }
    }
    // Keeps at most the first three items for display on the card
    private fun updateShortListCardModels(shortListCards : List<ShortListItem>?){
        // Clearing and then re-adding fires list-change callbacks on the observable list, so a row
        // listener attached to it rebuilds the matching views.
        mShortlistCardModels.clear()
        if(shortListCards != null && shortListCards.isNotEmpty()){
            val listSize = shortListCards.size
            // Example: 5 items copy indices 0 to 2, and 2 items copy both.
            for(index in 0 until listSize.coerceAtMost(DEFAULT_AMOUNT_SHOWED_ITEMS)){
                mShortlistCardModels.add(shortListCards[index])
            }
        }

    }


    /**
     * Inflates without attaching to the parent, so each caller adds the root itself at the index
     * it needs.
     */
    fun bindLayout(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int, data: Any?, position: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        // setVariable returns false when the layout declares no variable with that id, and the
        // layout's resource name is then logged.
        if (!binding.setVariable(48, data)) {
            Logger.log("There is no variable 'data' in layout %s",
                    parent.resources.getResourceEntryName(layoutId))
        }
        // The click handler and the position are set without checking the result, so layouts that
        // lack them are left alone.
        binding.setVariable(24, buttonHandler)
        binding.setVariable(131, position)

        return binding
    }

    /**
     * Re-applies the three-item cut from the current shortListCards. When that list is null only
     * feedItemCount is reset, and mShortlistCardModels is left as it was.
     */
    fun initializeShortListCardData(){
        if(shortListCards != null){
            mShortlistCardModels.clear()
            updateShortListCardModels(shortListCards)
        }else{
            feedItemCount = 0
        }
    }



    /**
     * Keeps mTarget's children in step with an observable list index for index. It assumes the
     * container holds exactly one child per list item.
     */
    class ShortListRowListener(


            private val mTarget: ViewGroup,
            var layoutId: Int,
            val cardModel: ShortListCard?

    ) : ObservableList.OnListChangedCallback<ObservableList<*>>() {
        /**
         * Any general change rebuilds every row. With a null cardModel nothing is rebuilt.
         */
        override fun onChanged(observableList: ObservableList<*>) {
            cardModel?.resetViews(mTarget, layoutId, observableList)
        }

        override fun onItemRangeRemoved(observableList : ObservableList<*>, positionStart : Int, itemCount : Int) {
            if(layoutId == 0) {
                return
            }

            for (i in 0 until itemCount) {
                // Removing at positionStart each time works because later children shift down. For
                // example, start 1 and count 2 removes the children at 1 and 2.
                mTarget.removeViewAt(positionStart)
            }
        }
        override fun onItemRangeMoved(observableList: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (layoutId == 0) {
                return
            }
            for (i in 0 until itemCount) {
                val view = mTarget.getChildAt(fromPosition)
                mTarget.removeViewAt(fromPosition)
                // Moving forward reinserts at toPosition each time. Moving backward inserts at
                // toPosition + i, so the block keeps its order. For example, from 0 to 2 with
                // count 1 removes child 0 and re-adds it at index 2.
                mTarget.addView(view, if (fromPosition > toPosition) (toPosition + i) else toPosition)
            }
        }
        override fun onItemRangeInserted(observableList: ObservableList<*>, positionStart: Int, itemCount: Int) {
            if (layoutId == 0) {
                return
            }
            val inflater = mTarget.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Rows are bound from the last inserted index down to the first and each is added at
            // positionStart. For example, start 1 and count 2 adds item 2 at index 1, then item 1
            // at index 1, which pushes item 2 to index 2.
            for (i in positionStart + itemCount - 1 downTo positionStart) {
                val data = observableList[i]

                val binding = cardModel?.bindLayout(inflater, mTarget, layoutId, data,  i)

                if (binding != null) {
                    mTarget.addView(binding.root, positionStart)
                }
            }
        }

        override fun onItemRangeChanged(observableList: ObservableList<*>, positionStart: Int, itemCount: Int) {
            if (layoutId == 0) {
                return
            }

            val inflater = mTarget.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Each changed row gets a freshly bound view that replaces the child at the same
            // index, so the child count stays the same.
            for (i in positionStart until positionStart + itemCount) {
                val data = observableList[i]

                val binding = cardModel?.bindLayout(inflater, mTarget, layoutId, data, i)

                if (binding != null) {
                    binding.setVariable(48, observableList[i])
                    mTarget.removeViewAt(i)
                    mTarget.addView(binding.root, i)
                }
            }
        }



    }


}
