/*
 * Binds a shimmer layout that wraps an image, with no variables and no observed objects. The
 * constructor maps the root ShimmerFrameLayout to slot 0 and the view with id shimmerimage to slot
 * 1. invalidateAll then sets bit 0x1 to request a single rebind, and that pass's executeBindings
 * only clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldatra.cgdb.android.googleplay.R;

public class ShimmerImageBinding3 extends ShimmerBinding4 {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmerimage, 1);
    }

    public long mDirtyFlags = -1L;

    public ShimmerImageBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: the shimmer root and the image registered in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public ShimmerImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots nothing is ever registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ShimmerFrameLayout) bindings[0]
                , (ImageView) bindings[1]
        );

        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and its value dropped; no variable is stored by this class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
