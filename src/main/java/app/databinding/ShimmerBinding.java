/*
 * Wraps a layout whose root view is a ShimmerFrameLayout and binds no data to it. The hooks keep
 * the usual contract with nothing to bind: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it, and setVariable accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerBaseBinding {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // dirty mask.
    public long dirtyFlags = ~0L;

    public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // A single slot: the root, which the three-argument constructor casts to
        // ShimmerFrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings return false after a pass.
            dirtyFlags = 0;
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
            // Any nonzero value would work; it only marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and discards the value.
        return true;
    }

    public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                          @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShimmerFrameLayout) bindings[0]
                );

        // Slot 0 of the bindings array is the same root view passed to setRootTag below.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
