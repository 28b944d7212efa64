/*
 * Abstract holder for a list card: a title, an image and an SCMultiStateView, with the
 * RelativeLayout argument named root stored as container. The toolbar LinearLayout is received but
 * not kept. Subclasses implement setViewModel and setHelper to take the see-all handler and the
 * ShortListCard.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cards.click.RecentActivitySeeAllHandler;
import app.feedcard.ShortListCard;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class MultiStateListBinding extends ViewDataBinding {
  public RecentActivitySeeAllHandler viewModel;

  public ShortListCard itemHelper;

  public final RelativeLayout container;

  public final SCMultiStateView multiStateView;

  public final TextView titleView;

  public final ImageView imageView;

  public MultiStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolBar, RelativeLayout root, SCMultiStateView multiStateView, TextView titleView,
      ImageView imageView) {
    // The base class gets the component, root and observed-field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = root;
    this.multiStateView = multiStateView;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(RecentActivitySeeAllHandler viewModel);

  public abstract void setHelper(ShortListCard itemHelper);
}
