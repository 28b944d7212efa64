/*
 * Base binding for a poll card detail screen. It keeps eight views as public final fields: header,
 * caption, date, summary and status texts, two images and an action button. It also declares a
 * PollCard view model field and an AssistantUserActionsHandler presenter field, both starting out
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollCard;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class DetailScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  public PollCard mViewModel;

  public AssistantUserActionsHandler mPresenter;

  public DetailScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView captionText, ImageView thumbImage, ImageView iconImage,
      LinearLayout headerLayout, ConstraintLayout contentLayout, TextView dateText,
      LinearLayout actionLayout, TextView summaryText, Button actionButton, TextView statusText) {
    // The binding component, root and local field count go straight to ViewDataBinding before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.captionText = captionText;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.summaryText = summaryText;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }
}
