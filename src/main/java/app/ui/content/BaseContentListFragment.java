/*
 * A base for paged, pull-to-refresh content lists whose subclasses do the actual loading. onCreate
 * restores the feed, content, filter, tab and user values from saved state or arguments.
 * onCreateView inflates the layout, and setupList wires a divider, a snapping layout manager, the
 * refresh listener and a paging scroll listener to the abstract load methods. canLoadMore and
 * isLoading gate that paging. reloadContent runs only through refreshIfNeeded, on activity
 * creation and on resume, and EventThrottle limits how often it runs.
 */
package app.ui.content;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AbstractRefreshListBinding;
import app.databinding.MultiStateEmptyViewBinding;
import app.feature.EventThrottle;
import app.feature.ProfileUtils;
import app.fragment.BaseFragment;
import app.widget.PagingScrollListener;

import api.GsonRequest;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The base Fragment for paged content lists
 */
@AndroidEntryPoint
public abstract class BaseContentListFragment extends HiltBaseFragment {

    /**
     * Starts false, so scrolling requests no page until it is set true.
     */
    public boolean canLoadMore = false;

    /** A page is being loaded; no further page is asked for meanwhile. */
    public boolean isLoading = false;

    public int currentTab = 0;

    public String feedId;
    public String contentId;
    public AppConstants.ContentAction contentListType;
    public AppConstants.FilterType filterType;
    public AbstractRefreshListBinding binding;
    /**
     * The empty-state view binding. It is reset to null in onCreateView so that loadContent builds
     * a fresh one for each new layout.
     */
    public MultiStateEmptyViewBinding loadRequest;
    public GsonRequest eventTracker;
    public DividerItemDecoration itemDecoration;
    /**
     * Set only when the attached context implements ActionCallback. It stays null otherwise, and
     * onViewStateChanged then skips the call.
     */
    public BaseFragment.ActionCallback hostCallbacks;
    public LinearLayoutManager layoutManager;
    @Inject
    public CacheManager cacheManager;
    public String userId;


    /*--------------------------------------- Abstract Methods ---------------------------------------*/

    public abstract void loadNextPage();

    public abstract void loadPreviousPage();

    public abstract void onRefresh();

    public abstract void reloadContent();

    /*--------------------------------------- Private Methods ---------------------------------------*/

    private void onViewStateChanged(int state) {
        // State 0 is the content state. Below API 24 the host callback runs before the state view
        // is told the content is shown.
        if (state == 0) {
            if (Build.VERSION.SDK_INT < 24) {
                if (hostCallbacks != null) {
                    hostCallbacks.run();
                }
            }
            binding.stateView.onContentShown();
        }
    }

    /*--------------------------------------- Helper Methods ---------------------------------------*/

    public void loadContent(int loadType, String uiTitle, String uiMessage) {
        // Only the first call builds the empty view and registers it for state 2. Later calls just
        // switch to VIEW_STATE_EMPTY, so their type, title and message arguments are not applied.
        if (loadRequest == null) {
            loadRequest = ProfileUtils.createEmptyState(getActivity(), loadType, uiTitle, uiMessage,
                    ProfileUtils.isCurrentUser(userId));

            binding.stateView.setViewForState(loadRequest.getRoot(), 2, true);
        } else {
            binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Needs binding to be set, which is why onCreateView calls it right after inflation.
     */
    public final void setupList() {

        itemDecoration = new DividerItemDecoration(
                binding.list.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));

        // Replaces the default smooth scroll with a SnappySmoothScroller aimed at the requested
        // position, using this manager to find the scroll direction.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new com.nshmura.snappysmoothscroller.SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setScrollVectorDetector(new com.nshmura.snappysmoothscroller.LinearLayoutManagerScrollVectorDetector(this))
                        .build(recyclerView.getContext());
                startSmoothScroll(smoothScroller);
            }
        };

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The call is qualified because an unqualified onRefresh() here would call this
                // listener's own method and recurse.
                BaseContentListFragment.this.onRefresh();
            }
        });

        binding.refreshLayout.setColorSchemeResources(R.color.actionbar_tab_text);

        binding.list.addOnScrollListener(new PagingScrollListener(layoutManager) {

            @Override
            public boolean isLoadMoreEnabled() {
                // Paging fires only when both conditions hold. For example, canLoadMore true with
                // isLoading true yields false, so no further page is requested while one is
                // loading.
                return BaseContentListFragment.this.canLoadMore && !BaseContentListFragment.this.isLoading;
            }

            @Override
            public void onLoadNext() {
                loadNextPage();
            }

            @Override
            public void onLoadPrevious() {
                loadPreviousPage();
            }
        });
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setLayoutManager(layoutManager);

        binding.stateView.setStateChangedListener(BaseContentListFragment.this::onViewStateChanged);
    }

    /**
     * Reads the keys that onSaveInstanceState writes. The bundle must be non-null, so a fragment
     * with neither arguments nor saved state throws here. A missing tab reads as 0, and user_id
     * falls back to profile_id.
     */
    public void restoreArguments(Bundle savedInstanceState) {
        feedId = savedInstanceState.getString("feed_id");
        contentId = savedInstanceState.getString("content_id");
        contentListType = (AppConstants.ContentAction) savedInstanceState.getSerializable("content_list_type");
        filterType = (AppConstants.FilterType) savedInstanceState.getSerializable("filter_type");
        currentTab = savedInstanceState.getInt("current_tab");
        userId = savedInstanceState.getString("user_id");
        if (userId == null) {
            userId = savedInstanceState.getString("profile_id");
        }
    }

    /**
     * With a filter type, the throttle event is built from that type's ordinal and eventThree's
     * interval. Without one, eventThree itself is asked. A reload happens only when shouldFire
     * allows it.
     */
    public final void refreshIfNeeded() {
        if (filterType != null) {
            if (EventThrottle.getInstance().shouldFire(new EventThrottle.ThrottleEvent(filterType.ordinal(),
                    EventThrottle.eventThree.getIntervalMillis()))) {
                reloadContent();
            }
        } else if (EventThrottle.getInstance().shouldFire(EventThrottle.eventThree)) {
            reloadContent();
        }
    }

    /*---------------------------------------- Lifecycle methods ----------------------------------------*/

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshIfNeeded();
    }

    @Override
    public void onAttach(Context activity) {
        // super runs the context wrapping and injection before the host callback is captured.
        super.onAttach(activity);
        if (activity instanceof BaseFragment.ActionCallback) {
            hostCallbacks = (BaseFragment.ActionCallback) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the original arguments, because it carries any values
        // changed since creation.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        restoreArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false);
        loadRequest = null;
        setupList();
        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed2() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the throttled refresh while the job cache reports pending work.
        if (!cacheManager.getJobCacheManager().getPending())
            refreshIfNeeded();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("feed_id", feedId);
        savedInstanceState.putString("content_id", contentId);
        savedInstanceState.putInt("current_tab", currentTab);
        savedInstanceState.putSerializable("content_list_type", contentListType);
        savedInstanceState.putSerializable("filter_type", filterType);
        savedInstanceState.putString("user_id", userId);
        // userId is written under both keys so that restoreArguments finds it whichever key it
        // checks.
        savedInstanceState.putString("profile_id", userId);
        super.onSaveInstanceState(savedInstanceState);
    }
}
