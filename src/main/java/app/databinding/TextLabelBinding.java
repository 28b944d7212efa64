/*
 * Binds an EditViewModel helper to a label view and a text view inside a constraint layout.
 * setHelper observes the helper in slot 0 and sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings refreshes both views whenever either bit is in its snapshot. A callback variable
 * is also accepted, but it is only stored and triggers no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profileheader.LabelBindingAdapter;
import data.EditViewModel;
import adapters.BindingAdapters;
import app.userprofile.UserProfileListener;

public class TextLabelBinding extends TextInputFieldBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so every view is located by its tag and there are no included layouts.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelView;

    // something that can be updated outside of a data bind event
    public long mDirtyFlags = -1L;

    public TextLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, textView at 1 and labelView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the helper.
        super(bindingComponent, root, 1
              , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditViewModel itemHelper = mHelper;
        String itemHelperLabel = null;
        // Mask 5 is 0x1|0x4. With a null helper the label gets null text, and bindEditField still
        // receives the null helper.
        long changedFlags = dirtyFlags & 5L;
        if (changedFlags != 0 && itemHelper != null) {
            itemHelperLabel = itemHelper.getLabel();
        }
        if (changedFlags != 0) {
            BindingAdapters.setText(this.labelView, itemHelperLabel);
            LabelBindingAdapter.bindEditField(this.textView, itemHelper);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((EditViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(EditViewModel inputHelper, int fieldId) {
        // Only field id 0 marks the helper dirty. Any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the callback and id 48 the helper. Any other id returns false.
        if (1 == variableId) {
            setCallback((UserProfileListener) variable);
        }
        else if (48 == variableId) {
            setHelper((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(UserProfileListener callback) {
        // The callback is stored without a dirty bit or requestRebind, and executeBindings never
        // reads it, so setting it updates no view.
        this.mInputViewModel = callback;
    }

    @Override
    public void setHelper(EditViewModel helper) {
        // Registering first moves slot 0 to the new helper, so its later changes reach
        // onItemChanged through onFieldChange.
        updateRegistration(0, helper);
        this.mHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
