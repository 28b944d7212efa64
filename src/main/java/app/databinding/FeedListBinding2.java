/*
 * Binds a refreshable feed screen: a coordinator root, a swipe-refresh layout that includes a
 * feeds-list layout with its own child binding, and a join-now panel and button. setJoinEnabled
 * and setRefreshing store two ObservableBoolean values, register them in listener slots 0 and 1
 * and set dirty bits, and onFieldChange turns later value changes into the same bits.
 * executeBindings hands the first observable to the child's setLoading, pushes the second's value
 * into the refresh spinner, then runs the child's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class FeedListBinding2 extends RefreshListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 includes the base_feeds_list_layout layout, and that layout's binding
        // object lands in slot 2 of the five-slot array.
        includes.setIncludes(1, 
            new String[] {"base_feeds_list_layout"},
            new int[] {2},
            new int[] {R.layout.base_feeds_list_layout});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.join_now, 3);
        viewsWithIds.put(R.id.join_now_button, 4);
    }

    public FeedListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public FeedListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 and 1 for the two booleans, 2 for the included child
        // binding.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (RecyclerStateBinding2) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.appBar);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included list layout also counts, because executeBindings
        // runs the child's bindings too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks used by executeBindings (0x9 and 0xa), so a full
            // invalidation refreshes both targets; the child has its own flags and is invalidated
            // separately.
            mDirtyFlags = 0x8L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (113 == variableId) {

            setJoinEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else if (74 == variableId) {

            setRefreshing((androidx.databinding.ObservableBoolean) variable);
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }

    public void setJoinEnabled(androidx.databinding.ObservableBoolean isEmpty) {
        // Registering in slot 0 replaces any earlier listener, so later get() changes on the new
        // observable reach onChangeJoinFlag.
        updateRegistration(0, isEmpty);
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setRefreshing(androidx.databinding.ObservableBoolean refreshing) {
        updateRegistration(1, refreshing);
        this.mIsLoading = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isEmpty = this.mIsEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxRefreshing = false;
        androidx.databinding.ObservableBoolean refreshing = this.mIsLoading;

        if ((dirtyFlags & 0x9L) != 0) {


            if (isEmpty != null) {
                // read isEmpty.get()
                isEmpty.get();
            }
        }
        // Mask 0xa is bit 0x2 (refreshing) or 0x8 (full pass), and a null observable leaves the
        // spinner value false. Example: if only refreshing changed, flags are 0x2, so this branch
        // runs and the 0x9 branches do not.
        if ((dirtyFlags & 0xaL) != 0) {


            if (refreshing != null) {
                // read refreshing.get()
                androidxDatabindingViewDataBindingSafeUnboxRefreshing = refreshing.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The observable itself, not its current value, is handed to the child binding.
            this.appBar.setLoading(isEmpty);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxRefreshing);
        }
        // Runs the child's pending bindings after this binding's own updates.
        executeBindingsOn(appBar);
    }
    // Listeners to variable invalidations
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJoinFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFeedsList((RecyclerStateBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeJoinFlag(androidx.databinding.ObservableBoolean isEmpty, int fieldId) {
        // Field id 0 means the observable's value changed, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshingFlag(androidx.databinding.ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeedsList(RecyclerStateBinding2 FeedsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in neither executeBindings mask, so it only keeps
                    // hasPendingBindings true until the next pass clears it; the child's views are
                    // refreshed through executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): refreshing
        flag 2 (0x4L): FeedsList
        flag 3 (0x8L): null
    flag mapping end*/

}
