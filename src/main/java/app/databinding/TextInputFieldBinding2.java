/*
 * Abstract holder for a profile text input row. It keeps one AppCompatTextView, carries
 * EditViewModel and UserProfileListener slots, and inflates itself from
 * main_profile_text_input_field_item. setHelper is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.EditViewModel;
import app.userprofile.UserProfileListener;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class TextInputFieldBinding2 extends ViewDataBinding {
  public final AppCompatTextView textView;

  public EditViewModel mHelper;

  public UserProfileListener mInputViewModel;

  public TextInputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setHelper(EditViewModel helper);

  public static TextInputFieldBinding2 inflate(LayoutInflater inflater) {
    // The one-argument form supplies the library's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextInputFieldBinding2 inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_profile_text_input_field_item, null, false, component);
  }
}
