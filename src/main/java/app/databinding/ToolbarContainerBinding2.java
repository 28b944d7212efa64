/*
 * Wraps a coordinator layout whose inner LinearLayout includes a toolbar layout, and has no
 * variables of its own. Pending checks, invalidation and bind passes are all forwarded to the
 * included ToolbarBinding held in header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class ToolbarContainerBinding2 extends CoordinatorBinding {


    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Four slots are used; the include named toolbar fills slot 2 and sits under the view in
        // slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // root_container maps to slot 3, which is the FrameLayout given to the superclass.
        VIEWS_WITH_IDS.put(R.id.root_container, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootContainer;

    public ToolbarContainerBinding2(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
        );
        // Marks header as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        // super.rootContainer is the superclass field of that name. The LinearLayout field
        // declared here hides it, so this.rootContainer is the view from slot 1.
        super.rootContainer.setTag(null);
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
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
        if (this.header.hasPendingBindings()) {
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
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No flag is read; the pass consists of running the toolbar's own pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/

}
