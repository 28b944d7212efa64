/*
 * Abstract data-binding base for a labelled Spinner. It holds a filter listener and an edit view
 * model as public references, which are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import data.EditViewModel;
import app.userprofile.UserProfileListener;

public abstract class SpinnerBaseBinding extends ViewDataBinding {
  
  public final AppCompatTextView label;

  public final Spinner spinner;

  public UserProfileListener mFilterModel;

  public EditViewModel mViewModel;

  /**
   * The spinner comes before the label in the argument list, which is the reverse of the field
   * order.
   */
  public SpinnerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.label = label;
  }
}
