/*
 * Binds an EditViewModel to a text input row made of a RelativeLayout holding a TextInputLayout,
 * its edit text and an end icon. Setting the model registers it in observer slot 0 and sets dirty
 * bit 0x1, and change notices from it set the same bit, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the lock, then pushes the model's label,
 * placeholder, helper text, text and editability to the views. The field-state listener is stored
 * but not read by the bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import data.EditViewModel;
import app.userprofile.UserProfileListener;
import text.TextChecks;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

public class TextInputBinding2 extends TextInputFieldBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 of the four-slot bindings array gets the end icon; slots 0 to 2 come from tagged
        // views in the layout.
        sViewsWithIds.put(R.id.input_end_icon, 3);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x4 means a full rebind. Starting at -1 sets
     * every bit until invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public TextInputBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TextInputBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves a single observed-field slot, which setFieldViewModel fills as slot 0.
        super(bindingComponent, root, 1, (TextInputEditTextNoAutofill) bindings[2], (AppCompatImageView) bindings[3], (TextInputLayout) bindings[1]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int fieldId, final Object value, final int index) {
        // Only field 0, the view model, can trigger a rebind; returning false for any other field
        // ignores that change.
        switch (fieldId) {
            case 0:
                return this.onChangeViewModel((EditViewModel) value, index);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change flagged during the rest of this pass
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditViewModel viewModel = this.fieldViewModel;
        String hintText = null;
        String placeholderText = null;
        String helpText = null;
        String editText = null;
        Boolean isEditable = null;
        boolean isHelpTextEnabled = false;
        boolean isEnabled = false;
        // The 0x5 mask covers a model change (0x1) and invalidateAll (0x4). With a null model
        // every value stays null and safeUnbox turns the null editability into false.
        if ((0x5L & dirtyFlags) != 0x0L) {
            String value = null;
            if (viewModel != null) {
                isEditable = viewModel.isEditable();
                helpText = viewModel.getHelperText();
                hintText = viewModel.getLabel();
                editText = viewModel.getText();
                placeholderText = viewModel.getPlaceholder();
                value = viewModel.getValue();
            }
            final boolean editable = ViewDataBinding.safeUnbox(isEditable);
            // Whether helper text shows depends on the model's value, not on the displayed text
            // from getText.
            isHelpTextEnabled = TextChecks.isBlank(value);
            isEnabled = ViewDataBinding.safeUnbox(editable);
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            BindingAdapters.setText(this.inputEditText, editText);
            this.inputEditText.setEnabled(isEnabled);
            this.inputLayout.setHelperText(helpText);
            this.inputLayout.setHelperTextEnabled(isHelpTextEnabled);
            this.inputLayout.setPlaceholderText(placeholderText);
            this.inputLayout.setHint(hintText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing them, which is enough because 0x4 alone
            // passes the 0x5 check.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 1 stores the field state and id 48 stores the view model; any other id is reported as
        // not handled.
        if (1 == variableId) {
            this.setFieldState((UserProfileListener) variable);
        }
        else if (48 == variableId) {
            this.setFieldViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModel(final EditViewModel editViewModel, final int index) {
        // Only property index 0 marks the row dirty; other indexes return false so no rebind is
        // requested.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFieldState(@Nullable final UserProfileListener fieldState) {
        this.fieldState = fieldState;
    }

    @Override
    public void setFieldViewModel(@Nullable final EditViewModel fieldViewModel) {
        // Registering before storing moves the change listener from any earlier model to this one;
        // a null model just drops the old listener.
        this.updateRegistration(0, fieldViewModel);
        this.fieldViewModel = fieldViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 48 is the same id that setVariable maps to the view model.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
}
