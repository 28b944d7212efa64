/*
 * Shows the assistant landing screen: a collapsing app bar over a tabbed pager of assistant
 * sections, or a guest-mode state view when the assistant feature is disabled. onViewCreated gets
 * the view model, wires the app bar fade and the observers, then calls updateLandingState, which
 * asks the view model for cards. Loaded cards flow through applyItems into setupPager, which
 * builds pages in tabIcons order, then into setupTabs and updateBottomBar. EventBus subscriptions,
 * registered in onViewCreated and unregistered in onDestroyView, reload the screen or switch tabs.
 * The selected and currentTab flags decide when page-load analytics fire.
 */
package app.feature.assistant

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel
import com.weldatra.advodroid.assistantredux.AssistantActionType
import com.weldatra.advodroid.assistantredux.AssistantSectionType
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.cgdb.android.googleplay.R

import dagger.hilt.android.AndroidEntryPoint

import app.util.ColorUtils
import submission.ViewUtils

import androidx.core.view.ViewCompat

import app.databinding.ToolbarTabsBinding

import analytics.Analytics
import logging.Logger
import app.profile.SessionState
import app.feature.AssistantFeature
import app.feature.ProfileUtils.showStateView
import app.route.Route
import app.route.RouteParser
import app.assistant.AssistantNotificationsFragment
import app.assistant.model.LandingCard
import app.assistant.di.AssistantExploreFragment
import assistant.inbox.di.AssistantInboxFragment
import app.core.LandingAssets
import app.core.SessionStore
import di.bottomnav.FeedSelectionListener

import java.util.HashMap

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import androidx.databinding.DataBindingUtil

@AndroidEntryPoint
class AssistantLandingFragment: HiltFragment(), FeedSelectionListener, TabNavigationListener {
    /**
     * Set in onCreateView; every use goes through a safe call, so calls made before inflation do
     * nothing.
     */
    private var binding: ToolbarTabsBinding? = null
    private var viewModel: AssistantLandingViewModel? = null
    private var pagerAdapter: AssistantPagerAdapter? = null
    @Inject
    lateinit var mCacheManager: CacheManager
    /**
     * True only while the host's feed selection is at position 0; addFragment logs page loads only
     * when this is set.
     */
    private var selected = false
    /**
     * Last tab index passed to addFragment, or -1 before any call; onSelectionChanged logs the
     * current page only when this is 0.
     */
    private var currentTab = -1

    /**
     * Returns the header of the first card whose type matches, or null when none does; callers
     * treat null and blank headers alike as an absent section.
     */
    private fun getItemValue(sectionType: AssistantSectionType, items: List<LandingCard<*>>): String? {
        for (card in items) {
            if (card.cardType == sectionType) {
                return card.header
            }
        }
        return null
    }

    /**
     * Header alpha is 1 minus the collapsed fraction: an offset of -50 with a scroll range of 200
     * gives 0.75, and a fully collapsed bar gives 0.
     */
    private fun setupAppBarListener() {
        binding?.mAppBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding?.header?.alpha = 1.0f - Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            }
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again when it is recreated.
     */
    private fun observeItems() {
        viewModel?.run {
            cards.observe(viewLifecycleOwner) { onItemsLoaded(it) }
            errors.observe(viewLifecycleOwner) { onLoadError(it) }
        }

        binding?.let {
            ViewCompat.setElevation(it.bottomBar.root, resources.getDimensionPixelSize(R.dimen.half_padding).toFloat())
            it.bottomBar.root.setOnClickListener { onSearchClicked(it) }
        }
    }

    private fun onItemsLoaded(items: List<LandingCard<*>>) {
        applyItems(items)
    }

    /**
     * Switches the state view to its error page and logs the failure; the cards already shown stay
     * in the pager.
     */
    private fun onLoadError(e: Throwable) {
        binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_ERROR
        Logger.logError(e)
    }

    /**
     * Pass fetchData = false to reapply only the layout state without asking the view model for
     * cards.
     */
    fun updateLandingState(fetchData: Boolean = true) {
        binding?.run {
            isLoading = AssistantFeature.isEnabled()
            if (!AssistantFeature.isEnabled()) {
                // Guests get a join-now button leading to login; other users get a
                // complete-registration button leading to their feed.
                showStateView(
                    multiState,
                    R.string.assistant_guest_langing,
                    R.string.assistant_guest_langing_secondary,
                    R.drawable.assistant_landing_guestmode,
                    if (SessionState.isGuest(requireContext())) requireContext().getString(R.string.join_now)
                    else requireContext().getString(R.string.complete_registration),
                    if (SessionState.isGuest(requireContext())) AppConstants.LandingScreen.LOGIN
                    else AppConstants.LandingScreen.MY_FEED
                )

                (scrollingContent.layoutParams as CoordinatorLayout.LayoutParams).let {
                    // Clearing the behavior stops the content from scrolling under and collapsing
                    // the app bar while the guest view shows.
                    it.behavior = null
                }
                // Needed so the changed layout params take effect.
                scrollingContent.requestLayout()
                // Returns before loadCards, so no cards are fetched while the feature is disabled.
                return
            } else {
                (scrollingContent.layoutParams as CoordinatorLayout.LayoutParams).let {
                    it.behavior = AppBarLayout.ScrollingViewBehavior()
                }
                scrollingContent.requestLayout()
            }
        }

        if (fetchData) {
            viewModel?.loadCards()
        }
    }

    private fun onSearchClicked(view: View) {
        openSearch()
    }

    /**
     * Opens search only when the cache holds a non-blank search endpoint; the tap is tracked in
     * either case.
     */
    private fun openSearch() {
        val endPoint = mCacheManager.assistantDataCacheManager.getActionEndpoint(AssistantActionType.SEARCH.type)
        if (endPoint != null && !endPoint.isBlank()) {
            val intent = DeeplinkHandler.createIntent(requireActivity())
            val bundle: MutableMap<String, String> = HashMap()
            bundle["category"] = "assistant"
            intent.data = Uri.parse(RouteParser.buildTypeUrl(Route.RouteType.SEARCH, bundle))
            startActivity(intent)
        }
        Analytics.trackEvent("ADV:AssistantSearch:tap")
    }

    /**
     * Called as pages attach; the app bar is expanded when page index 2 is the currently selected
     * tab.
     */
    override fun addFragment(selectedTabIndex: Int, fragment: Fragment) {
        binding?.let {
            pagerAdapter?.let { pagerAdapter ->
                if (selectedTabIndex == 2 && pagerAdapter.getItemPosition(fragment) == it.mTabLayout.selectedTabPosition) {
                    it.mAppBar.setExpanded(true)
                }
                // Recorded before the early return, so currentTab updates even when nothing is
                // logged.
                currentTab = selectedTabIndex
                // Logs only when this feed is selected, the index is 0 or 2, and the fragment is
                // the pager's current page.
                if (!selected || selectedTabIndex != 0 && selectedTabIndex != 2
                    || pagerAdapter.getItemPosition(fragment) != it.mViewPager.currentItem
                ) return
                logFragmentLoad(fragment)
            }
        }
    }

    /**
     * position may come from getItemPosition and be POSITION_NONE; getTabAt returns null for
     * out-of-range indexes, so nothing changes then.
     */
    @SuppressLint("RestrictedApi")
    private fun setTabBadgeVisible(position: Int, badgeVisible: Boolean) {
        binding?.mTabLayout?.getTabAt(position)?.let { tabItem ->
            if (badgeVisible) {
                val badgeDrawable = tabItem.orCreateBadge
                context?.resources?.let { res ->
                    badgeDrawable.verticalOffset = ViewUtils.dpToPx(res.getDimension(R.dimen.assistant_tab_vertical_offset), context!!)
                    badgeDrawable.horizontalOffset = ViewUtils.dpToPx(res.getDimension(R.dimen.assistant_tab_horizontal_offset), context!!)
                    badgeDrawable.backgroundColor = LandingAssets.getDividerColor(context)
                }
                badgeDrawable.isVisible = true
            } else tabItem.removeBadge()
        }
    }

    /**
     * The bottom search bar shows only when the SERVICES card has a non-blank header; the matching
     * bottom padding keeps the content clear of the bar.
     */
    private fun updateBottomBar(items: List<LandingCard<*>>) {
        val services = getItemValue(AssistantSectionType.SERVICES, items)
        if (services != null && !services.isBlank()) {
            binding?.run {
                actionText = SessionStore.getActionText()
                multiState.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_bar_height))
                bottomBar.root.visibility = View.VISIBLE
            }
        } else {
            binding?.run {
                multiState.setPadding(0, 0, 0, 0)
                bottomBar.root.visibility = View.GONE
            }
        }
    }

    /**
     * An empty list leaves the state view as it is, so a loading screen stays until non-empty
     * cards arrive.
     */
    private fun applyItems(items: List<LandingCard<*>>) {
        if (!items.isEmpty()) {
            binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_CONTENT
            setupPager(items)
            updateBottomBar(items)
        }
    }

    /**
     * Icons are applied by index to the tabs that setupWithViewPager created from the adapter, so
     * tabIconViews must list icons in page order.
     */
    private fun setupTabs(tabIconViews: List<Int>) {
        binding?.let { binding ->
            binding.mTabLayout.setupWithViewPager(binding.mViewPager)

            val primaryColor = LandingAssets.getDividerColor(context)
            val colorStateList = ColorUtils.stateList(
                primaryColor,
                primaryColor,
                resources.getColor(R.color.grey)
            )
            binding.mTabLayout.run {
                setTabIconTint(colorStateList)
                setUnboundedRipple(true)
                tabRippleColor = colorStateList
            }

            for (count in tabIconViews.indices) {
                val iconView: View = binding.mTabLayout.getTabAt(count)?.setIcon(
                    tabIconViews[count]
                )?.view ?: continue

                iconView.contentDescription = getString(tabTitles[count])
                iconView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                iconView.layoutParams.let {
                    it as ViewGroup.MarginLayoutParams
                    // Margins are raw pixel values, not converted from dp.
                    it.rightMargin = 20
                    it.leftMargin = 20
                }
            }

            // Besides moving the pager, the listener tells the adapter which page gained or lost
            // selection; that call throws if a page is not a ToggleListener.
            binding.mTabLayout.addOnTabSelectedListener(object: TabLayout.ViewPagerOnTabSelectedListener(binding.mViewPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    pagerAdapter?.notifyFragmentSelected(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    super.onTabUnselected(tab)
                    pagerAdapter?.notifyFragmentSelected(tab.position, false)
                }
            })
        }
    }

    /**
     * Reuses the existing adapter by emptying its list, then adds pages in tabIcons order: inbox
     * always, explore only with a non-blank SERVICES header, notifications only with a non-blank
     * NOTIFICATION header. With only a SERVICES card, the pages are inbox at 0 and explore at 1.
     */
    private fun setupPager(items: List<LandingCard<*>>) {
        val tabIconViewsToAdd: MutableList<Int> = ArrayList()
        if (pagerAdapter == null) {
            pagerAdapter = AssistantPagerAdapter(childFragmentManager)
        } else {
            pagerAdapter?.clearFragments()
        }
        for (tabIcon in tabIcons) {
            when (tabIcon) {
                R.drawable.assistant_tab_notification_icon_with_badge -> {
                    val notificationText = getItemValue(AssistantSectionType.NOTIFICATION, items)
                    if (notificationText == null || notificationText.isBlank()) continue
                    tabIconViewsToAdd.add(tabIcon)
                    pagerAdapter?.addFragment(AssistantNotificationsFragment.newInstance(notificationText))
                }

                R.drawable.assistant_tab_explore_icon_with_badge -> {
                    val actionText = getItemValue(AssistantSectionType.SERVICES, items)
                    if (actionText == null || actionText.isBlank()) continue
                    // The quick-actions header may be null; the explore page is still created.
                    val quickActionText = getItemValue(AssistantSectionType.QUICK_ACTIONS, items)
                    tabIconViewsToAdd.add(tabIcon)
                    pagerAdapter?.addFragment(AssistantExploreFragment.FACTORY.newInstance(actionText, quickActionText))
                }

                R.drawable.assistant_tab_inbox_icon_with_badge -> {
                    tabIconViewsToAdd.add(tabIcon)
                    pagerAdapter?.addFragment(AssistantInboxFragment())
                }
            }
        }
        pagerAdapter?.notifyDataSetChanged()
        binding?.let {
            it.mViewPager.adapter = pagerAdapter
            it.mViewPager.adapter?.notifyDataSetChanged()
            // A limit of 3 keeps every page alive, since at most three are ever added.
            it.mViewPager.offscreenPageLimit = 3
            setupTabs(tabIconViewsToAdd)
        }
    }

    /**
     * Maps the page type to its load event; any other fragment type logs nothing.
     */
    private fun logFragmentLoad(fragment: Fragment) {
        when(fragment) {
            is AssistantExploreFragment -> Analytics.trackEvent("ADV:AssistantExplore:load")
            is AssistantInboxFragment -> Analytics.trackEvent("ADV:AssistantInbox:load")
            is AssistantNotificationsFragment -> Analytics.trackEvent("ADV:NotificationsHistory:load")
        }
    }

    override fun popBackStack(title: String) {
        binding?.run {
            setTitle(title)
            setSubtitle(SessionStore.getTitle())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = DataBindingUtil.inflate<ToolbarTabsBinding>(inflater, R.layout.assistant_landing_fragment, container, false)
        binding = viewBinding
        return viewBinding?.root
    }

    /**
     * Unregisters before super so no bus event reaches this fragment after its view is gone; this
     * pairs with the registration in onViewCreated.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * On a program switch, shows loading and drops the old cards before reloading, so stale cards
     * are not reapplied.
     */
    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") updateUIEvent: SwitchProgramUpdateUIEvent?) {
        binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_LOADING
        viewModel?.clearCards()
        updateLandingState()
    }

    /**
     * Saved under "current_tab" and read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding?.mViewPager?.let { outState.putInt("current_tab", it.currentItem) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Position 0 means this feed is the one selected in the host's navigation.
     */
    override fun onSelectionChanged(position: Int) {
        selected = position == 0
        if (selected && this.activity != null) {
            binding?.let {
                it.isLoading = AssistantFeature.isEnabled()
                if (currentTab == 0) {
                    pagerAdapter?.let { pagerAdapter ->
                        logFragmentLoad(pagerAdapter.getItem(it.mViewPager.currentItem))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeItems, which attaches the observers to this view model.
        viewModel = ViewModelProvider(this).get<AssistantLandingViewModel>(AssistantLandingViewModel::class.java)
        setupAppBarListener()
        observeItems()
        // When restoring from saved state, the layout is updated but loadCards is skipped.
        updateLandingState(savedInstanceState == null)
        savedInstanceState?.let {
            binding?.mViewPager?.currentItem = it.getInt("current_tab")
        }
        EventBus.getDefault().register(this)
        Analytics.trackLoad("ADV:AssistantTab:load")
    }

    /**
     * Shows the badge on the tab holding the given fragment when badgeCount is positive and
     * removes it otherwise.
     */
    override fun replaceFragment(badgeCount: Int, assistantFragment: Fragment) {
        pagerAdapter?.let {
            val fragmentIndex = it.getItemPosition(assistantFragment)
            setTabBadgeVisible(fragmentIndex, badgeCount > 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        if (event.membershipChanged) {
            updateLandingState()
        }
    }

    /**
     * Navigation payloads carry a page index as text, e.g. "1" selects the second page when at
     * least two exist; indexes at or past the page count are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<String>) {
        if (event.type == AssistantEvent.AssistantEventType.NAVIGATION) {
            // Removed so this sticky event is not delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(event)
            if (event.payload != null && !event.payload.isBlank()) {
                pagerAdapter?.let {
                    val index = event.payload.toInt()
                    if (index < it.count) {
                        binding?.mViewPager?.currentItem = index
                    }
                }
            }
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    companion object {
        fun newInstance(): AssistantLandingFragment {
            return AssistantLandingFragment()
        }

        /**
         * Order fixes the page order built in setupPager; tabTitles is indexed in parallel with
         * it.
         */
        private val tabIcons = intArrayOf(
            R.drawable.assistant_tab_inbox_icon_with_badge,
            R.drawable.assistant_tab_explore_icon_with_badge,
            R.drawable.assistant_tab_notification_icon_with_badge
        )
        private val tabTitles = intArrayOf(
            R.string.assistant_tab_inbox,
            R.string.assistant_tab_explore,
            R.string.assistant_tab_notification
        )
    }
}
