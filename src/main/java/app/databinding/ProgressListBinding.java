/*
 * Exposes the views of a list screen: a RecyclerView, a progress bar, a nested scrolling layout, a
 * title and an empty-state message, held in a CoordinatorLayout field. The TitleViewModel variable
 * is set through the abstract setModel, so a subclass decides how it drives these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TitleViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {

  /**
   * This type never writes this field; it holds whatever a subclass's setModel stores.
   */
  public TitleViewModel mModel;
  public final TextView emptyMessage;
  public final ProgressBar progressBar;
  public final RecyclerView createList;
  public final CoordinatorLayout root;
  public final NestedScrollView shimmeringLayout;
  public final TextView title;

  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMessage, ProgressBar progressBar, RecyclerView createList,
      CoordinatorLayout root, NestedScrollView shimmeringLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.progressBar = progressBar;
    this.createList = createList;
    this.root = root;
    this.shimmeringLayout = shimmeringLayout;
    this.title = title;
  }

  public abstract void setModel(TitleViewModel model);

}
