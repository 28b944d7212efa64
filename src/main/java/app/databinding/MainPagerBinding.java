package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class MainPagerBinding extends ViewDataBinding {
  public final RelativeLayout tabContainer;

  public final CoordinatorLayout container;

  public final ViewPager pager;

  public final SCMultiStateView multiStateView;

  public final ImageView logo;

  public final View shadow;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public final AppBarBinding appBar;

  public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tabContainer, CoordinatorLayout container, ViewPager pager,
      SCMultiStateView multiStateView, ImageView logo, View shadow, SwipeRefreshLayout refreshLayout,
      TabLayout tabLayout, AppBarBinding appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.container = container;
    this.pager = pager;
    this.multiStateView = multiStateView;
    this.logo = logo;
    this.shadow = shadow;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.appBar = appBar;
  }
}
