/*
 * Abstract binding for a scrolling content screen built on a MotionLayout. It exposes the list,
 * the refresh, loading, empty and header views, and the toolbar as final references. Two
 * observable flags and a services intro card carry the state that a subclass turns into view
 * changes. Callers push the card through the abstract setter; the flags are plain public fields
 * with no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.model.ServicesIntroCard;

import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ContentListBinding extends ViewDataBinding {

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View appBarStub;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SCMultiStateView multiStateView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final AspectRatioImageView coverImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Observable flag for the loading state; a bound subclass can react when its value flips instead
   * of waiting for an explicit rebind.
   */
  public ObservableBoolean mShowLoadingFlag;

  /**
   * Observable flag for the empty-list state, which is kept apart from the loading flag so that
   * the two states can be driven on their own.
   */
  public ObservableBoolean mShowEmptyFlag;

  /**
   * The last card passed to setContentListState; it may be null, because the setter accepts null.
   */
  public ServicesIntroCard mContentListState;

  public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBarStub, MotionLayout motionLayout, RecyclerView contentList,
      SCMultiStateView multiStateView, TextView title,
      TextView emptyMessage, AspectRatioImageView coverImage, ImageView thumbnail,
      ProgressBar loading, LinearLayout loadingIndicator, SwipeRefreshLayout swipeRefresh,
      TextView subtitle, Toolbar toolbar) {
    // The constructor parameters are not in field order, so each argument is assigned by name. The
    // loading parameter is a ProgressBar, while the loadingIndicator field is the LinearLayout
    // argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.appBarStub = appBarStub;
    this.contentList = contentList;
    this.multiStateView = multiStateView;
    this.title = title;
    this.emptyMessage = emptyMessage;
    this.coverImage = coverImage;
    this.thumbnail = thumbnail;
    this.loadingIndicator = loadingIndicator;
    this.swipeRefresh = swipeRefresh;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  /**
   * The implementing subclass stores the card, marks the binding dirty and schedules a rebind;
   * null is allowed.
   */
  public abstract void setContentListState(@Nullable ServicesIntroCard contentListState);
}
