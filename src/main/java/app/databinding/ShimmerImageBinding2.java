/*
 * Concrete binding for a shimmer placeholder that holds one image and has no bound data. The root
 * ShimmerFrameLayout comes from slot 0, and the image, found by its id, comes from slot 1. With no
 * observable slots and nothing to bind, executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldatra.cgdb.android.googleplay.R;

public class ShimmerImageBinding2 extends ShimmerImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has an id but no binding tag, so mapBindings places it into slot 1 by this id.
        sViewsWithIds.put(R.id.shimmerimage, 1);
    }

    public long mDirtyFlags = -1L;

    public ShimmerImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShimmerImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable is registered, so onFieldChange has nothing
        // to route.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0], (ImageView) bindings[1]);
        // Clearing the root's tag removes its binding marker, and setRootTag then attaches this
        // binding to the root view.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
