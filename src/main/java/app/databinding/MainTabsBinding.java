/*
 * Gives the tabbed main screen's code direct references to its scrim, title and subtitle texts,
 * motion layout, page container, tab strip, toolbar, logo and view pager, and carries a
 * ToolbarFragment variable named tabsState. The constructor passes binding component, root and
 * observed-field count to ViewDataBinding, then stores the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import toolbar.ToolbarFragment;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final View scrim;

    public final AppCompatTextView titleText;

    public final MotionLayout motionLayout;

    public final FrameLayout pageContainer;

    public final AppCompatTextView subtitleText;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ImageView logo;

    public final ViewPager pager;

    public ToolbarFragment tabsState;

    /**
     * The view fields are assigned once here and stay fixed for the binding's lifetime; only
     * tabsState can change later.
     */
    public MainTabsBinding(Object bindingComponent, View root, int localFieldCount,
                           View scrim, AppCompatTextView titleText, MotionLayout motionLayout,
                           FrameLayout pageContainer, AppCompatTextView subtitleText, TabLayout tabs,
                           RelativeLayout toolbarContainer, Toolbar toolbar, ImageView logo,
                           ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.scrim = scrim;
        this.titleText = titleText;
        this.motionLayout = motionLayout;
        this.pageContainer = pageContainer;
        this.subtitleText = subtitleText;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.logo = logo;
        this.pager = pager;
    }

    /**
     * Concrete bindings implement this to assign tabsState; any view updates that follow are
     * defined there.
     */
    public abstract void setTabsState(ToolbarFragment tabsState);
}
