/*
 * Holds the three views of a refreshable list screen, a RecyclerView, an SCMultiStateView and a
 * SwipeRefreshLayout, with no model field of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final SCMultiStateView stateView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The base constructor runs first; each view is then kept in a final field in the order it was
     * passed.
     */
    public AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView list, SCMultiStateView stateView,
                                         SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.stateView = stateView;
        this.refreshLayout = refreshLayout;
    }


}
