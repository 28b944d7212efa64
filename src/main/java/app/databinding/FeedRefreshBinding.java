/*
 * Binds a coordinator layout whose SwipeRefreshLayout includes base_feeds_list_layout, and
 * connects two observable flags to the swipe layout and to the included child binding.
 * setRefreshing registers its observable as local field 0 with bit 0x1, and setFeedLoading
 * registers its observable as local field 1 with bit 0x2; onFieldChange maps later changes back to
 * those same bits. executeBindings forwards the setRefreshing observable to the child's
 * setLoading, sets the swipe layout's refreshing state from the other flag, then runs the child's
 * pending bindings. invalidateAll, hasPendingBindings and that final call all cascade into
 * listBinding, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.cgdb.android.googleplay.R;

public class FeedRefreshBinding extends RefreshListBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The layout has three binding slots: the include sits inside slot 1, the
        // SwipeRefreshLayout, and its own binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"base_feeds_list_layout"}, new int[] {2}, new int[] {R.layout.base_feeds_list_layout});
    }
    /**
     * No views are looked up by id; slots 0 and 1 come from the layout's own tags and slot 2 from
     * the include.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // state
    public long mDirtyFlags = -1L;

    public FeedRefreshBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public FeedRefreshBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 reserves local field ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (CoordinatorLayout) bindings[0]
                , (RecyclerStateBinding2) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                );
        this.coordinatorLayout.setTag(null);
        // Marks the included binding as contained by this one, so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.listBinding);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the child is invalidated too, so both sides redo
                // every expression on the next pass.
                mDirtyFlags = 0x8L;
        }
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for this one, because its
        // pass runs inside this executeBindings.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 113 and 74 are accepted; any other id returns false, so the caller learns the
        // variable is not part of this layout.
        if (113 == variableId) {
            setRefreshing((ObservableBoolean) variable);
        }
        else if (74 == variableId) {
            setFeedLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefreshing(@Nullable ObservableBoolean Refreshing) {
        // Local field 0 holds this observable; when it changes, onFieldChange case 0 sets the same
        // bit 0x1.
        updateRegistration(0, Refreshing);
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setFeedLoading(@Nullable ObservableBoolean FeedLoading) {
        updateRegistration(1, FeedLoading);
        // The value is stored in the emptyState field and tied to local field 1, so its changes
        // set bit 0x2 through case 1.
        this.emptyState = FeedLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 receives changes of the observable registered by setRefreshing and sets 0x1; case
        // 1 receives the one registered by setFeedLoading and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFeedBinding((RecyclerStateBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFeedLoading(ObservableBoolean FeedLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeedBinding(RecyclerStateBinding2 FeedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during the pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean refreshing = this.refreshing;
        ObservableBoolean feedLoading = this.emptyState;
        boolean feedLoading_IsActivated = false;
        // 0x9 is bit 0x1 or the invalidate-all bit 0x8; 0xa is bit 0x2 or 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                if (refreshing != null) {
                    refreshing.get();
                }
        }
        // A null observable leaves the refreshing value false. Example: setFeedLoading with a true
        // flag sets 0x2, 0x2 & 0xa is nonzero, so this pass calls setRefreshing(true) on the swipe
        // layout.
        if ((dirtyFlags & 0xaL) != 0) {
                if (feedLoading != null) {
                    feedLoading_IsActivated = feedLoading.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The observable itself, not its current value, is handed to the child's setLoading.
            this.listBinding.setLoading(refreshing);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.swipeRefreshLayout.setRefreshing(feedLoading_IsActivated);
        }
        // This runs after the child received its new variable, so the child's own pass sees the
        // value set above in the same pass.
        ViewDataBinding.executeBindingsOn(this.listBinding);
    }
}
