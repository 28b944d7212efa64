/*
 * Binds a PollOption to a card: the option's label goes to the title, its integer value to the
 * subtitle as text, and its icon URL is loaded into the image. setItemState, reached directly or
 * through setVariable with id 48, stores the option, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the object lock and updates all three
 * views when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageLoader;
import app.assistant.model.PollOption;

public class CountCardBinding extends ImageTitleBinding {
    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout layout;
    public CountCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 must hold the ConstraintLayout, slot 1 an ImageView, and slots 2 and 3 TextViews, or
     * the casts fail.
     */
    public CountCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void setItemState(PollOption ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setItemState((PollOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one block means a flag set during the pass stays for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateTitle = null;
        java.lang.String javaLangStringItemStateValue = null;
        int itemStateValue = 0;
        PollOption itemState = this.itemState;
        java.lang.String itemStateIconUrl = null;

        // 0x3 is the item bit plus the invalidateAll bit. With a null option the title and icon
        // URL stay null and the value stays 0, so the subtitle shows "0".
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    itemStateTitle = itemState.getLabel();
                    itemStateValue = itemState.getValue();
                    itemStateIconUrl = itemState.getIconUrl();
                }


                javaLangStringItemStateValue = java.lang.String.valueOf(itemStateValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.load(this.image, itemStateIconUrl);
            TextViewBindingAdapter.setText(this.title, itemStateTitle);
            TextViewBindingAdapter.setText(this.subtitle, javaLangStringItemStateValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value with 0x2, which is enough because both tests
            // in executeBindings check 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observed local fields, so no change report applies and each
        // one returns false.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
