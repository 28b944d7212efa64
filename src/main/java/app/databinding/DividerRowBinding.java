/*
 * Abstract holder for a divider row layout. The constructor keeps the title and subtitle text, the
 * divider, the left, right, action and close icons, and the two LinearLayouts as final fields. The
 * barrier, actionContainer, DividerView root and inner ConstraintLayout arrive as arguments but
 * are not stored. The two mutable helper fields hold the row's AssistantUserActionsHandler and
 * DualOptionCard, and nothing in this class sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.DualOptionCard;

import com.weldatra.advodroid.ui.common.DividerView;

public abstract class DividerRowBinding extends ViewDataBinding {
  public AssistantUserActionsHandler dividerHelper;

  public DualOptionCard itemHelper;

  public final LinearLayout container;

  public final TextView titleText;

  public final View dividerView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout actionLayout;

  public final ImageView actionIcon;

  public final ImageView closeIcon;

  public final TextView subtitleText;

  public DividerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, Barrier barrier, View dividerView,
      ImageView leftIcon, ImageView rightIcon, LinearLayout actionContainer, DividerView root,
      LinearLayout actionLayout, ConstraintLayout constraintLayout2, ImageView actionIcon,
      ImageView closeIcon, TextView subtitleText) {
    // The base class gets the component, root and observed-field count first; the views are stored
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
  }
}
