/*
 * Abstract holder for a refreshable list screen. It keeps a container, an included header binding,
 * a multi-state view and a swipe-refresh layout, plus the AssistantCard filter and action handler
 * whose setters subclasses implement. The constructor receives a scroll view but does not store
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ListStateBinding2 extends ViewDataBinding {
    public AssistantCard mFilter;
    public AssistantUserActionsHandler mViewModel;
    public final LinearLayout container;
    /**
     * The header is a nested binding, so its views are reached through it, not directly from this
     * class.
     */
    public final IconTextBindingBase header;
    public final SCMultiStateView stateView;
    public final SwipeRefreshLayout swipeRefresh;

    public ListStateBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , IconTextBindingBase header
        , SCMultiStateView stateView
        , NestedScrollView scrollTop
        , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.stateView = stateView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setFilter(AssistantCard Filter);

    public abstract void setViewModel(AssistantUserActionsHandler ViewModel);
}
