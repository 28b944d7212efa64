/*
 * Holds a list layout made of an SCMultiStateView root, a SwipeRefreshLayout and a RecyclerView,
 * with no variables and no bound expressions. Its binding cycle only sets and clears a single
 * dirty bit, and it accepts any variable without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public class FeedListBinding extends AbstractRefreshListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe container and the list are found by id at indexes 1 and 2; the state view is
        // the root at index 0.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.swipe_container, 1);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_list, 2);
    }

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FeedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FeedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to route and returns false for any
        // slot.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SCMultiStateView) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Only the root state view has its tag cleared; the other two views were found by id.
        this.stateView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // this layout has no bound expressions, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and value without storing or applying anything.
        return true;
    }
}
