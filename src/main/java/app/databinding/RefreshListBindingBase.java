/*
 * Base binding for a swipe-to-refresh list screen in a CoordinatorLayout. It keeps the root, a
 * content layout, a retry button and the SwipeRefreshLayout as public final views. The app bar is
 * held as a nested RecyclerStateBinding2 rather than a plain view. Two ObservableBoolean fields
 * are declared for loading and empty state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * appBar is a binding object, so its views are reached through its own fields.
   */
  @NonNull
  public final RecyclerStateBinding2 appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ObservableBoolean mIsLoading;

  public ObservableBoolean mIsEmpty;

  public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RecyclerStateBinding2 appBar, LinearLayout contentLayout,
      Button retryButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
  }
}
