/*
 * Builds the bottom navigation bar's items from an ordered map of tabs held by a pager adapter,
 * and keeps the bar and the ViewPager in step. A tap on the bar runs onTabSelected, which checks
 * session restrictions, moves the pager, adjusts elevation and scroll-hide behaviour, logs
 * analytics and tells each tab's component whether it became, stayed or stopped being selected.
 * Which tabs exist depends on the injected program and feature-flag caches, so the adapter is
 * recreated and the bar set up again when the submission permission changes. The activity
 * lifecycle drives EventBus registration, so badge, program-data and feed events arrive only
 * between resume and pause.
 */
package com.weldatra.advodroid.bottomnav

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import app.feeds.FeedsFragment
import app.feature.assistant.AssistantLandingFragment
import app.meldalix.SubmissionStatsFragment
import app.settings.MainMenuFragment
import app.cache2.FeatureFlagCache
import app.cache2.ProgramStore
import app.core.LandingAssets
import app.profile.SessionState
import submission.ToastUtils
import submission.ViewUtils
import analytics.Analytics
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.cgdb.android.googleplay.R
import di.bottomnav.FeedSelectionListener
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Connects the bottom navigation bar with the tab pager.
 */
class BottomNavigationManager(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager,
    private val bottomNavigation: AHBottomNavigation
) : LifecycleObserver {
    @Inject
    lateinit var programDataCacheManager: ProgramStore

    @Inject
    lateinit var featureFlagCacheManager: FeatureFlagCache

    init {
        // Reading a lateinit field before this runs throws UninitializedPropertyAccessException,
        // so this block must stay above any initializer that uses the caches.
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    // created after injection: building the tabs reads the injected caches
    private var tabAdapter: TabPagerAdapter = TabPagerAdapter(fragmentManager)
    /**
     * Captured once at construction so the original elevation can be restored after the assistant
     * tab sets it to 0.
     */
    private val bottomNavElevation = bottomNavigation.elevation
    /**
     * Null until the first accepted tap, so the first selection sends no "no longer selected"
     * notice.
     */
    private var currentTab: TabInfo? = null

    init {
        activity.lifecycle.addObserver(this)
        // buildTabs creates three or four tabs, so a limit of 4 keeps every tab's page alive.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = tabAdapter
        setupNavigation()
    }

    /**
     * Returns false when the position has no tab or the tab is restricted, and true otherwise; the
     * result goes back to the bar's tab-selected listener.
     */
    private fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // Looks up by map iteration index, which matches the bar's item index because
        // setupNavigation adds items in map order.
        val tabEntry = tabAdapter.getTabAt(position) ?: return false
        when {
            isTabRestricted(tabEntry.key) -> return false
            // The restriction check comes first, so a restricted tap changes neither the scroll
            // behaviour nor anything below.
            !wasSelected -> updateBehaviorTranslation(tabEntry.key)
        }

        when (tabEntry.key) {
            "assistant" -> ViewCompat.setElevation(bottomNavigation, 0f)
            else -> ViewCompat.setElevation(bottomNavigation, bottomNavElevation)
        }

        // Read before setCurrentItem so it names the tab being left, which becomes the analytics
        // location.
        val previousTab = tabAdapter.getTabAt(viewPager.currentItem)
        tabEntry.value.run {
            // The page change is animated only while the session is active.
            viewPager.setCurrentItem(this.position, SessionState.isActive(activity))
        }
        trackTabTap(tabEntry.key, previousTab?.key)

        // selection state: 0 newly selected, 1 selected again, 2 no longer selected
        when {
            wasSelected -> tabEntry.value.notifySelectionChanged(1)
            else -> {
                tabEntry.value.notifySelectionChanged(0)
                ViewUtils.hideKeyboard(activity)
            }
        }

        // Compares TabInfo instances, so tapping the current tab again does not also send state 2
        // to it.
        if (currentTab != null && currentTab != tabEntry.value)
            currentTab?.notifySelectionChanged(2)
        currentTab = tabEntry.value
        return true
    }

    /**
     * Only feed, create_article and menu map to a name; assistant and an unknown index give an
     * empty string.
     */
    fun getTabLocation(): String {
        return when (tabAdapter.getTabByPosition(bottomNavigation.currentItem)?.key) {
            "feed" -> "HOME"
            "create_article" -> "SUBMIT"
            "menu" -> "MENU"
            else -> ""
        }
    }

    /**
     * With an inactive session every tab except feed, menu and assistant is restricted. For
     * example, an inactive guest tapping create_article sees the guest_mode_submit_tab toast and
     * gets true here, so onTabSelected returns false.
     */
    fun isTabRestricted(tabId: String): Boolean {
        if (!SessionState.isActive(activity) &&
            tabId != "feed" &&
            tabId != "menu" &&
            tabId != "assistant"
        ) {
            val guest = SessionState.isGuest(activity)
            when (tabId) {
                "create_article" ->
                    ToastUtils.showToast(
                        activity,
                        if (guest) R.string.guest_mode_submit_tab else R.string.registering_mode_submit_tab,
                        Toast.LENGTH_LONG
                    )
            }
            return true
        }
        return false
    }

    fun updateBehaviorTranslation(tabId: String) {
        // Only the feed tab lets the bar slide away with scrolling.
        bottomNavigation.setBehaviorTranslationEnabled(tabId == "feed")
    }

    fun trackTabTap(tabId: String, locationTabId: String?) {
        val tracker = Analytics.builder()
        // The location parameter is left out when there was no previous tab or its key is blank.
        if (!locationTabId.isNullOrBlank()) {
            tracker.param("location", locationTabId)
        }
        // Ids other than these four send no event.
        when (tabId) {
            "feed" -> tracker.track("ADV:HomeTab:tap")
            "create_article" -> tracker.track("ADV:Submit:tap")
            "menu" -> tracker.track("ADV:MenuTab:tap")
            "assistant" -> tracker.track("ADV:AssistantTab:tap")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        // Pairs with the registration in the constructor.
        activity.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        // Pause and resume alternate, so each register below is matched by this unregister.
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(counterUpdateEvent: BottomNavCounterUpdateEvent) {
        updateBadge(counterUpdateEvent.selectedTab, counterUpdateEvent.counter)
    }

    fun refreshNavigation() {
        bottomNavigation.refresh()
    }

    fun saveState(outState: Bundle) {
        // Saves the tab key rather than the index, because indexes shift when the create_article
        // tab is added or removed.
        tabAdapter.getTabByPosition(viewPager.currentItem)?.run {
            outState.putString(KEY_SELECTED_TAB, key)
        }
    }

    fun restoreSelectedTab(selectedTab: String) {
        if (selectedTab.isEmpty()) return
        // expectedPosition is the stored TabInfo.position, while currentPosition is the map index;
        // a key not in the map gives -1 for both and nothing changes. For example, with feed,
        // assistant and menu, "menu" gives 2 for both and the bar moves to 2 unless it is already
        // there.
        val expectedPosition = tabAdapter.tabs[selectedTab]?.position ?: -1
        val currentPosition = tabAdapter.getTabPosition(selectedTab)
        if (currentPosition >= 0 && bottomNavigation.currentItem != expectedPosition) {
            bottomNavigation.currentItem = currentPosition
        }
    }

    fun setupNavigation() {
        // Clearing first lets this run again after the tab set changes without duplicating items.
        bottomNavigation.removeAllItems()
        bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE
        val bottomNavigationItems = ArrayList<AHBottomNavigationItem>()

        // Items follow the map's insertion order, which keeps bar index and map index equal.
        tabAdapter.tabs.forEach { (_, tabInfo) ->
            bottomNavigationItems.add(
                AHBottomNavigationItem(
                    tabInfo.titleRes,
                    tabInfo.iconRes,
                    0
                )
            )
        }

        bottomNavigation.addItems(bottomNavigationItems)

        // set up accessibility of the item views once they are laid out:
        bottomNavigation.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the setup runs once per layout pass that follows each
                    // setupNavigation call.
                    bottomNavigation.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    bottomNavigationItems.forEachIndexed { i, item ->
                        bottomNavigation.getItemView(i)?.run {
                            isFocusable = true
                            // Titles are always hidden, so the title is exposed only as the
                            // content description.
                            contentDescription = item.getTitle(activity)
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        }
                    }
                }
            })

        bottomNavigation.setOnTabSelectedListener { itemPosition, wasSelected ->
            onTabSelected(itemPosition, wasSelected)
        }
        applyTheme()
    }

    fun setBottomBarVisible(visible: Boolean) {
        if (visible) bottomNavigation.restoreBottomNavigation(true)
        else bottomNavigation.hideBottomNavigation(true)
    }

    fun updateBadge(tabId: String, counterValue: Int) {
        val notificationBuilder = AHNotification.Builder()
        // A counter of 0 or less leaves the builder empty, which clears the tab's badge.
        if (counterValue > 0) {
            // For example, 150 shows the bottombar_count_99 string and 5 shows "5".
            val counterText =
                if (counterValue > 99) activity.getString(R.string.bottombar_count_99)
                else counterValue.toString()
            notificationBuilder
                .setText(counterText)
                .setBackgroundColor(LandingAssets.getDividerColor(activity))
                .setTextColor(ContextCompat.getColor(activity, R.color.white))
                .build()
        }
        // The tab is found by map index; an unknown id gives -1.
        bottomNavigation.setNotification(notificationBuilder.build(), tabAdapter.getTabPosition(tabId))
    }

    fun rebuildTabs() {
        // The assistant badge is cleared on every rebuild.
        updateBadge("assistant", 0)
        val newTabAllowed =
            programDataCacheManager.isMobileContentSubmissionAllowed
        // The adapter is recreated only when the submission permission no longer matches whether
        // create_article exists; the bar is set up again either way.
        if (newTabAllowed != tabAdapter.tabs.containsKey("create_article")) {
            // recreate PagerAdapter
            tabAdapter = TabPagerAdapter(fragmentManager)
            // A new adapter builds fresh TabInfo objects, each with a new component.
            viewPager.adapter = tabAdapter
        }
        setupNavigation()
    }

    fun applyTheme() {
        // The accent uses the same divider color as the badge background.
        bottomNavigation.setAccentColor(LandingAssets.getDividerColor(activity))
        bottomNavigation.setInactiveColor(
            ContextCompat.getColor(
                activity,
                R.color.bottom_nav_inactive_color
            )
        )
        bottomNavigation.setDefaultBackgroundResource(R.color.default_bg_color)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramDataUpdatedEvent) {
        // Unlike rebuildTabs, this resets the bar only when the tab set changed, and it also
        // announces the change.
        if (event.refreshed) {
            val newTabAllowed =
                programDataCacheManager.isMobileContentSubmissionAllowed
            if (newTabAllowed != tabAdapter.tabs.containsKey("create_article")) {
                // recreate PagerAdapter
                tabAdapter = TabPagerAdapter(fragmentManager)
                viewPager.adapter = tabAdapter
                // inform listeners that the available tabs changed:
                EventBus.getDefault().post(
                    ProgramMembershipDataChanged(
                        false
                    )
                )
                setupNavigation()
            }
        }
    }

    /**
     * Without a threadMode EventBus uses its default, POSTING, so this runs on the thread that
     * posted the event.
     */
    @Subscribe
    fun onEvent(event: UpdateFeedEvent) {
        refreshNavigation()
    }

    /**
     * position is fixed at creation, and the component is created once with the TabInfo, so each
     * tab keeps one component for its lifetime.
     */
    inner class TabInfo(val type: String, val position: Int, @DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
        val component: FeedSelectionListener? = createComponent()

        /**
         * An unknown type gives a null component, making fragment null and selection notices
         * no-ops.
         */
        fun createComponent(): FeedSelectionListener? = when (type) {
            "create_article" -> SubmissionStatsFragment.newInstance()
            "feed" -> FeedsFragment()
            "menu" -> MainMenuFragment.newInstance()
            "assistant" -> AssistantLandingFragment.newInstance()
            else -> null
        }

        val fragment get() = component?.fragment

        /**
         * The parameter carries the selection state 0, 1 or 2, not a pager position.
         */
        fun notifySelectionChanged(position: Int) {
            component?.onSelectionChanged(position)
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Insertion order defines the bar's item order and the index used by getTabAt and
         * getTabPosition.
         */
        var tabs = linkedMapOf<String, TabInfo>()
        /**
         * Set only by buildTabs; getCount reports it to the pager.
         */
        var tabCount: Int = 0

        init {
            buildTabs()
        }

        override fun getCount(): Int {
            return tabCount
        }

        /**
         * Throws when no tab has this stored position or its component has no fragment.
         */
        override fun getItem(position: Int): Fragment {
            val tabInfo = getTabByPosition(position)
            return tabInfo?.value?.fragment
                ?: throw IllegalStateException("Wrong fragment position. Current fragments: $tabs")
        }

        /**
         * Matches by iteration index, whereas getTabByPosition matches the stored position field.
         */
        fun getTabAt(position: Int): Map.Entry<String, TabInfo>? {
            tabs.entries.forEachIndexed { index, entry ->
                if (index == position) {
                    return entry
                }
            }
            return null
        }


        fun buildTabs() {
            // Each added tab takes the next position, but menu takes the counter without
            // incrementing, so tabCount is that value plus one. With submission allowed, menu is 3
            // and the count is 4; without it, menu is 2 and the count is 3.
            var position = 0
            val newTabs = linkedMapOf<String, TabInfo>()

            addTab(newTabs, "feed", R.drawable.nav_tab_feed_indicator_selector, R.string.tab_home, position++)
            addTab(
                newTabs,
                "assistant",
                if (featureFlagCacheManager.isAssistantIconToCompassEnabled) R.drawable.nav_tab_assistant_indicator_selector_compas else R.drawable.nav_tab_assistant_indicator_selector,
                R.string.tab_assistant,
                position++
            )
            if (programDataCacheManager.isMobileContentSubmissionAllowed) {
                addTab(newTabs, "create_article", R.drawable.nav_tab_post_indicator_selector, R.string.tab_submit, position++)
            }
            addTab(newTabs, "menu", R.drawable.nav_tab_menu_indicator_selector, R.string.tab_menu, position)
            tabs = newTabs
            tabCount = position + 1
        }

        fun addTab(newTabs: LinkedHashMap<String, TabInfo>, tabKey: String, @DrawableRes icon: Int, @StringRes title: Int, position: Int) {
            // An existing TabInfo for the key is reused with its stored position and component;
            // otherwise a new one is created at the given position.
            if (tabs.containsKey(tabKey)) {
                newTabs[tabKey] = tabs.getValue(tabKey)
            } else {
                newTabs[tabKey] = TabInfo(tabKey, position, icon, title)
            }
        }

        fun getTabPosition(tabKey: String): Int {
            tabs.entries.forEachIndexed { id, entry -> if (entry.key == tabKey) return id }
            return -1
        }

        fun getTabByPosition(position: Int): Map.Entry<String, TabInfo>? {
            tabs.forEach { entry -> if (entry.value.position == position) return entry }
            return null
        }
    }

    companion object {
        /**
         * Bundle key for the tab key saved by saveState.
         */
        private const val KEY_SELECTED_TAB = "selected_tab"
    }
}
