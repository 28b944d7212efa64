/*
 * Wraps a root coordinator layout whose LinearLayout in slot 1 includes a toolbar layout as the
 * header binding, and binds no variables of its own. Each refresh, pending check and full
 * invalidation is passed on to header, so the included toolbar is rebound together with this
 * layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class ToolbarIncludeBinding extends CoordinatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 contains an include tagged toolbar; its binding goes into slot 2 and
        // is inflated from R.layout.toolbar, while root_container is found by id at slot 3.
        sIncludes.setIncludes(1, new String[] {"toolbar"},
                new int[] {2}, new int[] { R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
    }
    @NonNull
    public final LinearLayout mboundView1 ;
    public long mDirtyFlags = -1L;

    public ToolbarIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public ToolbarIncludeBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[2], (CoordinatorLayout) bindings[0]

                , (FrameLayout) bindings[3]);
        // Marks header as contained in this binding, so its rebind requests are driven through
        // this binding rather than scheduled on their own.
        setContainedBinding(this.header);

        this.rootContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs header's pending bindings in the same pass, after this layout's own bits are
        // cleared.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending here, since header is executed through this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Full invalidation is forwarded so the included toolbar also refreshes everything.
        header.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        switch (localFieldId) {
            case LOCAL_VARIABLE_HEADER: {
                return onChangeToolbarModel((ToolbarBinding) vm, fieldId);
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is accepted and discarded.
        return true;
    }

    public final boolean onChangeToolbarModel(ToolbarBinding valuesToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 0: valuesToolbarModel
    static final int LOCAL_VARIABLE_HEADER = 0;
}
