/*
 * Binds an AssistantMessage view model to a layout whose only view is a HorizontalOptRecyclerView
 * by calling AssistantBindings.bindCarousel. Setting the model, or a change reported for it, sets
 * a dirty bit under the instance lock and requests a rebind. executeBindings then takes and clears
 * the flags in one locked step and binds. Because the constructor calls invalidateAll, the first
 * pass binds even while the model is still null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

import app.assistant.binding.AssistantBindings;
import app.assistant.model2.AssistantMessage;

public class HorizontalOptionsBindingImpl extends HorizontalOptionsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: view model, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public HorizontalOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No ids or includes are declared, so mapBindings fills one slot with the root, which the
        // other constructor casts to the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }
    public HorizontalOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HorizontalOptRecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);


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
            // Setting only bit 1 replaces the all-bits -1L start value, and the 0x3 mask in
            // executeBindings treats it like a model change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Slot 0 is the slot that setViewModel registers, so changes from the observed
                // AssistantMessage arrive here.
                return onChangeViewModel((AssistantMessage) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(AssistantMessage viewModel, int num) {
        // Only field id 0 marks the model dirty; any other field id returns false and causes no
        // rebind.
        switch (num) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((AssistantMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AssistantMessage ViewModel) {
        // Registering in slot 0 routes later changes of this object back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are copied and zeroed together, a flag set while binding runs
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        AssistantMessage viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            AssistantBindings.bindCarousel(this.recyclerView, viewModel, 0);
        }
    }
}
