/*
 * Holds a fragment layout with an included toolbar layout and a set of views found by id, and has
 * no variables of its own. All binding work is delegated to the included AppBarBinding, with
 * pending checks, invalidation and executeBindings each passing through to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class FeedsFragmentBinding extends MainPagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Nine slots are used. The include named base_fragment_toolbar_layout goes into slot 1
        // under the view in slot 0, inflated from R.layout.base_fragment_toolbar_layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"base_fragment_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.base_fragment_toolbar_layout});
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each id maps to the slot the constructor reads for that view, covering slots 2 to 8.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.google.android.material.R.id.container, 2);
        VIEWS_WITH_IDS.put(com.google.android.material.R.id.search_button, 3);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 4);
        VIEWS_WITH_IDS.put(R.id.swipe_container, 5);
        VIEWS_WITH_IDS.put(R.id.multi_state, 6);
        VIEWS_WITH_IDS.put(R.id.feeds_viewpager, 7);
        VIEWS_WITH_IDS.put(R.id.shadow, 8);
    }

    public long mDirtyFlags = -1L;

    public FeedsFragmentBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public FeedsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (com.weldatra.advodroid.ui.NestedCoordinatorLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (AppBarBinding) bindings[1]
        );
        this.container.setTag(null);
        // Marks appBar as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarLayoutChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarLayoutChanged(AppBarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No flag is read here. Clearing the flags and running the toolbar's pending bindings
            // is the whole pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/

}
