/*
 * Pads the bottom of the refresh layout's RecyclerView by the bottom navigation height. It has no
 * variables and observes no fields, so the padding is applied only when a full rebind is flagged,
 * which the constructor does once through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import binding.ColorBindingAdapter;

public class MultiStateRefreshBindingImpl extends MultiStateRefreshBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The multi-state view is found by its id into slot 2. The list and refresh layout fill
        // slots 1 and 0, and only those two have their tags cleared.
        sViewsWithIds.put(R.id.multi_state, 2);
    }

    // bit 0: full rebind
    public long mDirtyFlags = -1L;

    public MultiStateRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    public MultiStateRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SCMultiStateView) bindings[2]
				, (RecyclerView) bindings[1]
				, (SwipeRefreshLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
		this.swipeRefresh.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This single bit is all that executeBindings tests, and nothing else sets it, so
            // later passes do nothing unless invalidateAll runs again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getDimension returns the size already converted to pixels as a float.
        if ((dirtyFlags & 0x1L) != 0) {
            // leave room below the list for the bottom navigation bar
            ColorBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.bottom_navigation_height));
        }
    }
}
