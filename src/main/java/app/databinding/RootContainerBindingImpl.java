/*
 * Concrete binding for the root container layout, with no variables and no bound expressions: it
 * locates three views and, on each pass, only clears its flags. Its dirtyFlags exist so
 * hasPendingBindings reports true between invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class RootContainerBindingImpl extends RootContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Two views are found by id: root_container goes to slot 1 and background_view to slot 2. Slot
     * 0 holds the root, which gives the count 3 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 1);
        sViewsWithIds.put(R.id.background_view, 2);
    }

    public long dirtyFlags = -1L;

    /**
     * With nothing bound, a pass only resets the pending bits.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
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

    /**
     * Reports every variable id as set, without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public RootContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The CoordinatorLayout in slot 0 becomes rootContainer and slot 2 becomes backgroundView.
     * Only rootContainer has its tag cleared, because the other two were found by id.
     */
    public RootContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
