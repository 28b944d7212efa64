/*
 * Holds the views of a section with a header image, a multi-state content area, and a see-all row
 * with its title. It also declares two variables: a RecentActivitySeeAllHandler as item model and
 * a ShortListCard as dialog model. Both setters are abstract, so a subclass binds the values to
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.cards.click.RecentActivitySeeAllHandler;
import app.feedcard.ShortListCard;

public abstract class MultiStateBinding extends ViewDataBinding {

  public RecentActivitySeeAllHandler mItemModel;
  public final RelativeLayout seeAll;
  public final SCMultiStateView stateLayout;
  public final TextView titleSeeAll;
  public ShortListCard mDialogModel;
  public final ImageView header;

  public MultiStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RelativeLayout seeAll, SCMultiStateView stateLayout,
      TextView titleSeeAll, ImageView header) {
    // The header LinearLayout parameter is passed in but not kept in a field; only the four views
    // below are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.seeAll = seeAll;
    this.stateLayout = stateLayout;
    this.titleSeeAll = titleSeeAll;
    this.header = header;
  }

  public abstract void setItemModel(RecentActivitySeeAllHandler itemModel);

  public abstract void setDialogModel(ShortListCard dialogModel);

}
