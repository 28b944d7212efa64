/*
 * Abstract data-binding base for a layout whose single exposed view is a LinearLayout container.
 * The GroupCard and UserProfileActions references are public and mutable, and they stay null until
 * something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.feedcard.GroupCard;
import app.profile.UserProfileActions;

public abstract class ListBaseBinding extends ViewDataBinding {
  
  public final LinearLayout container;

  public GroupCard mViewModel;

  public UserProfileActions mListModel;

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
