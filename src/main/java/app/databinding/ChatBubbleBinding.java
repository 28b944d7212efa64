/*
 * Shows the id of an assistant message in a single text view inside a linear layout container.
 * setViewModel observes the view model in slot 0 and flags bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reads the id and sets the text whenever either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;
import adapters.BindingAdapters;

public class ChatBubbleBinding extends TextViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public final LinearLayout container;

    /**
     * Bits: 0x1 view model set or changed, 0x2 full refresh.
     */
    public long _dirtyFlags = -1;
    
    
    public ChatBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        AssistantMessage viewModel = mViewModel;
        String viewModelId = null; 
        
        
        // With a null view model, viewModelId stays null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelId = (viewModel != null) ? viewModel.id : null; }
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.setText(this.mTextView, viewModelId);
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
                _dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((AssistantMessage) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(AssistantMessage ViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, is acted on; a single-property
        // notification returns false and leaves the text as it is.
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
            // 48 is the only variable id handled; any other id is reported as not set.
            if (48 == variableId) {
                setViewModel((AssistantMessage) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewModel(AssistantMessage ViewModel) {
        // Moves the slot 0 listener off whatever message it observed before and onto this one.
        updateRegistration(0, ViewModel);

        this.mViewModel = ViewModel;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    
    public ChatBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding index 0 is the container and index 1 the text view; the 1 is the single observed
        // slot.
        super(bindingComponent, root, 1

            , ((TextView) bindings[1])
            );
            this.mTextView.setTag(null);
        this.container = (LinearLayout) bindings[0];
            this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
