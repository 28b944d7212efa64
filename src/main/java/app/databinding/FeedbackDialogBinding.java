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

import app.dialog.AssistantViewModel;
import login.multitenant.MultitenantLoginFragment;

public abstract class FeedbackDialogBinding extends ViewDataBinding {

  public AssistantViewModel mViewModel;
  public final TextView headerTitle;
  public final EditText label;
  public final Button positiveButton;
  public final LinearLayout header;
  public final TextView headerSubtitle;
  public final LinearLayout selectOptions;
  public final RelativeLayout buttonLayout;
  public final Button negativeButton;
  public final View divider0;
  public final TextView selectEmpty;
  public final View divider1;
  public MultitenantLoginFragment mListModel;

  public FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1,
      AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView headerTitle,
      EditText label, Button positiveButton, LinearLayout header, TextInputLayout labelLayout,
      TextView headerSubtitle, RelativeLayout layout, TextView description,
      AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5,
      LinearLayout selectOptions, TextView selectLabel, RelativeLayout buttonLayout,
      Button negativeButton, View divider0, ScrollView scrollLayout, TextView selectEmpty,
      View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.label = label;
    this.positiveButton = positiveButton;
    this.header = header;
    this.headerSubtitle = headerSubtitle;
    this.selectOptions = selectOptions;
    this.buttonLayout = buttonLayout;
    this.negativeButton = negativeButton;
    this.divider0 = divider0;
    this.selectEmpty = selectEmpty;
    this.divider1 = divider1;
  }

  public abstract void setViewModel(AssistantViewModel viewModel);

  public AssistantViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListModel(MultitenantLoginFragment listModel);

}
