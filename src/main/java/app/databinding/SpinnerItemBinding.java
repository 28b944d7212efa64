/*
 * Binds an EditViewModel to a spinner row: the label becomes both the hint text and the spinner's
 * prompt, and the value fills the label view. setItem registers the model as observed local field
 * 0, so a whole-object change that the model reports sets bit 0x1 through onChangeItem and
 * triggers a rebind. executeBindings reads and clears the flags, then derives two visibility flags
 * with StringChecks: one for the hint from the label, one for the value label from the selected
 * value. setListener only stores the listener, with no flag or rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import data.EditViewModel;
import text.StringChecks;
import app.userprofile.UserProfileListener;
import views.ViewAdapters;

public class SpinnerItemBinding extends SpinnerBaseBinding {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views.
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * The hint is slot 3 and is kept in this class; the base class gets slots 1 and 2.
     */
    @NonNull
    public final AppCompatTextView hintText;

    // dirty mask.
    public long dirtyFlags = ~0L;

    public SpinnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots: the root layout at 0, the spinner at 1, the value label at 2 and the hint at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        java.lang.String modelLabel = null;
        boolean modelLabelIsNotBlank = false;
        boolean modelSelectedValueIsNotEmpty = false;
        java.lang.String modelValue = null;
        java.lang.String modelSelectedValue = null;
        long dirty;
        // Read and reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        EditViewModel model = this.mViewModel;

        // Mask 0x5 covers the item bit 0x1 and the full bit 0x4; this class never sets bit 0x2.
        if ((dirty & 0x5L) != 0) {

                if (model != null) {
                    modelValue = model.getValue();
                    modelSelectedValue = model.getSelectedValue();
                    modelLabel = model.getLabel();
                }
                // Computed even when the model is null, in which case both checks receive null
                // strings.
                modelSelectedValueIsNotEmpty = StringChecks.isNotEmpty(modelSelectedValue);
                modelLabelIsNotBlank = StringChecks.isNotBlank(modelLabel);
        }
        // Execute views.
        if ((dirty & 0x5L) != 0) {
            BindingAdapters.setText(this.hintText, modelLabel);
            ViewAdapters.setVisible(this.hintText, modelLabelIsNotBlank);
            // The spinner's prompt, shown when it opens as a dialog, repeats the label.
            this.spinner.setPrompt(modelLabel);
            // Visibility is based on getSelectedValue, while the text shown comes from getValue,
            // so the two are read separately.
            ViewAdapters.setVisible(this.label, modelSelectedValueIsNotEmpty);
            BindingAdapters.setText(this.label, modelValue);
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
            // Replaces pending bits; 0x4 is in the only mask executeBindings uses.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered item, is handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((EditViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean flag = true;
        // Id 1 goes to setListener and id 48 to setItem; any other id returns false.
        if (1 == variableId) {
            setListener(((UserProfileListener) variable));
        }
        else if (48 == variableId) {
            setItem(((EditViewModel) variable));
        }
        else {
            flag = false;
        }
        return flag;
    }

    public final boolean onChangeItem(EditViewModel item, int fieldId) {
        // Only field id 0, a whole-item change, marks the bindings dirty; property-specific ids
        // return false, so those changes cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public void setListener(@Nullable UserProfileListener Listener) {
        // Only stored: no dirty bit, notification or rebind follows.
        this.mFilterModel = Listener;
    }
    public void setItem(@Nullable EditViewModel Item) {
        // Registering first moves observation to the new item, or stops it when null, before the
        // item is stored and the rebind requested.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public SpinnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        // Passes 1, as AssistantResultCardBinding and ChannelDetailBinding do; they also register
        // an object with updateRegistration. The bindings here that register nothing pass 0.
        super(bindingComponent, root, 1
                , (Spinner) bindings[1]
                , (AppCompatTextView) bindings[2]
                );

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.hintText = (AppCompatTextView) bindings[3];
        this.hintText.setTag(null);
        this.spinner.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Last, so the first pass finds hintText and constraintLayout assigned.
        invalidateAll();
    }
}
