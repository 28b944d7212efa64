/*
 * Base binding for a layout rooted in a CoordinatorLayout. It exposes that CoordinatorLayout as a
 * public final field after passing the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBindingBase extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  public CoordinatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorRoot, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorRoot = coordinatorRoot;
  }
}
