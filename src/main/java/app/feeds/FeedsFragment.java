/*
 * Shows the home feed as a swipeable pager with one tab per feed filter from the session store,
 * inside a pull-to-refresh layout with a logo that opens search. loadFilters either rebuilds the
 * pager (setupFilters, then attachAdapter and setupTabs) or only refreshes tab badges. It runs on
 * activity creation and on program membership changes. Pull-to-refresh, reconnects and forced feed
 * updates call requestFilterRefresh, which asks the application's program data helper to reload
 * programs. A filter picked before any tab exists waits in pendingFilter until setupFilters has
 * built the tabs.
 */
package app.feeds;

import app.route.Route;
import app.route.RouteParser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.AppBarBinding;
import app.databinding.MainPagerBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import di.bottomnav.FeedSelectionListener;

import app.cache2.FeedCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import jobqueue.ApiJobManagerHandler;

import org.apache.commons.lang3.StringUtils;

import app.core.LandingAssets;
import app.core.SessionStore;

import app.imageupload.ResetUnviewedCounterJob;

import app.analytics.AssistantAnalytics;

import analytics.Analytics;

import feed3.FeedRepository;

import app.feed.BaseFeedFragment;


@AndroidEntryPoint
public class FeedsFragment extends HiltBindingFragment<MainPagerBinding> implements FeedSelectionListener {

    /**
     * Page index that attachAdapter restores after a rebuild; refreshFeeds copies it from the
     * pager, and updateBadges never rebinds the badge at this index.
     */
    public int selectedTabPosition = 0;
    public MainPagerBinding binding;
    public FeedsPagerAdapter adapter;

    @Inject
    public FeedRepository feedRepository;

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;
    @Inject
    public FeedCache feedsCacheManager;
    /**
     * Filter requested while no tabs existed; setupFilters selects it and then clears it, so it is
     * applied at most once.
     */
    public FeedFilter pendingFilter;

    /**
     * Filled from the fragment arguments in onCreate and handed to every new FeedsPagerAdapter;
     * profileId falls back to the session profile.
     */
    public String profileId;
    public String channelId;

    // Set by a forced feed update so the next load rebuilds the tabs
    public boolean needsRefresh = false;


    /**
     * Returns false so the pager still handles the touch itself. A move disables pull-to-refresh
     * and an up or cancel enables it again, so a horizontal swipe cannot start a refresh.
     */
    private boolean onPagerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Disable pull-to-refresh while dragging the pager.
                binding.refreshLayout.setEnabled(false);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                binding.refreshLayout.setEnabled(true);
                break;
        }

        return false;
    }

    /**
     * The page is saved before the reload so that a rebuilt adapter reopens the same tab; the feed
     * cache is then emptied.
     */
    private void refreshFeeds() {
        selectedTabPosition = binding.pager.getCurrentItem();
        requestFilterRefresh();
        feedsCacheManager.getCache().evictAll();
    }

    /**
     * Opens search through the deeplink intent, using a search route URL with category set to
     * search, instead of starting a screen directly.
     */
    private void onSearchClicked(View v) {
        Intent intent = DeeplinkHandler.createIntent(getActivity());

        Map<String, String> data = new HashMap<>();
        data.put("category", "search");
        Uri uri = Uri.parse(RouteParser.buildTypeUrl(Route.RouteType.SEARCH, data));

        intent.setData(uri);
        startActivity(intent);
        AssistantAnalytics.trackLocation("home", "ADV:Search:tap");
    }


    /**
     * Only stops the spinner; the current pages and tabs stay as they are.
     */
    private void onRefreshError(Throwable e) {
        binding.refreshLayout.setRefreshing(false);
    }

    @NonNull
    @Override
    public AppBarBinding getPrimaryLayout() {
        return binding.appBar;
    }

    @Nullable
    @Override
    public View getContentView() {
        return binding.container;
    }

    @Override
    public void onDataReset() {
        super.onDataReset();
    }

    /**
     * Compares position by position and by type only, ignoring unviewed counts. For example, [a,
     * b] against [b, a] does not match, while a list that differs only in counts does match, so
     * loadFilters updates badges instead of rebuilding.
     */
    public final boolean filtersMatch(List<FeedFilter> feedFilters) {
        List<FeedFilter> current = adapter.getFilters();
        if (current.size() != feedFilters.size()) {
            return false;
        }

        for (int i = 0; i < current.size(); i++) {
            FeedFilter a = current.get(i);
            FeedFilter b = feedFilters.get(i);
            if (!StringUtils.equals(a.getType(), b.getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing unless the count is positive. Otherwise it queues a background job that resets
     * the counter on the server, using the session id, the filter's reset endpoint and its type,
     * and then resets the local counter.
     */
    public final void clearFilterUnviewed(FeedFilter filter) {
        if (filter.unviewedCount > 0) {
            ResetUnviewedCounterJob resetJob = new ResetUnviewedCounterJob(SessionStore.getSessionId(),
                    filter.resetCountEndpoint,filter.getType());
            apiJobManagerHandler.getJobManager().addJobInBackground(resetJob);
            filter.resetCounter();
        }
    }

    public final void clearFeedCache() {
        // Called from onDestroy; the repository call is subscribed without handlers, so its result
        // is not used.
        feedRepository.dismissItem(null).subscribe();
    }

    /**
     * Compares tab tag types without regard to case, so "NEWS" matches a tag of type "news".
     * Returns 0 for a blank type, a missing binding or no match, so callers fall back to the first
     * tab.
     */
    public final int findTabIndex(String filterType) {
        if (StringUtils.isNotBlank(filterType) && binding != null) {
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                FeedFilter tabFilter = (FeedFilter) binding.tabLayout.getTabAt(i).getTag();
                if (tabFilter != null && StringUtils.equalsIgnoreCase(tabFilter.getType(), filterType)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Tab tags must be set here because findTabIndex reads them. Filters are indexed by tab
     * position, so the tab count has to equal the filter count.
     */
    public final void setupTabs() {
        TabLayout tabs = binding.tabLayout;
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        List<FeedFilter> filters = adapter.getFilters();

        int tabColor = LandingAssets.getDividerColor(getContext());
        int feedFilterTab = ContextCompat.getColor(getContext(), R.color.feed_filters_tabs_secondary);
        // The state_selected row comes before the empty state set because ColorStateList uses the
        // first set that matches and the empty set matches every state. Selected tabs get the
        // divider color and the others the secondary color.
        tabs.setTabTextColors(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{},
                },
                new int[]{
                        tabColor,
                        feedFilterTab
                }
        ));

        tabs.setSelectedTabIndicatorColor(tabColor);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.tabContainer.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setTag(filters.get(i));
                bindTabBadge(filters.get(i), tab);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupFilters(List<FeedFilter> result) {
        if (result.isEmpty()) {
            return;
        }
        attachAdapter(result);

        binding.pager.setOnTouchListener(this::onPagerTouch);

        // If styling the tabs throws, the tabs are still made scrollable, and both tab views are
        // hidden when there are fewer than two filters.
        try {
            setupTabs();
        } catch (Exception ex) {
            // Fallback to a scrollable list
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            if (result.size() < 2) {
                binding.tabLayout.setVisibility(View.GONE);
                binding.tabContainer.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.tabContainer.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the adapter and tags exist, so findTabIndex can resolve a filter that was
        // deferred earlier.
        if (pendingFilter != null) {
            selectTab(pendingFilter);
            pendingFilter = null;
        }
    }

    /**
     * Registers a callback that reacts only to property id 186 and then fires that id once, so the
     * badge shows the current count at once: shown in the divider color when the count is
     * positive, removed otherwise.
     */
    public final void bindTabBadge(FeedFilter filter, TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        filter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 186) {
                    if (filter.unviewedCount > 0) {
                        BadgeDrawable badge = tab.getOrCreateBadge();
                        badge.setBackgroundColor(LandingAssets.getDividerColor(getContext()));
                        badge.setVisible(true);
                    } else {
                        tab.removeBadge();
                    }
                }
            }
        });

        filter.notifyPropertyChanged(186);
    }

    /**
     * Selects now if tabs exist; otherwise it stores the filter for setupFilters to apply later.
     */
    public final void selectFilterOrDefer(FeedFilter feedFilter) {
        if (binding != null && binding.tabLayout.getTabCount() > 0) {
            selectTab(feedFilter);
        } else {
            pendingFilter = feedFilter;
        }
    }

    public final void selectTab(FeedFilter feedFilter) {
        int filterIndex = findTabIndex(feedFilter.getType());
        TabLayout.Tab tab = binding.tabLayout.getTabAt(filterIndex);
        if (tab != null) {
            tab.select();
        }
    }


    /**
     * Rebinds the badge wherever a filter's unviewed count changed, skipping the selected tab.
     * loadFilters calls this only after filtersMatch has confirmed both lists are the same size.
     */
    public final void updateBadges(List<FeedFilter> result) {
       List<FeedFilter> current = adapter.getFilters();
       for (int i = 0; i < current.size(); i++) {
           FeedFilter oldFilter = current.get(i);
           FeedFilter newFilter = result.get(i);
           if (!(selectedTabPosition == i) && oldFilter.unviewedCount != newFilter.unviewedCount) {
               bindTabBadge(newFilter, binding.tabLayout.getTabAt(i));
           }
       }
    }

    /**
     * Rebuilds when there is no adapter, fewer than two pages, a refresh in progress, a change in
     * types or order, or a pending forced refresh. Otherwise it only updates badges.
     */
    public final void loadFilters() {
        List<FeedFilter> result = SessionStore.getFeedFilters();
        if (adapter == null
                || adapter.getCount() < 2
                || binding.refreshLayout.isRefreshing()
                || !filtersMatch(result)
                || needsRefresh) {
            if (needsRefresh) {
                needsRefresh = false;
            }
            // Stopped before the empty check so that an empty result still ends the spinner.
            binding.refreshLayout.setRefreshing(false);

            if (result.isEmpty()) {
                return;
            }

            applyFilters(result);
        } else {
            updateBadges(result);
        }
    }

    public final void requestFilterRefresh() {
        // Failures go to onRefreshError, which only hides the spinner.
        WeldaTraApplication.getInstance().getProgramDataHelper().loadPrograms(e -> onRefreshError(e));
    }

    public final void applyFilters(List<FeedFilter> result) {
        //Reload the filters and adapter
        setupFilters(result);
    }

    /**
     * Builds a new adapter each time. The offscreen limit equals the filter count, so every page
     * stays alive. Old tab listeners are cleared before linking the tabs to the pager, so a
     * rebuild does not stack listeners.
     */
    public final void attachAdapter(List<FeedFilter> filters) {
        binding.logo.setVisibility(View.VISIBLE);
        adapter = new FeedsPagerAdapter(getChildFragmentManager(), filters, profileId, channelId);
        binding.pager.setAdapter(adapter);
        binding.pager.setOffscreenPageLimit(filters.size());
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On selection, the tab's unviewed count is cleared, its feed gets a scroll event,
                // and the filter type is tracked.
                FeedFilter filter = adapter.getFilters().get(tab.getPosition());
                if (filter.unviewedCount > 0) {
                    clearFilterUnviewed(filter);
                }
                adapter.getFeedFragment(tab.getPosition()).postFeedScrollEvent();

                Analytics.builder().put("location", filter.getType()).track("ADV:FeedFilter:tap");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the action bar text of the page that is being left.
                adapter.getFeedFragment(tab.getPosition()).clearActionBarText();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Falls back to 0 when the saved index is out of range; for example, a saved index of 4
        // with 3 pages opens page 0.
        binding.pager.setCurrentItem(selectedTabPosition < adapter.getCount() ? selectedTabPosition : 0);
        binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the loading state until attachAdapter switches to content; with no filters it
        // stays loading.
        binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
        binding.refreshLayout.setColorSchemeResources(R.color.actionbar_tab_text);
        binding.refreshLayout.setOnRefreshListener(this::refreshFeeds);
        binding.logo.setOnClickListener(this::onSearchClicked);
        loadFilters();

        Analytics.trackLoad("ADV:HomeTab:load");
        // Guarded so a second call does not register the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            profileId = getArguments().getString("profile_id");
        }
        // Used when the arguments have no profile id or there are no arguments.
        if (profileId == null) {
            profileId = SessionStore.getProfileId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregistered here, to pair with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        clearFeedCache();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMembershipDataChanged event) {
        loadFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        feedsCacheManager.getCache().evictAll();
    }

    @Override
    public void onSelectionChanged(int position) {
        // Position 1 scrolls the current feed to the top, and position 2 clears its action bar
        // text. Other positions, a missing adapter or a missing page do nothing.
        if (position == 1 || position == 2) {
            if(adapter != null) {
                BaseFeedFragment feedFragment = adapter.getFeedFragment(adapter.getCurrentPosition());
                if (feedFragment != null) {
                    if (position == 1) {
                        feedFragment.scrollToPosition(0);
                    } else if (position == 2) {
                        feedFragment.clearActionBarText();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        // Skipped when the fragment is not attached. Otherwise the filters are rebuilt whether or
        // not they changed.
        if (!isAdded()) {
            return;
        }

        applyFilters(SessionStore.getFeedFilters());
        onDataReset();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersSelectEvent event) {
        // The sticky event is removed first, so a later registration does not receive it again.
        EventBus.getDefault().removeStickyEvent(event);
        List<FeedFilter> result = SessionStore.getFeedFilters();
        // Falls back to the first filter when no type matches, ignoring case. Nothing happens for
        // a blank type or an empty list.
        if (StringUtils.isNotBlank(event.getFilterType()) && result.size() != 0) {
            FeedFilter myFilter = result.get(0);
            for (FeedFilter f : result) {
                if (StringUtils.equalsIgnoreCase(f.getType(), event.getFilterType())) {
                    myFilter = f;
                    break;
                }
            }
            selectTab(myFilter);
            selectFilterOrDefer(myFilter);
        }
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Refresh on reconnect unless the content is shown or still loading.
        if (event.isReconnected() && !(binding.multiStateView.getViewState() == SCMultiStateView.VIEW_STATE_CONTENT ||
                binding.multiStateView.getViewState() == SCMultiStateView.VIEW_STATE_LOADING)) {
            requestFilterRefresh();
        }
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        if (event.getForceRefresh()) {
            // Makes the next loadFilters rebuild the pager even if the filter types still match.
            needsRefresh = true;
            requestFilterRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.feeds_fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
