/*
 * Abstract data-binding base exposing one ShimmerFrameLayout. The constructor passes the binding
 * component, root and field count straight to ViewDataBinding and keeps the layout in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
  
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
