/*
 * Abstract data-binding base for a stats screen built from a coordinator, a swipe-to-refresh
 * layout, a multi-state view, a horizontal scroller and a RecyclerView. It exposes ten views as
 * final fields. It also declares seven abstract setters, for page state, section, tab model,
 * fragment, activity, loading flag and content model, and concrete bindings implement them. Five
 * of those variables have matching public fields, which stay null until assigned.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ShortlistAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.common.DividerView;
import app.submit2.SubmissionStatsViewModel;
import app.submit2.StatsCardViewModel;
import app.meldalix.SubmissionClickHandler;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  
  public final AppCompatImageView backImage;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout contentLayout;

  public final SCMultiStateView stateView;

  public final LinearLayout headerLayout;

  public final HorizontalScrollView horizontalScroll;

  public final RecyclerView recycler;

  public final View bottomPadding;

  public final SwipeRefreshLayout refreshLayout;

  public final LinearLayout footerLayout;

  public SubmissionClickHandler mPageState;

  public StatsCardViewModel mSection;

  public ShortlistAdapter mTabModel;

  /**
   * As an ObservableBoolean, the loading flag can change its value after binding without the
   * reference itself being replaced.
   */
  public ObservableBoolean mIsLoadingState;

  public SubmissionStatsViewModel mContentModel;

  /**
   * Parameters are positional, and several are stored under other names: coordinatorBase becomes
   * contentLayout, multiStateView becomes stateView, rootView becomes headerLayout, scroller
   * becomes horizontalScroll, statsView becomes recycler, statsViewBase becomes footerLayout and
   * viewDim becomes bottomPadding.
   */
  public ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, Guideline backImageGuideline, Guideline dividerGuide,
      Guideline headerGuide, Guideline headerGuideline, DividerView statView,
      CoordinatorLayout coordinator, ConstraintLayout coordinatorBase, LinearLayout header,
      SCMultiStateView multiStateView, LinearLayout rootView, HorizontalScrollView scroller,
      RecyclerView statsView, LinearLayout statsViewBase, SwipeRefreshLayout swipeRefreshLayout,
      View viewDim) {
    // The binding component, root view and local field count pass to ViewDataBinding unchanged.
    // The superclass uses that count to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.coordinator = coordinator;
    this.contentLayout = coordinatorBase;
    this.stateView = multiStateView;
    this.headerLayout = rootView;
    this.horizontalScroll = scroller;
    this.recycler = statsView;
    this.footerLayout = statsViewBase;
    this.refreshLayout = swipeRefreshLayout;
    this.bottomPadding = viewDim;
  }

  public abstract void setPageState(SubmissionClickHandler pageState);

  public abstract void setSection(StatsCardViewModel section);

  public abstract void setTabModel(ShortlistAdapter tabModel);

  public abstract void setFragment(Fragment fragment);

  public abstract void setActivity(Activity activity);

  public abstract void setIsLoadingState(ObservableBoolean isLoadingState);

  public abstract void setContentModel(SubmissionStatsViewModel contentModel);
}
