package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    // variables
    public Boolean mIsLoading;
    public String mSubtitle;
    public String mActionText;
    public String mTitle;
    // views
    public final AppBarLayout mAppBar;
    public final TabLayout mTabs;
    public final SwipeLayoutViewPager mViewPager;
    public final ConstraintLayout mContainer;
    public final CoordinatorLayout mCoordinator;
    public final LinearLayout mContentLayout;
    public final SCMultiStateView mStateView;
    public final TextStringBinding mTextString;
    public final ImageView mIconView;
    public final TextView mTitleView;

    public ToolbarTabsBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , TabLayout tabs
        , SwipeLayoutViewPager viewPager
        , ConstraintLayout container
        , CoordinatorLayout coordinator
        , LinearLayout contentLayout
        , SCMultiStateView stateView
        , TextStringBinding textString
        , ImageView iconView
        , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = appBar;
        this.mTabs = tabs;
        this.mViewPager = viewPager;
        this.mContainer = container;
        this.mCoordinator = coordinator;
        this.mContentLayout = contentLayout;
        this.mStateView = stateView;
        this.mTextString = textString;
        this.mIconView = iconView;
        this.mTitleView = titleView;
    }
    //setters
    public abstract void setSubtitle(String subtitle);
    public abstract void setActionText(String actionText);
    public abstract void setTitle(String title);
    public abstract void setIsLoading(Boolean isLoading);
}
