/*
 * Abstract holder for a linear list container. It keeps the LinearLayout, given as listsContainer,
 * and the nested MultiStateBinding of the child layout. itemHelper and itemViewModel are mutable
 * slots for a ShortListCard and its RecentActivitySeeAllHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.cards.click.RecentActivitySeeAllHandler;
import app.feedcard.ShortListCard;

public abstract class LinearContainerBinding extends ViewDataBinding {
  public ShortListCard itemHelper;

  public RecentActivitySeeAllHandler itemViewModel;

  public final LinearLayout container;

  public final MultiStateBinding childBinding;

  public LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listsContainer, MultiStateBinding childBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = listsContainer;
    this.childBinding = childBinding;
  }
}
