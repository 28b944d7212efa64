/*
 * Abstract binding for a profile card with a name, a description and an avatar image. It holds an
 * assistant item and an action listener; the implementing subclass binds them and handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class ProfileCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * The item whose result object supplies the card's text and avatar.
   */
  public AssistantItem mViewModel;

  /**
   * The listener that receives the item's result when the card is clicked.
   */
  public AssistantActionListener mListener;

  public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView avatar, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.avatar = avatar;
    this.name = name;
  }
}
