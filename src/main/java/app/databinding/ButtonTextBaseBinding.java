/*
 * Abstract data-binding base that holds two text views, primaryText and secondaryText, and public
 * slots for an ApiButtonListener and an ApiButtonModel. Its constructor hands the binding
 * bookkeeping to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant5.ApiButtonListener;
import com.weldatra.advodroid.api.model.ApiButtonModel;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {
  
  public final TextView primaryText;

  public final TextView secondaryText;

  public ApiButtonListener mViewModel;

  public ApiButtonModel mButtonModel;

  /**
   * Views arrive in layout order. Only these two are kept as public final references.
   */
  public ButtonTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
