/*
 * Shows or hides a loading view from an observable refreshing flag, in a layout that also holds a
 * swipe-refresh container, a list and a multi-state view. setRefreshing registers the flag in
 * observed slot 1. Changes to that flag therefore arrive through onFieldChange as slot 1 and are
 * routed to onChangeEmpty, which sets the same bit 0x2 as the setter. executeBindings reads the
 * flag whenever bit 0x2 or the full-refresh bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feature.ViewBindingAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class ContentListBinding2 extends SwipeRefreshBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id lookups fill indices 2 to 5; indices 0 and 1 are tagged views.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.swipe_container, 2);
        viewIdIndexes.put(R.id.content_list_multistate, 3);
        viewIdIndexes.put(R.id.content_list, 4);
        viewIdIndexes.put(R.id.loading, 5);
    }

    /**
     * Bits: 0x1 slot 0, 0x2 slot 1 (the refreshing flag), 0x4 full refresh.
     */
    public long _dirtyFlags = -1;
    
    
    public ContentListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdIndexes));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        boolean refreshing = false;
        ObservableBoolean refreshingState = mRefreshing;
        
            // A null refreshing flag leaves refreshing false, which hides the loading view.
            // Example: refreshing.set(true) fires slot 1 with field 0 and sets 0x2; 0x2 & 0x6 is
            // nonzero, so get() returns true and the view is shown.
            if (((dirtyFlags & 0x6) != 0) && refreshingState != null) {

                refreshing = refreshingState.get(); 
            }
        // Bit 0x1 is not in this mask, so on its own it triggers no view update.
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapter.setVisible(this.mLoading, refreshing);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                _dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeEmpty(((ObservableBoolean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        return false;
    }
    public final boolean onChangeEmpty(ObservableBoolean Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x2L;
            }
            return true;
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 63 is accepted and reported as set, though setEmptyState keeps nothing.
            if (63 == variableId) {
                setEmptyState((ObservableBoolean) variable);
            }
        else 
            if (112 == variableId) {
                setRefreshing((ObservableBoolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setRefreshing(ObservableBoolean Refreshing) {
        // Registering moves the listener from any previous flag to this one, so set() calls on an
        // old flag no longer reach this binding.
        updateRegistration(1, Refreshing);

        this.mRefreshing = Refreshing;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    
    public void setEmptyState(ObservableBoolean EmptyState) {
        // The empty state is not bound by this layout.
    }

    
    public ContentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots. Index order: 0 root, 1 linear layout, 2 swipe
        // container, 3 multi-state view, 4 list, 5 loading view.
        super(bindingComponent, root, 2

            , ((ConstraintLayout) bindings[0])
            , ((RecyclerView) bindings[4])
            , ((SCMultiStateView) bindings[3])
            , ((ProgressBar) bindings[5])
            , ((LinearLayout) bindings[1])
            , ((SwipeRefreshLayout) bindings[2])
            );
            this.mRoot.setTag(null);
            this.mLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
