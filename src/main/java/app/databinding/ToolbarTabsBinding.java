/*
 * Abstract data-binding holder for a tabbed screen: an AppBarLayout, a TabLayout, a
 * SwipeLayoutViewPager, a header, an SCMultiStateView and a nested TextStringBinding, plus four
 * bound values (loading flag, title, subtitle, action text). A concrete subclass implements the
 * four setters. This class stores the ten view references and has getters only for the loading
 * flag and the action text.
 */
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
    public final TabLayout mTabLayout;
    public final SwipeLayoutViewPager mViewPager;
    public final ConstraintLayout scrollingContent;
    public final CoordinatorLayout mCoordinatorLayout;
    public final LinearLayout header;
    public final SCMultiStateView multiState;
    public final TextStringBinding bottomBar;
    public final ImageView mImage;
    public final TextView mText;

    /**
     * Arguments map by position to fields with different names, for example container to
     * scrollingContent, contentLayout to header, textString to bottomBar and titleView to mText.
     */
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
        this.mTabLayout = tabs;
        this.mViewPager = viewPager;
        this.scrollingContent = container;
        this.mCoordinatorLayout = coordinator;
        this.header = contentLayout;
        this.multiState = stateView;
        this.bottomBar = textString;
        this.mImage = iconView;
        this.mText = titleView;
    }
    //setters
    public abstract void setSubtitle(String subtitle);
    public abstract void setActionText(String actionText);
    public abstract void setTitle(String title);
    public abstract void setIsLoading(Boolean isLoading);
    //getters
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public String getActionText() {
        return mActionText;
    }
}
