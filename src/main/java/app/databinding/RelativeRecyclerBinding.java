/*
 * Concrete binding for a RelativeLayout holding a RecyclerView, driven by an AssistantMessage.
 * setViewData registers the message for change notifications and marks it dirty, and invalidateAll
 * marks a full rebind. executeBindings takes and clears the dirty bits under the lock, and if
 * either bit is set it passes the RecyclerView and the message to AssistantBindings.bindCarousel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.model2.AssistantMessage;
import app.assistant.binding.AssistantBindings;

public class RelativeRecyclerBinding extends RecyclerViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    public final RelativeLayout mRelativeLayout;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public RelativeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: the other constructor reads slot 0 as the
        // RelativeLayout root and slot 1 as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RelativeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives a single observable slot, index 0, which setViewData and
        // onFieldChange use.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.mRecyclerView.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[0];
        this.mRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (48 == variableId) {
            setViewData((AssistantMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewData(AssistantMessage viewData) {
        // Registering in slot 0 makes property changes on the message arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewData);
        this.mViewModel = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((AssistantMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewData(AssistantMessage viewData, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other property id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantMessage viewData = mViewModel;

        // Example: after setViewData on a fresh binding the flags are 0x2 | 0x1 = 0x3, and a
        // single bindCarousel call covers both.
        if ((dirtyFlags & 0x3L) != 0) {

            AssistantBindings.bindCarousel(this.mRecyclerView, viewData, 1);
        }
    }
}
