/*
 * Abstract data-binding holder for a pull-to-refresh list: a ConstraintLayout root, a
 * SwipeRefreshLayout, a RecyclerView, an SCMultiStateView, a ProgressBar and a LinearLayout, plus
 * an ObservableBoolean refreshing field. The constructor stores the six view references by
 * position, so ccRoot becomes mRoot and progress becomes mLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
    // variables
    public ObservableBoolean mRefreshing;
    // views
    public final ConstraintLayout mRoot;
    public final RecyclerView mRecyclerView;
    public final SCMultiStateView mStateView;
    public final ProgressBar mLoading;
    public final LinearLayout mContainer;
    public final SwipeRefreshLayout mSwipeRefresh;

    public SwipeRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout ccRoot
        , RecyclerView recyclerView
        , SCMultiStateView stateView
        , ProgressBar progress
        , LinearLayout container
        , SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = ccRoot;
        this.mRecyclerView = recyclerView;
        this.mStateView = stateView;
        this.mLoading = progress;
        this.mContainer = container;
        this.mSwipeRefresh = swipeRefresh;
    }
}
