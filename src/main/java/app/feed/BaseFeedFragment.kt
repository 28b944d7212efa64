/*
 * Shows a paged feed of card models in a RecyclerView inside a multi-state view, with pull to
 * refresh. onCreate reads the feed parameters from saved state or arguments. onViewCreated then
 * starts loading through the fragment's BaseFeedsViewModel only if no paged list exists yet,
 * builds the adapter and click handlers, and observes the paged list so each update reaches
 * showModels. showModels switches between content and empty states, and onFeedError shows the
 * error state plus a retry dialog. Subclasses supply the layout, the extra binding, the recycler,
 * the refresh layout, the multi-state view and resetAdapter.
 */
package app.feed

import activityfeed.likebutton.FeedCardActions
import activityfeed.likebutton.LikeButtonPreview
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cards.click.ArticleCardClickHandler
import app.databinding.MultiStateEmptyViewBinding
import app.databinding.RecyclerStateBinding2
import app.cache2.FeedCache
import app.feature.ProfileUtils
import app.feed.cards.CardModel
import com.weldatra.advodroid.AppConstants.ContentAction
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.AppConstants.FilterType
import com.weldatra.advodroid.AppConstants.LinkSource
import com.weldatra.advodroid.AppConstants.LinkSource.COMMON
import com.weldatra.advodroid.AppConstants.LinkSource.CONTENT_LIST
import com.weldatra.advodroid.AppConstants.LinkSource.DEEP_LINK
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.FeedScrollEvent
import com.weldatra.cgdb.android.googleplay.R
import conversion.ModelConverter
import submission.AuthDialogHelper
import feeds.FeedAdapter
import feeds.FeedView
import impressions.VisibilityTracker
import logging.Logger
import org.greenrobot.eventbus.EventBus

abstract class BaseFeedFragment<Binding : ViewDataBinding> : Fragment(), FeedView<PagedList<CardModel>> {
    /**
     * Inflated from getLayoutId in onCreateView and null before that.
     */
    @JvmField
    protected var binding: Binding? = null


    /**
     * Built anew on every setupFeed call; the empty branch of showModels checks isInitialized
     * before using it.
     */
    lateinit var mComposeFeedAdapter: FeedAdapter
    /**
     * Shares the view model's disposables; clearActionBarText checks isInitialized before reading
     * it.
     */
    lateinit var mActionBarClickHandler: FeedCardActions
    /**
     * Created in each onViewCreated and disposed in onDestroyView, so every view gets its own
     * tracker.
     */
    lateinit var mVisibilityTracker: VisibilityTracker

    /**
     * Scoped to this fragment by ViewModelProvider, so its paged list outlives a destroyed view
     * and lets onViewCreated skip loadFeeds.
     */
    lateinit var mViewModel: BaseFeedsViewModel

    /**
     * Makes the first non-empty list scroll to the top once; onViewCreated sets it back to true
     * for each new view.
     */
    var scrollOnFirstLoad = true

    /**
     * Compared with "bookmarks" in createEmptyStateView and passed to the view model, the
     * converter and both click handlers.
     */
    abstract val listType: String

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBinding(): RecyclerStateBinding2?
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?
    abstract fun getMultiStateView(): SCMultiStateView?

    abstract fun getRecyclerView(): RecyclerView?
    abstract fun resetAdapter()

    /**
     * Set to true by the adapter's loading listener; nothing in this class sets it back to false.
     */
    val refreshing = ObservableBoolean()

    /**
     * Feed parameters are filled by restoreArguments and written back by onSaveInstanceState under
     * the same keys.
     */
    var profileId: String? = null
    var channelId: String? = null
    var feedFilter: FeedFilter? = null
    var contentListType: ContentAction? = null
    var filterType: FilterType? = null
    /**
     * Chooses the loader in loadFeeds and the refresh behaviour in setupFeed; when it is null,
     * onViewCreated shows the error state instead.
     */
    var feedType: LinkSource? = null
    var feedId: String? = null
    var feedItem: String? = null
    var contentId: String? = null
    var programId: String? = null
    var apiUrl: String? = null
    var shortsListType: ContentSource? = null
    var feedCard: String? = null
    var currentTab: Int = 0

    /**
     * Built on the first showEmptyState call and reused after that, so its icon and text come from
     * the fields as they were at that moment.
     */
    private var emptyStateView: MultiStateEmptyViewBinding? = null

    companion object {
        /**
         * The request code that onActivityResult answers.
         */
        const val REQ_CODE_CREATE_EDIT = 1234
    }


    /**
     * A null bundle leaves every field unchanged; missing keys give null, or 0 for current_tab.
     */
    private fun restoreArguments(args: Bundle?) {
        args?.let { bundle ->
            feedFilter = bundle.getParcelable<FeedFilter>(FeedFilter::class.java.simpleName)
            profileId = bundle.getString("profile_id")
            channelId = bundle.getString("channel_id")
            feedId = bundle.getString("feed_id")
            contentId = bundle.getString("content_id")
            contentListType = bundle.getSerializable("content_list_type") as ContentAction?
            filterType = bundle.getSerializable("filter_type") as FilterType?
            currentTab = bundle.getInt("current_tab")
            // "user_id" wins over "profile_id". For example, a bundle with only profile_id "p1"
            // sets null here and then "p1" on the fallback line.
            profileId = bundle.getString("user_id")
            if (profileId == null)
                profileId = bundle.getString("profile_id")
            apiUrl = bundle.getString("api_url")
            shortsListType = bundle.getSerializable("shorts_list_type") as ContentSource?
            feedType = bundle.getSerializable("feed_type") as LinkSource?
            feedCard = bundle.getString("feed_card")
            feedItem = bundle.getString("feed_item")
            this.programId = bundle.getString("program_id")
        }
    }

    /**
     * Posts FeedScrollEvent(true) on the default EventBus only while the multi-state view is in
     * state 1 or 2; without a multi-state view nothing is posted.
     */
    fun postFeedScrollEvent() {
        val multiStateView = getMultiStateView()?.viewState
        if(multiStateView == 2 ||
                multiStateView == 1 ) {
            EventBus.getDefault()
                    .post(FeedScrollEvent(true))
        }
    }

    /**
     * The first call builds the view and registers it for state 2; later calls only switch back to
     * VIEW_STATE_EMPTY.
     */
    fun showEmptyState() {
        if (emptyStateView == null) {
            emptyStateView = createEmptyStateView()
            getMultiStateView()?.setViewForState(emptyStateView?.root, 2, true)
        } else {
            getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
        }
    }

    /**
     * Registers a ComposeView showing LikeButtonPreview for state 3; both onCreateView and
     * onViewCreated call it, so a new ComposeView is set each time.
     */
    open fun showComposeState() {
        getMultiStateView()?.setViewForState(ComposeView(requireContext()).apply {
            setContent {
                LikeButtonPreview()
            }
        }, 3, true)
    }

    /**
     * Bookmark lists get the bookmark icon, and their text depends on whether filterType is ALL.
     * Every other list type keeps the recent-activity icon and default strings. A null profileId
     * reaches isCurrentUser as "".
     */
    fun createEmptyStateView(): MultiStateEmptyViewBinding {
        val emptyView: MultiStateEmptyViewBinding
        var emptyIcon: Int
        var emptyPrimary = WeldaTraApplication.getInstance().getString(R.string.no_recent_activity)
        var emptySecondary = WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary)

        if (listType == "bookmarks") {
            val isAll = filterType == FilterType.ALL
            emptyIcon = R.drawable.empty_state_bookmark
            emptyPrimary = if (isAll) WeldaTraApplication.getInstance().getString(R.string.empty_contentview_primary)
            else WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_full_list)
            emptySecondary = if (isAll) WeldaTraApplication.getInstance().getString(R.string.empty_contentview_secondary)
            else WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_secondary_full_list)
        } else {
            emptyIcon = R.drawable.empty_state_recent_activity
        }
        emptyView = ProfileUtils.createEmptyState(
                activity, emptyIcon, emptyPrimary, emptySecondary,
                ProfileUtils.isCurrentUser(profileId?: "")
        )
        return emptyView
    }

    /**
     * The fragment itself is passed as the FeedView that receives results. The CONTENT_LIST call
     * passes a fixed 1 and the lowercased enum name of shortsListType, or null.
     */
    fun loadFeeds() {
        when (feedType) {
            COMMON ->
                mViewModel.initCommonFeed(this,
                        feedFilter,
                        channelId,
                        listType,
                        profileId,
                        ModelConverter(activity, channelId, listType, profileId))
            CONTENT_LIST ->
                mViewModel.initContentList(this,
                        contentListType,
                        listType,
                        profileId,
                        filterType?.name,
                        apiUrl,
                        1,
                        shortsListType?.name?.lowercase()
                )

            DEEP_LINK ->
                mViewModel.initDeepLink(this, profileId, listType, feedItem)
            else -> {
                // Any other value, including null, only logs, so no load starts.
                Logger.error("Invalid Feed Type. Cannot load feeds list")


            }
        }
    }


    fun setupFeed() {

        // The subclass resets its adapter before the new adapter is built and swapped in.
        resetAdapter()

        val channelClickHandler = ArticleCardClickHandler(activity, channelId, listType, profileId, mViewModel.disposables)
        mActionBarClickHandler = FeedCardActions(activity, profileId, channelId, listType, mViewModel.disposables)
        mComposeFeedAdapter = FeedAdapter(mActionBarClickHandler, channelClickHandler)

        // Passing true to swapAdapter removes and recycles the views of the old adapter.
        getRecyclerView()?.swapAdapter(mComposeFeedAdapter, true)
        getSwipeRefreshLayout()?.run {
            // Refresh is off for COMMON feeds without a channel and for DEEP_LINK feeds; every
            // other feed type refreshes with a forced loading flag.
            if (feedType == COMMON && channelId.isNullOrBlank()) {
                this.isEnabled = false
            } else if (feedType != DEEP_LINK) {
                setColorSchemeResources(R.color.actionbar_tab_text)
                setOnRefreshListener {
                    refreshFeeds(true)
                }
            } else {
                this.isEnabled = false
            }
        }
        mComposeFeedAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only a single item inserted at position 0 scrolls to the top; a bulk insert,
                // such as a page load, leaves the scroll position alone.
                if (positionStart == 0 && itemCount == 1)
                    scrollToPosition(0)
            }

        })
        // Data binding variables set by their generated ids
        binding?.setVariable(74, mViewModel.getLoading())
        binding?.setVariable(113, mViewModel.getPaginating())
        // Sets a variable on the subclass binding rather than on binding, using a fresh false
        // flag.
        getBinding()?.setVariable(195, ObservableBoolean(false))
        // Every loading signal from the adapter raises refreshing.
        mComposeFeedAdapter.setOnLoadingListener { refreshing.set(true) }

    }

    fun observeModels() {
        // Uses viewLifecycleOwner, so the observer ends with the view; each onViewCreated adds a
        // new one.
        mViewModel.getPagedList().observe(viewLifecycleOwner) { models -> showModels(models) }
    }


    /**
     * A null or empty list only counts when the view model's empty flag is set; otherwise it falls
     * through both branches and the screen stays as it was.
     */
    override fun showModels(resource: PagedList<CardModel>?) {

        if (resource == null || resource.isEmpty()) {
            if (mViewModel.getEmpty().get()) {
                // loaded empty: the cards still shown have left the list (its last bookmark removed)
                if (::mComposeFeedAdapter.isInitialized) mComposeFeedAdapter.submitList(null)
                // The empty state appears only when the adapter is missing or holds no items.
                // COMMON and DEEP_LINK feeds just switch state, while other feeds get the custom
                // view from showEmptyState.
                if (!::mComposeFeedAdapter.isInitialized || mComposeFeedAdapter.itemCount <= 0) {
                    if (feedType == COMMON || feedType == DEEP_LINK) {
                        getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                    } else {
                        showEmptyState()
                    }
                }
                return
            }
        }

        if (resource != null && resource.isNotEmpty()) {
            // The content state is set in the commit callback, so it shows only after the list has
            // been applied to the adapter.
            mComposeFeedAdapter.submitList(resource) {
                getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            }
            if (scrollOnFirstLoad) {
                scrollToPosition(0)
                scrollOnFirstLoad = false
            }
        }
    }


    /**
     * Posts an empty string only when a non-blank message is showing; before setupFeed has run, it
     * does nothing.
     */
    fun clearActionBarText() {
        if (::mActionBarClickHandler.isInitialized) {
            val message = mActionBarClickHandler.updates.value
            if (!message.isNullOrBlank()) {
                mActionBarClickHandler.postUpdate("")
            }
        }

    }

    /**
     * Called by pull to refresh and by the retry dialog; forceLoading raises the view model's
     * loading flag, which setupFeed bound to the layout.
     */
    fun refreshFeeds(forceLoading: Boolean) {
        if (forceLoading) mViewModel.getLoading().set(true)
        mViewModel.subscribeInitialLoad()
    }


    /**
     * Items far down jump to the top and nearby ones animate. At position 50 it jumps; at 4, or at
     * -1 when no item is fully visible, it smooth-scrolls. Layout managers that are not a
     * LinearLayoutManager are ignored.
     */
    fun scrollToTop() {
        val layoutManager = getRecyclerView()?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (completelyVisibleItemPosition > 10) {
                getRecyclerView()?.scrollToPosition(0)
            } else {
                getRecyclerView()?.smoothScrollToPosition(0)
            }
        }
    }


    /**
     * Position 0 goes through scrollToTop so it gets the jump-or-animate choice.
     */
    fun scrollToPosition(position: Int) {
        if (position == 0) {
            scrollToTop()
        } else {
            getRecyclerView()?.scrollToPosition(position)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQ_CODE_CREATE_EDIT with extras count; a missing "feed_id" is passed
        // on as null.
        if (requestCode == REQ_CODE_CREATE_EDIT && data != null) {
            val extras = data.extras
            if (extras != null) {
                val feedItemId = extras.getString("feed_id")
                mViewModel.postUserAction(feedItemId, ContentEvent.COMMENTS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With neither arguments nor saved state, the error state is set and the view model is not
        // created.
        if (arguments == null && savedInstanceState == null) {
            getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
            return
        }

        mViewModel = ViewModelProvider(this).get(BaseFeedsViewModel::class.java)
        // Saved state comes first because it holds the values last written by onSaveInstanceState.
        restoreArguments(if (savedInstanceState != null) savedInstanceState else arguments)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        showComposeState()

        return binding?.root
    }

    override fun onDestroyView() {
        // Disposes the tracker created for this view in onViewCreated.
        mVisibilityTracker.dispose()
        if (::mViewModel.isInitialized) mViewModel.getPagedList().removeObservers(this)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()

        // Every resume clears all entries of the shared FeedCache.
        FeedCache.getInstance().cache.evictAll()


    }

    /**
     * profileId is written under both "user_id" and "profile_id", so both lookups in
     * restoreArguments find it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("feed_id", feedId)
        outState.putString("feed_item", feedItem)
        outState.putString("program_id", programId)
        outState.putString("content_id", contentId)
        outState.putInt("current_tab", currentTab)
        outState.putSerializable("content_list_type", contentListType)
        outState.putSerializable("filter_type", filterType)
        outState.putString("user_id", profileId)
        outState.putString("profile_id", profileId)
        outState.putString("api_url", apiUrl)
        outState.putSerializable("shorts_list_type", shortsListType)
        outState.putParcelable(FeedFilter::class.java.simpleName, feedFilter)
        outState.putString("profile_id", profileId)
        outState.putString("channel_id", channelId)
        outState.putString("feed_card", feedCard)
        outState.putSerializable("feed_type", feedType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Subclasses must call through, because this creates the tracker, starts the feed and attaches
     * the adapter.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showComposeState()
        mVisibilityTracker = VisibilityTracker(activity)
        scrollOnFirstLoad = true
        if (feedType != null) {
            // Loading starts only when the view model holds no list, so a recreated view reuses
            // the loaded data; setup and observing still run every time.
            if (mViewModel.getPagedList().value == null) loadFeeds()
            setupFeed()
            observeModels()
        } else {
            getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
            // Without a feed type, nothing loads and pulling to refresh is turned off.
            getSwipeRefreshLayout()?.isEnabled = false
        }

    }

    override fun onFeedError(t: String?) {

        // The error state replaces the screen only when nothing has loaded; otherwise the cards
        // stay, and the retry dialog appears in both cases.
        if (mViewModel.getPagedList().value.isNullOrEmpty()) {
            getMultiStateView()?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
        }
        AuthDialogHelper.showRetryDialog(activity) {
            refreshFeeds(true)
        }

    }
}
