/*
 * Abstract data-binding base for a row with a checkbox, a label and an action button. It is driven
 * by an SsoAuthModel view model and an SsoFragment data model, whose setters the concrete binding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.auth.ui.SsoAuthModel;
import app.ui.transition.SsoFragment;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {
  
  public final AppCompatCheckBox checkBox;

  public final Button actionButton;

  public final TextView label;

  public SsoAuthModel mViewModel;

  public SsoFragment mDataModel;

  /**
   * Views arrive in layout order. checkBox, actionButton and label are kept as public final
   * references for the concrete binding and its callers.
   */
  public CheckBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, LinearLayout acceptEulaLayout, Button actionButton,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.actionButton = actionButton;
    this.label = label;
  }

  public abstract void setViewModel(SsoAuthModel viewModel);

  public abstract void setDataModel(SsoFragment dataModel);
}
