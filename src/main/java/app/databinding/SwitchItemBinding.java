/*
 * Binds a single switch row to an edit view model and forwards the switch's checked changes to a
 * listener object. Setters record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, then updates only the
 * views that depend on them. The switch view model is also registered for property changes, so its
 * own updates mark the row dirty through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.CheckedChangeListener;
import data.EditViewModel;
import app.userprofile.UserProfileListener;
import common.StringHelper;

public class SwitchItemBinding extends SwitchFieldBinding implements CheckedChangeListener.CheckedHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the switch view model changed, 0x2 means the listener object changed, and 0x4
     * means a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final AppCompatTextView labelView;
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 sizes the bindings array for the views at indices 0 to 2: container,
        // switch and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[1]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangeListener = new CheckedChangeListener(this, 1);
        // Marks everything dirty so the first pass fills the views and attaches the checked
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 still falls inside the 0x5 mask, so the
                // view fields are refreshed as well.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable ids 1 and 48 are the same ids these setters pass to notifyPropertyChanged.
            setSwitchFieldViewModel((UserProfileListener) variable);
        }
        else if (48 == variableId) {
            setSwitchViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchFieldViewModel(UserProfileListener switchFieldViewModel) {
        this.mSwitchFieldViewModel = switchFieldViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSwitchViewModel(EditViewModel switchViewModel) {
        // Slot 0 is the one onFieldChange checks, so later property changes on this model reach
        // onChangeSwitchViewModel.
        updateRegistration(0, switchViewModel);
        this.mSwitchViewModel = switchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchViewModel((EditViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSwitchViewModel(EditViewModel switchViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together means a change made during this pass sets new
            // bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditViewModel viewModel = mSwitchViewModel;
        // The 0x2 bit is outside this mask, because the listener object is read only when a
        // checked event arrives, not when views are drawn. For example, flags 0x2 alone give zero
        // here and no view is touched.
        long switchDirtyFlags = dirtyFlags & 0x5L;
        int switchViewModelErrorViewGONE = View.VISIBLE;
        String switchViewModelLabel;
        String switchViewModelValue;
        String switchViewModelError;
        boolean switchSwitchViewModelValueTrue;

        if (switchDirtyFlags != 0) {
            String switchViewModelChecked;
            if (viewModel != null) {
                switchViewModelLabel = viewModel.getLabel();
                switchViewModelValue = viewModel.getValue();
                switchViewModelError = viewModel.getError();
                switchViewModelChecked = viewModel.getCheckedState();
            } else {
                switchViewModelChecked = null;
                switchViewModelLabel = null;
                switchViewModelValue = null;
                switchViewModelError = null;
            }
            boolean switchViewModelErrorEmpty = StringHelper.isEmpty(switchViewModelError);
            // The switch is on only when the checked-state string matches "true". Any other text
            // leaves it off.
            switchSwitchViewModelValueTrue = StringHelper.isEqual(switchViewModelChecked, "true");
            if((switchDirtyFlags) != 0) {
                if(switchViewModelErrorEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the error text is hidden while there is no error text
            if (switchViewModelErrorEmpty) {
                switchViewModelErrorViewGONE = View.GONE;
            }
        } else {
            switchSwitchViewModelValueTrue = false;
            switchViewModelLabel = null;
            switchViewModelValue = null;
            switchViewModelError = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label view shows the model's error text, while the switch itself shows the
            // model's label.
            TextViewBindingAdapter.setText(this.labelView, switchViewModelError);
            this.labelView.setVisibility(switchViewModelErrorViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchSwitchViewModelValueTrue);
            TextViewBindingAdapter.setText(this.switchView, switchViewModelLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind. Because 0x4 is set only by invalidateAll, the
            // listener is attached once, not on every model change.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, null);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton buttonView, boolean arg_0) {
        // localize variables for thread safety
        UserProfileListener switchFieldViewModel = this.mSwitchFieldViewModel;
        // The checked state comes from the event argument and not from the view model, and the
        // current switch view model is passed along with it.
        EditViewModel switchViewModel = this.mSwitchViewModel;

        if (switchFieldViewModel != null) {
            switchFieldViewModel.onBadgeClicked(buttonView, arg_0, switchViewModel);
        }
    }
}
