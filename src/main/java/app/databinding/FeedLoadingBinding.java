/*
 * Binds a list-with-loading layout and drives one container's visibility from an observable
 * loading flag. setLoading, also reached through setVariable with id 113, registers the
 * ObservableBoolean as local field 0, marks bit 0x1 and asks for a rebind. Later changes of that
 * observable come back through onFieldChange and set the same bit. executeBindings snapshots and
 * clears the dirty bits under the lock and, when the loading bit or the invalidate-all bit 0x4 is
 * set, passes the flag's value to CommonBindingAdapters.setVisible for feedContainer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;
import binding.CommonBindingAdapters;

public class FeedLoadingBinding extends RecyclerStateBinding2 {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the three views passed to the parent are listed by id; the two LinearLayouts at
        // slots 0 and 1 are located by mapBindings without an id entry.
        sViewsWithIds.put(R.id.multi_state, 2);
        sViewsWithIds.put(R.id.feed, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final LinearLayout feedContainer;
    // state
    public long mDirtyFlags = -1L;

    public FeedLoadingBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public FeedLoadingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, the two cases handled in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
                , (SCMultiStateView) bindings[2]
                );
        this.loadingContainer = (LinearLayout) bindings[0];
        // Each container's lookup tag is cleared once the view is held in its field.
        this.loadingContainer.setTag(null);
        this.feedContainer = (LinearLayout) bindings[1];
        this.feedContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the per-field bits 0x1 and 0x2, so the next
                // pass treats the loading expression as dirty.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 113 and 195 are the two variables this layout accepts; any other id returns false so
        // the caller knows it was not consumed.
        if (113 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (195 == variableId) {
            setEmptyState((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Ties local field 0 to this observable, so its later set calls arrive at onChangeLoading
        // through onFieldChange.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setEmptyState(@Nullable ObservableBoolean EmptyState) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order used by updateRegistration; returning true tells
        // the framework the change matters and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when set; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmpty(ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then clearing under the lock lets a change that arrives during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.mLoading;
        boolean loading_IsActivated = false;
        // 0x5 covers the loading bit 0x1 and the invalidate-all bit 0x4; a null observable yields
        // false. Example: the flag is set true, onChangeLoading sets 0x1, 0x1 & 0x5 is nonzero, so
        // this pass reads true and hands it to setVisible.
        if ((dirtyFlags & 0x5L) != 0) {
                if (loading != null) {
                    loading_IsActivated = loading.get();
                }
            CommonBindingAdapters.setVisible(this.feedContainer, loading_IsActivated);
        }
    }
}
