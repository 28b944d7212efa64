/*
 * Shows a two-column grid of channel cards from ExploreViewModel's paged list, with
 * swipe-to-refresh, a search entry point, and empty and error states. onCreate runs in a fixed
 * order: it binds the layout, calls loadChannels (which creates the LiveData), registers on
 * EventBus and builds the grid. Only then does observeViewModel subscribe to the list and error
 * streams. Guest and registering sessions get a sign-up empty state, and only active sessions ever
 * receive cards. A card tap flips the follow state on the model right away, then asks the view
 * model to save it and send a track event.
 */
package com.weldatra.advodroid.explore

import app.analytics.AssistantAnalytics
import app.analytics.ContentAnalytics
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import errors.ErrorHandler
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.cgdb.android.googleplay.R
import content.channel.ui.ChannelViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MultiStateEmptyViewBinding
import app.databinding.ProfileScreenBinding
import app.explore.di.ExploreActivityBase
import app.explore.di.ExploreCardAdapter
import app.explore.di.ExploreCardClickListener
import javax.inject.Inject
import logging.Logger
import app.navigation.TabLauncher
import network.ConnectivityState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.route.Route
import app.route.RouteParser
import app.settings.SearchBar
import app.profile.SessionState
import app.core.SessionStore
import submission.AuthDialogHelper
import submission.SpacingItemDecoration
import app.feature.ProfileUtils

@DeepLink(AppConstants.DeeplinkDestination.EXPLORE)
@AndroidEntryPoint
class ExploreActivity : ExploreActivityBase(), ExploreCardClickListener {

    private lateinit var mViewModel: ExploreViewModel
    private lateinit var mViewBinder: ProfileScreenBinding
    private lateinit var mChannelsAdapter: ExploreCardAdapter
    private lateinit var mCommonEmptyViewBinder: MultiStateEmptyViewBinding
    /**
     * Read once in onCreate and used only to decide whether the empty-state view belongs to the
     * current user.
     */
    private var sessionId: String? = null
    /**
     * The first empty page emission is ignored, so an empty list at startup does not show the
     * empty view; every later empty emission while the grid has no items does.
     */
    private var isFirstLoad = true

    /**
     * Injected by Hilt during super.onCreate and read only in showEmptyState to pick the
     * description text.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_explore)
        mViewModel = ViewModelProvider(this).get(ExploreViewModel::class.java)

        // Must run before observeViewModel, because it assigns the lateinit
        // pagedCardsModelListLiveData; it runs on every onCreate and replaces any earlier
        // LiveData.
        mViewModel.loadChannels()

        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this)

        sessionId = SessionStore.getSessionId()

        setupRegistrationPrompt()

        setupRecyclerView()

        mViewBinder.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            mViewModel.refreshChannels()
        })
        mViewBinder.swipeRefreshLayout.setColorSchemeResources(R.color.actionbar_tab_text)

        // Active sessions match no branch here and keep the default view until data or an error
        // arrives.
        when {
            SessionState.isGuest(this) -> showEmptyState(
                getString(R.string.join_now)
            )
            SessionState.isRegistering(this) -> showEmptyState(
                getString(R.string.complete_registration)
            )
        }
        setupToolbarAndContent()
        observeViewModel()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: UpdateFeedEvent) {
        // Only events that ask for a forced refresh reload the channels; other feed updates are
        // ignored.
        if (event.forceRefresh) {
            mViewModel.refreshChannels()
        }
    }

    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        // Only a change to CONNECTED refreshes, so the list reloads once the network comes back.
        if (event.newState == ConnectivityState.CONNECTED) {
            mViewModel.refreshChannels()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, for example after a deep link, the tab
        // screen is launched before this one finishes.
        if (isTaskRoot) {
            TabLauncher.launchTab(this)
        }
        super.onBackPressed()
    }

    /**
     * A non-empty list goes to the grid. An empty or null list changes the view only when the
     * adapter also has no items, so cards already shown are kept. With no items, the first empty
     * emission just clears isFirstLoad and the second one shows the empty view.
     */
    private fun handleOnPagedListChanged(pagedList: PagedList<ChannelViewModel>?) {
        if (pagedList != null && !pagedList.isEmpty()) {
            showChannels(pagedList)
        } else if (mChannelsAdapter.itemCount == 0) {
            mViewBinder.swipeRefreshLayout.isRefreshing = false
            if (isFirstLoad) {
                isFirstLoad = false
            } else {
                refreshEmptyState()
            }
        }
    }

    /**
     * Guest and registering users get the join or complete-registration prompt. Everyone else gets
     * a plain no-channels view.
     */
    fun refreshEmptyState() {
        when {
            SessionState.isGuest(this) -> {
                showEmptyState(getString(R.string.join_now))
            }
            SessionState.isRegistering(this) -> {
                showEmptyState(getString(R.string.complete_registration))
            }
            else -> {
                val stateView = ProfileUtils.createStateView(
                    this,
                    R.drawable.channels_empty,
                    getString(R.string.empty_contentview_primary),
                    getString(R.string.empty_contentview_secondary),
                    null,
                    true
                )
                mViewBinder.multiStateView.setStateView(stateView.root, 2, true)
            }
        }
    }

    private fun setupToolbarAndContent() {
        // The toolbar text is blanked because the Compose search bar is drawn in the content
        // instead.
        mViewBinder.toolbar.title = ""
        setSupportActionBar(mViewBinder.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The search bar and the image view both open the same search route.
        mViewBinder.composeView.setContent {
            SearchBar(onSearchClick = { openSearch() })
        }

        mViewBinder.imageView.setOnClickListener {
            openSearch()
        }
    }

    private fun openSearch() {
        val intent = DeeplinkHandler.createIntent(this)
        // A SEARCH route URL with category=search is set as the intent data, so DeeplinkHandler's
        // activity routes it like any deep link.
        val feedUri = RouteParser.buildTypeUrl(Route.RouteType.SEARCH, mutableMapOf("category" to "search"))
        intent.data = Uri.parse(feedUri)
        startActivity(intent)
        AssistantAnalytics.trackLocation("discover", "ADV:Search:tap")
    }

    /**
     * The view switches to the error state only when it is showing content, so empty or guest
     * views stay put. The error code then picks a prompt: NO_CONNECTION shows the guest prompt,
     * TIMEOUT and API_ERROR offer a retry that refreshes again, and any other code only stops the
     * spinner and logs.
     */
    private fun handleUpdateError(errorCode: Int) {
        mViewBinder.swipeRefreshLayout.isRefreshing = false
        if (mViewBinder.multiStateView.getViewState() == SCMultiStateView.VIEW_STATE_CONTENT) {
            mViewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
        }
        Logger.info("Update channels error")

        when (errorCode) {
            ErrorHandler.NO_CONNECTION -> AuthDialogHelper.showGuestPrompt(this, true)
            ErrorHandler.TIMEOUT, ErrorHandler.API_ERROR -> AuthDialogHelper.showRetryPrompt(
                this
            ) {
                mViewModel.refreshChannels()
            }
        }
    }

    private fun setupRegistrationPrompt() {
        // Start and end are the same explore_unregister set, so transitionToEnd applies that
        // layout for guest and registering sessions.
        if (SessionState.isGuest(this) || SessionState.isRegistering(this)) {
            mViewBinder.motionLayout.setTransition(
                R.id.explore_unregister,
                R.id.explore_unregister
            )
            mViewBinder.motionLayout.transitionToEnd()
        }
    }

    private fun setupRecyclerView() {
        val spacing = resources.getDimensionPixelSize(R.dimen.explore_channels_decoration)

        mChannelsAdapter = ExploreCardAdapter(this)
        // Two columns, with the gap between cards taken from the explore_channels_decoration
        // dimension.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 2)

        mViewBinder.recyclerView.layoutManager = layoutManager
        mViewBinder.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        mViewBinder.recyclerView.adapter = mChannelsAdapter
    }

    private fun observeViewModel() {
        mViewModel.pagedCardsModelListLiveData.observe(this, Observer { pagedList: PagedList<ChannelViewModel>? ->
            handleOnPagedListChanged(pagedList)
        })

        // The view model resets this LiveData to null on success, so null means no error and is
        // skipped.
        mViewModel.errorLiveData.observe(this, Observer<Int?> {
            if (it != null) {
                handleUpdateError(it)
            }
        })

        // Each emission of either LiveData is delivered only while this activity is at least
        // started, because it is the lifecycle owner.
        mViewModel.refreshChannels()

        ContentAnalytics.trackOrganizationMenu("ADV:ExploreTab:load")
    }

    private fun showChannels(channels: PagedList<ChannelViewModel>) {
        mViewBinder.swipeRefreshLayout.isRefreshing = false
        // Users who are not active still have the spinner stopped, but the list is never
        // submitted, so their empty state stays on screen.
        if (SessionState.isActive(this)) {
            mViewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            mChannelsAdapter.submitList(channels)
        }
    }

    /**
     * The binding is kept in a field. The description depends on the channels-to-topics feature
     * flag. The button leads to LOGIN for guests and to MY_FEED otherwise.
     */
    private fun showEmptyState(message: String) {
        mCommonEmptyViewBinder = ProfileUtils.createStateViewFull(this,
            R.drawable.channels_empty,
            false,
            getString(R.string.explore_tab_guest_title),
            if (cacheManager.featureFlagCacheManager
                .isChannelsToTopicsEnabled
            ) getString(R.string.explore_tab_guest_description_topic) else getString(R.string.explore_tab_guest_description),
            ProfileUtils.isCurrentUser(sessionId),
            message,
            if (SessionState.isGuest(this)) AppConstants.LandingScreen.LOGIN else AppConstants.LandingScreen.MY_FEED,
            -1)

        mViewBinder.multiStateView.setStateView(mCommonEmptyViewBinder.root, 2, true)
    }

    /**
     * The follow flag and count change before any request: a followed channel with 10 followers
     * becomes unfollowed with 9, and followChannel gets false. The track event is built after the
     * flip, so buildTrackEvent reads the toggled state. The position is the card's index as text:
     * "-1" when the model is not in the list, and "null" when the adapter has no list.
     */
    override fun onCardClick(view: View, exploreModel: ChannelViewModel) {
        val followedState = exploreModel.solsaRel.isFollowingChannel
        exploreModel.solsaRel.setFollowingChannel(!followedState)
        val followerCount = if (followedState) exploreModel.solsaRel.followerCount - 1 else exploreModel.solsaRel.followerCount + 1
        exploreModel.solsaRel.followerCount = followerCount
        val index = mChannelsAdapter.currentList?.indexOf(exploreModel).toString()
        val trackEvent = mViewModel.buildTrackEvent(exploreModel, index)
        val channelId: String = exploreModel.solsaRel.id
        mViewModel.followChannel(channelId, !followedState)
        mViewModel.sendTrackEvent(trackEvent, channelId, !followedState)
    }
}
