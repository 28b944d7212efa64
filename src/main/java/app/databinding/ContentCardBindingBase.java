/*
 * Base binding for a content card layout. It stores six views, handed in by the constructor, as
 * public final fields. It also declares a ServiceCard view model field and an
 * AssistantUserActionsHandler presenter field, both starting out null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.ServiceCard;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class ContentCardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bodyText;

  public ServiceCard mViewModel;

  public AssistantUserActionsHandler mPresenter;

  public ContentCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, ImageView avatarImage, ImageView badgeImage,
      ConstraintLayout rootLayout, TextView bodyText) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
  }
}
