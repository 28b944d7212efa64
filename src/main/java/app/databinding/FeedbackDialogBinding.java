/*
 * Declares the view fields of a dialog layout, plus an AssistantViewModel variable and a
 * MultitenantLoginFragment variable. The views include an input field, primary and secondary
 * buttons, header and footer layouts, dividers and an empty-state text. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and keeps eleven of its view
 * parameters in final fields. Both model setters are abstract, so a concrete subclass decides how
 * setting them updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.login.AssistantViewModel;
import login.multitenant.MultitenantLoginFragment;

public abstract class FeedbackDialogBinding extends ViewDataBinding {

  /**
   * getViewModel returns this field as is. Nothing in this type assigns it, so it stays null until
   * a subclass sets it.
   */
  public AssistantViewModel viewModel;
  public final TextView titleView;
  public final EditText inputField;
  public final Button primaryButton;
  public final LinearLayout headerLayout;
  public final TextView subtitleView;
  public final LinearLayout secondaryContainer;
  public final RelativeLayout footerLayout;
  public final Button secondaryButton;
  public final View bottomDivider;
  public final TextView emptyText;
  public final View divider;
  /**
   * Has no getter here; it is reachable only through the public field or whatever a subclass's
   * setListModel stores.
   */
  public MultitenantLoginFragment listModel;

  public FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1,
      AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView titleView,
      EditText inputField, Button primaryButton, LinearLayout headerLayout, TextInputLayout labelLayout,
      TextView subtitleView, RelativeLayout layout, TextView description,
      AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5,
      LinearLayout secondaryContainer, TextView selectLabel, RelativeLayout footerLayout,
      Button secondaryButton, View bottomDivider, ScrollView scrollLayout, TextView emptyText,
      View divider) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.inputField = inputField;
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
    this.secondaryContainer = secondaryContainer;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.bottomDivider = bottomDivider;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  public abstract void setViewModel(AssistantViewModel viewModel);

  public AssistantViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListModel(MultitenantLoginFragment listModel);

}
