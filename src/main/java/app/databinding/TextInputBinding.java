/*
 * Fills a text input field from an EditViewModel item: the value, hint label, placeholder, helper
 * text and an enabled state that is the inverse of read-only. setItem observes the item in slot 0
 * and flags 0x1, and invalidateAll sets 0x4. Whenever either bit is set, executeBindings reads
 * every item property and pushes them all to the edit text and its input layout in one block. The
 * listener passed to setViewModel is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

import app.userprofile.UserProfileListener;
import data.EditViewModel;
import app.feature.ViewBindingAdapter;
import text.StringUtils;

public class TextInputBinding extends EditProfileTextAreaBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the end icon, at index 3, is found by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.input_end_icon, 3);
    }

    /**
     * Bits: 0x1 item set or changed, 0x4 full refresh.
     */
    public long _dirtyFlags = -1;
    
    public TextInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        EditViewModel item = mItem;
        boolean enabled = false;
        Boolean readOnly = null;
        String value = null;
        String placeholder;
        boolean helperTextEnabled;
        String helperText;
        String label;
        
        
        // With a null item every text is null and readOnly stays null, which safeUnbox turns into
        // false, so the field ends up enabled.
        if ((dirtyFlags & 0x5L) != 0) {
            String description;
            if (item != null) {
                readOnly = item.isReadOnly();
                helperText = item.getHelperText();
                label = item.getLabel();
                value = item.getValue();
                placeholder = item.getPlaceholder();
                description = item.getDescription();
            } else {
                helperText = null;
                label = null;
                description = null;
                value = null;
                placeholder = null;
            }
            boolean readOnlyValue = ViewDataBinding.safeUnbox(readOnly);
            // Whether helper text is enabled is computed by StringUtils.isNotBlank on the
            // description, not on the getHelperText value that is displayed.
            helperTextEnabled = StringUtils.isNotBlank(description);
            // Example: isReadOnly() returning true gives readOnlyValue true, so enabled is false
            // and the edit text is disabled; a null from isReadOnly() yields enabled true.
            enabled = ViewDataBinding.safeUnbox(!readOnlyValue);
        } else {
            helperTextEnabled = false;
            helperText = null;
            label = null;
            placeholder = null;
        }

        // All six setters run together, so no single property is refreshed on its own.
        if ((dirtyFlags & 0x5) != 0) {
            this.mEditText.setEnabled(enabled);
            ViewBindingAdapter.bindText(this.mEditText, 2, value);
            this.mInputLayout.setHelperText(helperText);
            this.mInputLayout.setHelperTextEnabled(helperTextEnabled);
            this.mInputLayout.setPlaceholderText(placeholder);
            this.mInputLayout.setHint(label);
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
                return onChangeInputViewModel(((EditViewModel) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeInputViewModel(EditViewModel InputViewModel, int fieldId) {
        // Only whole-object notifications (field 0) flag a rebind; a notification for a single
        // property returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 sets the listener and id 48 the item; any other id returns false.
            if (1 == variableId) {
                setViewModel((UserProfileListener) variable);
            }
        else 
            if (48 == variableId) {
                setItem((EditViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    
    @Override
    public void setViewModel(UserProfileListener ViewModel) {


        // Stored only: no flag is set and no rebind is requested, and executeBindings never reads
        // it.
        this.mViewModel = ViewModel;
    }
    
    @Override
    public void setItem(EditViewModel Item) {
        // Moves slot 0's listener from any previous item to this one.
        updateRegistration(0, Item);

        this.mItem = Item;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    
    public final ConstraintLayout root;

    public TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, 1 the input layout, 2 the edit text and 3 the end icon; the 1 is
        // the single observed slot.
        super(bindingComponent, root, 1

            , ((TextInputEditTextNoAutofill) bindings[2])
            , ((AppCompatImageView) bindings[3])
            , ((TextInputLayout) bindings[1])
            );
            this.mEditText.setTag(null);
            this.mInputLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
            this.root.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass fills every field.
        invalidateAll();
    }
}
