/*
 * Shows one content list, chosen by a ContentAction taken from the launch intent, a deep link or
 * saved state. onCreate copies the extras into fields and finishes early when no list type
 * resolves. Otherwise it builds the toolbar header for that type and, on a fresh start only, puts
 * a LikeListFragment or a FilteredFeedsFragment into root_container; BOOKMARK gets a two-tab pager
 * instead. onSaveInstanceState writes the same fields back so a recreated activity can rebuild its
 * header. While resumed it handles header-update, no-network and not-published events from the
 * default EventBus, and companion builders layer extras onto one base intent.
 */
package com.weldatra.advodroid.contentlists

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.ContentListUpdateEvent
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.AppConstants.ContentAction
import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.AppConstants.LinkSource
import com.weldatra.cgdb.android.googleplay.R
import app.feeds.FilteredFeedsFragment
import toolbar.ToolbarFragment
import app.navigation.TabLauncher
import app.hilt.likes.LikeListFragment
import dagger.hilt.android.AndroidEntryPoint
import submission.AuthDialogHelper
import submission.ViewUtils
import app.databinding.MainTabsBinding
import app.analytics.ContentAnalytics
import app.fragment.BaseFragment
import org.apache.commons.lang3.StringUtils
import androidx.core.content.ContextCompat
import app.core.LandingAssets
import app.feature.FragmentReplacer
import app.contentlist.di.ContentPagerAdapter
import app.contentlist.di.InjectableActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both URL patterns set is_deep_link_flag, so readContentListType parses content_list_type as a
 * number string instead of a serialized enum; only the first pattern also carries the feed id,
 * content id and secondary title.
 */
@DeepLink(value = [
    "exampleapp:///home/content_list/?feed_id={feed_id}&content_id={content_id}&is_deep_link_flag=true&content_list_type={content_list_type}&secondary_title_text={secondary_title_text}",
    "exampleapp:///home/content_list/?is_deep_link_flag=true&content_list_type={content_list_type}"
])
@AndroidEntryPoint
class ContentListActivity : InjectableActivity(), BaseFragment.FragmentBackHandler {

    /**
     * Bound in onCreate only after a list type resolves; the header setup methods and the event
     * handlers all assume it is initialised.
     */
    private lateinit var mViewBinder : MainTabsBinding

    private var contentFragment: LikeListFragment? = null
    /**
     * Recreated by setupHeaderForType on every onCreate; onEvent(ContentListUpdateEvent) ignores
     * events while it is still null.
     */
    private var toolbarFragment: ToolbarFragment? = null

    /**
     * Holds the saved state bundle when there is one, otherwise the intent extras, so values
     * written in onSaveInstanceState win over the original intent after recreation.
     */
    private var extras: Bundle? = null
    private var contentListType: ContentAction? = null
    private var shortsListType: ContentSource? = null
    private var feedId: String? = null
    private var contentId: String? = null
    private var secondaryTitle: String? = null
    private var userId: String? = null
    private var apiUrl: String? = null
    private var pagerAdapter: ContentPagerAdapter? = null
    /**
     * Pager index recorded at the last tab select or reselect; onTabReselected compares against it
     * to decide whether to reset the motion layout.
     */
    private var selectedTabPosition  = 0

    private var currentFragment: FilteredFeedsFragment? = null

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * LIKE needs both feedId and contentId; if either is null, a verification message is posted as
     * a SnackBarNotificationEvent and the activity finishes. Otherwise the fragment gets the ids
     * and the list type under the same keys this activity uses.
     */
    fun showContent() {
        if (ContentAction.LIKE == contentListType && (feedId == null || contentId == null)) {
            EventBus.getDefault().post(SnackBarNotificationEvent(WeldaTraApplication.getInstance().getString(R.string.parameters_verification)))
            finish()
        } else {
            contentFragment = LikeListFragment()
            val arguments = Bundle()
            arguments.putString("feed_id", feedId)
            arguments.putString("content_id", contentId)
            arguments.putSerializable("content_list_type", contentListType)
            contentFragment?.arguments = arguments
            FragmentReplacer.replace(supportFragmentManager, contentFragment, R.id.root_container, null)
        }
    }

    /**
     * The fragment is also kept in currentFragment before it replaces whatever sits in
     * root_container.
     */
    private fun showFeedFragment(feedCard: String) {
        val filteredFeedsFragment = FilteredFeedsFragment.newInstance(buildFeedArguments(feedCard))
        currentFragment = filteredFeedsFragment
        FragmentReplacer.replace(supportFragmentManager, currentFragment, R.id.root_container, null)
    }

    /**
     * Packs every field the feed fragment might read, nulls included; feed_type is always
     * CONTENT_LIST, and feedCard is the label that tells the calling list types apart.
     */
    private fun buildFeedArguments(feedCard: String): Bundle {
        val args = Bundle()
        args.putString("user_id", userId)
        args.putString("feed_card", feedCard)
        args.putSerializable("feed_type", LinkSource.CONTENT_LIST)
        args.putSerializable("content_list_type", contentListType)
        args.putString("api_url", apiUrl)
        args.putSerializable("shorts_list_type", shortsListType)
        return args
    }

    /**
     * When nothing is below this activity in its task, TabLauncher.launchTab runs before the
     * normal back handling.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            TabLauncher.launchTab(this)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority, so a recreated activity reads the values it wrote itself.
        extras = savedInstanceState ?: intent.extras
        if (extras != null) {
            feedId = extras?.getString("feed_id")
            contentId = extras?.getString("content_id")
            apiUrl = extras?.getString("api_url")
            // Called for its side effect of setting contentListType; the returned value is not
            // used here.
            readContentListType()
            secondaryTitle = extras?.getString("secondary_title_text")
            userId = extras?.getString("user_id")
            // A nullable cast, so a missing key yields null rather than an exception.
            shortsListType = extras?.get("shorts_list_type") as ContentSource?
        }

        // With no type nothing can be shown. Calling finish() inside onCreate skips onResume, so
        // the EventBus registration never happens, and returning here leaves mViewBinder unbound.
        if (contentListType == null) {
            finish()
            return
        }

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_content_list)

        setSupportActionBar(mViewBinder.toolbar)
        // The platform title is hidden because the header text is set through toolbarFragment,
        // while the up arrow is enabled so the home item reaches onOptionsItemSelected.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Must run after the binding exists, because every header setup writes to mViewBinder
        // views.
        setupHeaderForType()
        mViewBinder.setTabsState(toolbarFragment);
        // Fragments are added only on first creation so that a second copy is not stacked on the
        // one the fragment manager restores after recreation.
        if (savedInstanceState == null) {
            when (contentListType) {
                ContentAction.LIKE -> showContent()
                ContentAction.SUBMISSION_SUMMARY -> showFeedFragment("ADV:Submit:seemore")
                ContentAction.RECENT -> showFeedFragment("ADV:RecentActivity:seeall")
                // BOOKMARK falls through to the empty branch, because its content comes from the
                // pager built in setupPagerTabs.
                ContentAction.SEARCH_VIEW_ALL -> showFeedFragment("search_view_all")
                else -> { }
            }
        }
    }

    /**
     * Uses the default posting thread and touches views, so callers have to post this event from
     * the main thread.
     */
    @Subscribe
    fun onEvent(contentListUpdateEvent: ContentListUpdateEvent) {
        if (toolbarFragment == null) {
            return
        }

        // Null or blank text leaves the subtitle as it was; -1 is the "not set" value for both
        // textColor and iconResId.
        if (!contentListUpdateEvent.text.isNullOrBlank()) {
            mViewBinder.subtitleText.visibility = View.VISIBLE
            toolbarFragment?.setSubtitle(contentListUpdateEvent.text)
            if (contentListUpdateEvent.textColor != -1) {
                mViewBinder.subtitleText.setTextColor(contentListUpdateEvent.textColor)
            }
        }
        if (contentListUpdateEvent.iconResId != -1) {
            mViewBinder.logo.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(this, contentListUpdateEvent.iconResId)
            if (drawable != null) {
                // Mutating first gives this drawable its own state, so the tint does not affect
                // other users of the same resource.
                ViewUtils.setTint(drawable.mutate(), contentListUpdateEvent.textColor)
            }
            mViewBinder.logo.setImageDrawable(drawable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so that the task-root check applies to it as
        // well.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Together with the registration in onResume, this limits event delivery to the time the
        // activity is in the foreground.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(
            ConnectivityManager.CONNECTIVITY_ACTION
        )
    }

    /**
     * Mirrors the keys onCreate reads. is_deep_link_flag is not saved, so after recreation a
     * deep-linked list reads content_list_type as the stored enum, not as a number string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("content_list_type", contentListType)
        outState.putString("feed_id", feedId)
        outState.putString("content_id", contentId)
        outState.putString("api_url", apiUrl)
        outState.putString("secondary_title_text", secondaryTitle)
        outState.putString("user_id", userId)
        outState.putString("profile_id", userId)
        outState.putSerializable("shorts_list_type", shortsListType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Resolves contentListType from extras. For deep links the string is matched against enum
     * ordinals: for example, content_list_type=3 selects the constant with ordinal 3. A
     * non-numeric or out-of-range value matches nothing and leaves the field unchanged, null on
     * the first call. Without extras it returns null and changes nothing.
     */
    fun readContentListType(): ContentAction? {
        val extras = this.extras
        if (extras != null) {
            if (extras.getBoolean("is_deep_link_flag")) {
                // Read deep link type: the value is the ordinal of the list type
                val contentListTypeString = extras.getString("content_list_type")
                for (entry in ContentAction.values()) {
                    if (contentListTypeString != null && entry.ordinal == contentListTypeString.toIntOrNull()) {
                        contentListType = entry
                        break
                    }
                }
            } else {
                contentListType = extras["content_list_type"] as ContentAction?
            }
            return contentListType
        }
        return null
    }

    /**
     * Maps shortsListType to a title string; null or any other value gives an empty string, which
     * setupRecentHeader replaces and setupSubmissionHeader shows as it is.
     */
    private fun getShortsListTitle(): String {
        var title = ""
        when (shortsListType) {
            ContentSource.SCHEDULED -> title = getString(R.string.scheduled)

            ContentSource.ARCHIVED -> title = getString(R.string.archived)

            ContentSource.PENDING -> title = getString(R.string.in_review)

            ContentSource.DRAFT -> title = getString(R.string.drafts)

            ContentSource.PUBLISHED -> title = getString(R.string.your_posts)

            ContentSource.RECENT -> title = getString(R.string.recent_activity)
            else -> { }
        }
        return title
    }

    /**
     * Builds the BOOKMARK screen as two tabs, Latest and Unread, and gives the adapter the
     * BOOKMARK type and userId. With two pages, an offscreen limit of 1 keeps both alive.
     * Unselected tab text uses the unselected colour and the selected tab uses the divider colour,
     * and the listener is attached after setupWithViewPager.
     */
    private fun setupPagerTabs() {
        toolbarFragment?.setTitle(getString(R.string.bookmarks))
        toolbarFragment?.setBackButtonVisible(true)
        mViewBinder.pager.offscreenPageLimit = 1
        val tabs: MutableList<String> = ArrayList()
        tabs.add(getString(R.string.latest))
        tabs.add(getString(R.string.unread))
        pagerAdapter = ContentPagerAdapter(supportFragmentManager, tabs, mViewBinder.pager, ContentAction.BOOKMARK, userId)
        mViewBinder.pager.adapter = pagerAdapter
        mViewBinder.tabs.setupWithViewPager(mViewBinder.pager)
        mViewBinder.tabs.setTabTextColors(ContextCompat.getColor(this, R.color.actionbar_tab_text_unselected), LandingAssets.getDividerColor(this))
        setupTabListener()
    }

    /**
     * A fresh ToolbarFragment is created before dispatch so every header setter has a target; list
     * types without a branch get a bare toolbar.
     */
    private fun setupHeaderForType() {
        val listType = readContentListType()
        toolbarFragment = ToolbarFragment()
        when (listType) {
            ContentAction.LIKE -> setupLikeHeader()
            ContentAction.RECENT -> setupRecentHeader()
            ContentAction.SUBMISSION_SUMMARY -> setupSubmissionHeader()
            ContentAction.SEARCH_VIEW_ALL -> setupSearchHeader()
            ContentAction.BOOKMARK -> setupPagerTabs()
            else -> { }
        }
    }

    private fun setupLikeHeader() {
        // A feature flag picks the filled thumb icon or the older black like icon.
        val isLiked = CacheManager.instance.featureFlagCacheManager.isNewFoundationThumbIconEnabled()
        if (isLiked) {
            mViewBinder.logo.setImageResource(R.drawable.ic_thumb_up_filled)
        } else {
            mViewBinder.logo.setImageResource(R.drawable.like_black)
        }
        mViewBinder.logo.visibility = View.VISIBLE
        toolbarFragment?.setTitle(getString(R.string.likes))
        mViewBinder.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.black))
        toolbarFragment?.setSubtitle(secondaryTitle)
        toolbarFragment?.setBackButtonVisible(false)
    }

    private fun setupRecentHeader() {
        // RECENT normally has no shortsListType, so the empty result falls back to the
        // recent-activity title.
        var title = getShortsListTitle()
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.recent_activity)
        }
        toolbarFragment?.setTitle(title)
        mViewBinder.logo.visibility = View.INVISIBLE
        toolbarFragment?.setBackButtonVisible(false)
    }

    private fun setupSearchHeader() {
        toolbarFragment?.setTitle(secondaryTitle)
        mViewBinder.logo.visibility = View.INVISIBLE
        toolbarFragment?.setBackButtonVisible(false)
    }

    private fun setupSubmissionHeader() {
        val contentItemRealmObject = getShortsListTitle()
        toolbarFragment?.setTitle(contentItemRealmObject)
        mViewBinder.logo.visibility = View.INVISIBLE
        toolbarFragment?.setBackButtonVisible(false)
    }

    /**
     * Extends ViewPagerOnTabSelectedListener so that super.onTabSelected also moves the pager to
     * the tapped tab.
     */
    private fun setupTabListener() {
        tabSelectedListener = object : TabLayout.ViewPagerOnTabSelectedListener(mViewBinder.pager) {
            override fun onTabReselected(tab: TabLayout.Tab) {
                ViewUtils.hideKeyboard(this@ContentListActivity)
                // A reselect resets the motion layout only if the pager is still on the page
                // recorded at the last select.
                if (selectedTabPosition == mViewBinder.pager.currentItem) {
                    mViewBinder.motionLayout.transitionToStart()
                }
                selectedTabPosition = mViewBinder.pager.currentItem
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                ViewUtils.hideKeyboard(this@ContentListActivity)
                mViewBinder.motionLayout.transitionToStart()
                selectedTabPosition = mViewBinder.pager.currentItem
                // Analytics fires only for the Unread tab on BOOKMARK lists, matched by tab text
                // without regard to case.
                if (contentListType == ContentAction.BOOKMARK &&
                    StringUtils.equalsIgnoreCase(tab.text, getString(R.string.unread))) {
                    ContentAnalytics.trackOrganizationMenu("ADV:Bookmarks:Unread:tap")
                }
            }
        }

        mViewBinder.tabs.addOnTabSelectedListener(tabSelectedListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoNetworkEvent?) {
        // Delivered on the main thread, since it opens a dialog over this activity.
        AuthDialogHelper.show(this, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostNotPublishedEvent) {
        // Requires the current layout to contain R.id.body; the non-null assertion throws if it
        // does not.
        val snackbar = Snackbar.make(findViewById<View>(R.id.body)!!, event.messageResId, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        sbView.setBackgroundColor(resources.getColor(R.color.black))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        snackbar.setActionTextColor(resources.getColor(R.color.feed_bg_color))
        textView?.gravity = Gravity.CENTER_HORIZONTAL
        snackbar.show()
    }

    override fun onFragmentStarted(backHandledFragment: BaseFragment) {
    }

    companion object {
        /**
         * The same userId goes into both the user_id and profile_id extras; content_list_type
         * travels as a serialized enum, so readContentListType takes its non-deep-link branch.
         */
        fun baseIntent(context: Context?, contentListType: ContentAction?, userId: String?): Intent {
            val intent = Intent(context, ContentListActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("profile_id", userId)
            intent.putExtra("content_list_type", contentListType)
            return intent
        }

        /**
         * Adds the ids and secondary title that LIKE lists require and that search lists use as
         * their title.
         */
        @JvmStatic
        fun newFeedIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            contentListType: ContentAction?,
            secondaryTitle: String?,
            userId: String?
        ): Intent {
            val intent = baseIntent(context, contentListType, userId)
            intent.putExtra("feed_id", feedId)
            intent.putExtra("content_id", contentId)
            intent.putExtra("secondary_title_text", secondaryTitle)
            return intent
        }

        /**
         * Adds shorts_list_type, which selects the header title for RECENT and SUBMISSION_SUMMARY
         * lists.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun newShortsIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            contentListType: ContentAction?,
            secondaryTitle: String?,
            userId: String?,
            shortsListType: ContentSource?
        ): Intent {
            val intent = newFeedIntent(context, feedId, contentId, contentListType, secondaryTitle, userId)
            intent.putExtra("shorts_list_type", shortsListType)
            return intent
        }

        /**
         * profileId fills both user id extras through newFeedIntent, and api_url is passed on to
         * the feed fragment's arguments.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun newApiIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            listType: ContentAction,
            secondaryTitle: String?,
            profileId: String,
            apiUrl: String?
        ): Intent =
            newFeedIntent(context, feedId, contentId, listType, secondaryTitle, profileId)
                .apply {
                    putExtra("api_url", apiUrl)
                }
    }

}
