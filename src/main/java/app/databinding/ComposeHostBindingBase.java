/*
 * Base binding for a layout hosting a ComposeView: it passes the binding component, root and local
 * field count to ViewDataBinding and keeps the ComposeView as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBindingBase extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  public ComposeHostBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
