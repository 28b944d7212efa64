/*
 * Abstract binding for a single label and value row inside a container, with a question object as
 * its bound state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import questions.ui.BaseQuestion;

public abstract class DetailRowBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * The question object that a subclass reads to fill the label and value; it has no setter in
   * this class.
   */
  public BaseQuestion mDetailState;

  public DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.value = value;
  }
}
