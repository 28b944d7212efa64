/*
 * Abstract data-binding base pairing a label TextView with an icon ImageView. It has a public
 * mViewModel slot for the LinkedCard that the concrete binding displays.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.LinkedCard;

public abstract class LabelIconBaseBinding extends ViewDataBinding {
  
  public final TextView label;

  public final ImageView icon;

  public LinkedCard mViewModel;

  public LabelIconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
  }
}
