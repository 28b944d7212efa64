/*
 * Wraps the main navigation layout: a CoordinatorLayout root holding a view pager, a bottom
 * navigation bar and a ComposeView, all handed to the superclass by index. No variables or
 * expressions are bound. executeBindings only clears dirtyFlags, and setVariable returns true for
 * every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class MainNavigationBinding2 extends MainNavigationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the four-element array from mapBindings; the root
        // CoordinatorLayout takes slot 0.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.view_pager, 1);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.bottom_navigation, 2);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.compose_search_view, 3);
    }
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    /**
     * No local fields are observed, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public MainNavigationBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root and the three views located by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MainNavigationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view pager from slot 1 is passed last, after the navigation bar and ComposeView,
    // matching the superclass parameter order.
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (AHBottomNavigation) bindings[2]
        , (ComposeView) bindings[3]
        , (AHBottomNavigationViewPager) bindings[1]
        );
    // Only the root's tag is cleared. The other three views are located through sViewsWithIds.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

}
