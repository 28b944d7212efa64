/*
 * Abstract data-binding base whose constructor forwards only the binding component, root view and
 * local field count to ViewDataBinding. It exposes no view fields or variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
