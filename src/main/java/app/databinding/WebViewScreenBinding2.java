/*
 * Binds a web screen inside a coordinator layout: an app bar hosting an included toolbar, a
 * progress bar, a content area with a nested web view, a second web view, an empty state and
 * bottom bars. The screen has no variables of its own, so its work is keeping the included
 * ToolbarBinding in step. Invalidation, the pending check and each bind pass are all forwarded to
 * it. mToolbar must be assigned in the constructor before invalidateAll runs, since that method
 * calls into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.customviews.NestedWebView;

public class WebViewScreenBinding2 extends WebViewScreenBinding {

    /**
     * Eleven slots are used: the root in 0, the app bar in 1, the included toolbar in 2, and the
     * eight id-mapped views in 3 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that slot 1, the app bar, includes the toolbar layout under the name toolbar,
        // with its binding placed in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"toolbar"}
            , new int[] {2}
            , new int[] {com.weldatra.cgdb.android.googleplay.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.progressBar, 3);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.contentView, 4);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.webview, 5);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.empty_state, 6);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.specialWebView, 7);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.web_bottom_extra, 8);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.sc_bottom_bar, 9);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.bottomActionBar, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ToolbarBinding mToolbar;

    public WebViewScreenBinding2(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 11, sIncludes, sViewsWithIds));
    }
    public WebViewScreenBinding2(DataBindingComponent component, View rootView, Object[] bindingMap) {
        super(component, rootView, 0
            , (AppBarLayout) bindingMap[1]
            , (ComposeView) bindingMap[10]
            , (RelativeLayout) bindingMap[4]
            , (LinearLayout) bindingMap[6]
            , (CoordinatorLayout) bindingMap[0]
            , (ProgressBar) bindingMap[3]
            , (LinearLayout) bindingMap[9]
            , (WebView) bindingMap[7]
            , (View) bindingMap[8]
            , (NestedWebView) bindingMap[5]
            );
        this.mAppBar.setTag(null);
        this.mCoordinator.setTag(null);
        // Slot 2 holds the included layout's binding object rather than a view, because of the
        // include declared in the static block.
        this.mToolbar = (ToolbarBinding) bindingMap[2];
        // Marks this binding as the container of the toolbar binding.
        this.setContainedBinding(this.mToolbar);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, since its state is not covered by this binding's own dirty
        // flags.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the toolbar counts as pending here, so a check on the screen also
            // catches an unbound toolbar.
            if (mToolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // After clearing its own flags, the pass runs the toolbar's pending bindings as part of
        // the same update.
        executeBindingsOn(mToolbar);
    }
}
