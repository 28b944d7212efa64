/*
 * Base binding for a poll option layout. It keeps a title text, an icon and a subtitle text as
 * public final fields, plus a PollOption field and a user actions handler field that start out
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOption;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class TextImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  public PollOption mViewModel;

  public AssistantUserActionsHandler mPresenter;

  public TextImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
