/*
 * Abstract binding for a swipe-to-refresh screen. It keeps a CoordinatorLayout, a
 * SwipeRefreshLayout and a nested RecyclerStateBinding2 for the list, plus two ObservableBoolean
 * fields for the refreshing and empty states. The constructor only stores the references.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class SwipeRefreshBinding2 extends ViewDataBinding {

    public ObservableBoolean mIsRefreshing;
    public ObservableBoolean mIsEmpty;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This is a binding rather than a view, so the list's own views are reached through its
     * fields.
     */
    public final RecyclerStateBinding2 feedsList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, RecyclerStateBinding2 feedsList,
        SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.feedsList = feedsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
