/*
 * Wraps an included short_list_card layout inside a LinearLayout and forwards two variables to it:
 * a RecentActivitySeeAllHandler view model and a ShortListCard model. The setters mark bits 0x4
 * and 0x2. invalidateAll sets 0x8 and also invalidates the child. executeBindings pushes the
 * changed values into the child binding and then runs the child's pending bindings. Observed
 * changes on the child (slot 0) or the model (slot 1) set 0x1 or 0x2, and hasPendingBindings
 * reports work in either this binding or the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cards.click.RecentActivitySeeAllHandler;
import app.feedcard.ShortListCard;

import com.weldatra.cgdb.android.googleplay.R;

public class ShortListCardBinding extends LinearContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One include is declared: the view at slot 0 contains the short_list_card layout, whose
        // binding fills slot 1 of the two-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"short_list_card"}, new int[]{1}, new int[]{R.layout.short_list_card});
        sViewsWithIds = null;
    }
    /**
     * All bits start set, so hasPendingBindings reports work before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ShortListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShortListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 becomes the container and slot 1 the child binding. onFieldChange treats local
        // field 0 as that child and local field 1 as the model.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (MultiStateBinding) bindings[1]);
        this.container.setTag(null);
        // Registers the child as contained in this binding, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(this.childBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentActivitySeeAllHandler itemViewModel = this.itemViewModel;
        ShortListCard itemHelper = this.itemHelper;

        // Mask 0xc means the view model changed (0x4) or everything was invalidated (0x8). Mask
        // 0xa means the model changed (0x2) or everything was invalidated. Example: setModel alone
        // gives 0x2, so only setDialogModel runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.childBinding.setItemModel(itemViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.childBinding.setDialogModel(itemHelper);
        }
        // Runs the child's pending bindings on every pass, even when no variable changed, so a
        // pass started by bit 0x1 still refreshes the child.
        ViewDataBinding.executeBindingsOn(this.childBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending too, even when its own flags
        // are 0.
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which matches both 0xc and 0xa, so both variables are sent to the
                // child again.
                mDirtyFlags = 0x8L;
        }
        childBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((MultiStateBinding) object, fieldId);
            case 1 :
                return onChangeModel((ShortListCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInclude(MultiStateBinding Include, int fieldId) {
        // A change on the child sets 0x1, which neither 0xc nor 0xa tests, so the pass it triggers
        // only re-runs the child's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(ShortListCard ModelItemHelper, int fieldId) {
        // Only field id 0 marks the model dirty. It uses bit 0x2, the same bit as setModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 27 selects the view model and id 48 the model. Any other id returns false.
        if (27 == variableId) {
            setViewModel((RecentActivitySeeAllHandler) variable);
        }
        else if (48 == variableId) {
            setModel((ShortListCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecentActivitySeeAllHandler ViewModel) {
        this.itemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setModel(@Nullable ShortListCard Model) {
        // Moves observation slot 1 to the new model before storing it, so the old model's changes
        // stop reaching onChangeModel.
        updateRegistration(1, Model);
        this.itemHelper = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): model
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
