/*
 * Holds a coordinator layout, a multi-state view and a frame container found by id, and exposes
 * them through its CoordinatorMultiStateBinding base; it binds no variables, so every bind pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class MultiStateLayoutBinding extends CoordinatorMultiStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: multi_state to 1 and root_container
        // to 2, while slot 0 is cast to CoordinatorLayout by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.multi_state, 1);
    }

    public long mDirtyFlags = -1L;

    public MultiStateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public MultiStateLayoutBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0], (SCMultiStateView) bindings[1], (FrameLayout) bindings[2]
        );

        this.root.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, yet every id is reported as set and the value is discarded.
        return true;
    }
}
