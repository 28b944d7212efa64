/*
 * Binds an AssistantCard and an AssistantUserActionsHandler to a single LinearLayout by passing
 * both, with the layout, to AssistantBindings.bindAllItems. setViewModel stores the handler in
 * mData and marks bit 0x1. setItemModel stores the card in mViewModel and marks bit 0x2. Each
 * setter requests a rebind, and invalidateAll sets 0x4. Any of the three bits makes
 * executeBindings call the helper once with the current pair, either of which may be null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public class LinearLayoutBinding2 extends ViewModelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;
    // views

    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssistantUserActionsHandler viewmodel = this.mData;
        AssistantCard itemModel = this.mViewModel;
        // All three bits share one call, so changing either input reruns the helper with both
        // inputs.
        if ((dirtyFlags & 0x7) != 0) {
            AssistantBindings.bindAllItems(rootLayout, itemModel, viewmodel);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 1 goes to setViewModel, which takes the handler, and id 48 goes to setItemModel, which
     * takes the card. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setItemModel((AssistantCard) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AssistantUserActionsHandler ViewModel) {
        // Neither input is observed, so only these setters or invalidateAll start a new pass.
        mData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemModel(AssistantCard ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public LinearLayoutBinding2(DataBindingComponent bindingComponent, View root) {
    // One slot: the root LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LinearLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields and no extra views for the superclass.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

}
