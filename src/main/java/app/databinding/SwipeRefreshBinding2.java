package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class SwipeRefreshBinding2 extends ViewDataBinding {

    public ObservableBoolean refreshEnabled;
    public ObservableBoolean loading;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayoutBinding appBar;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, AppBarLayoutBinding appBar,
        SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.swipeRefresh = swipeRefresh;
    }

}
