/*
 * Base binding for a landing card layout. It keeps two image views and a text view as public final
 * fields. It also declares fields for the landing card, a user actions handler and an mIsBound
 * flag, which start as null, null and false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.LandingCard;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class ImageImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  public LandingCard mViewModel;

  public AssistantUserActionsHandler mPresenter;

  public boolean mIsBound;

  public ImageImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView leftIcon, ImageView rightIcon, TextView labelText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText2;
  }
}
