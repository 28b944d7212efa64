/*
 * Holds the views of the main navigation screen: a coordinator layout, a bottom navigation bar, a
 * Compose host view and the view pager. It binds no variables; the constructor only stores the
 * views it receives, so callers drive navigation and paging through these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public abstract class MainNavigationBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;
    public final AHBottomNavigation bottomNavigation;
    public final ComposeView composeView;
    public final AHBottomNavigationViewPager viewPager;

    public MainNavigationBinding(Object bindingComponent, View root, int localFieldCount
            , CoordinatorLayout coordinator
            , AHBottomNavigation bottomNavigation
            , ComposeView composeView
            , AHBottomNavigationViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.bottomNavigation = bottomNavigation;
        this.composeView = composeView;
        this.viewPager = viewPager;
    }

}
