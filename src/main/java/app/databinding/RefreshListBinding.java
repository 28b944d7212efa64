/*
 * Abstract holder for a refreshable list screen. It keeps the CoordinatorLayout, the
 * SwipeRefreshLayout and the nested RecyclerStateBinding2 of the list, with emptyState and
 * refreshing as mutable ObservableBoolean slots that nothing in this class sets.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public ObservableBoolean emptyState;

  public ObservableBoolean refreshing;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerStateBinding2 listBinding;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RecyclerStateBinding2 listBinding,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listBinding = listBinding;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
