/*
 * Abstract binding for a service statistics item made of a title, an icon, a badge image and a
 * count inside a container. It holds a service card and an action handler for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ServiceCard;

public abstract class ItemStatsBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView count;

  /**
   * The service card whose data fills the title, the count and the images when the binding runs.
   */
  public ServiceCard mService;

  /**
   * The handler a subclass can route clicks on this item to.
   */
  public AssistantUserActionsHandler mListener;

  public ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, ImageView badge, LinearLayout statsContainer, TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.badge = badge;
    this.statsContainer = statsContainer;
    this.count = count;
  }
}
