/*
 * Shows an assistant message: the text of the view model's API model and the image URL of that
 * model's subject. Three observables are watched at once: the view model in slot 1, its API model
 * in slot 0 and the subject in slot 2. executeBindings re-registers slots 0 and 2 each time it
 * re-reads the chain, so the listeners follow whichever objects are current. Change callbacks only
 * OR bits into _dirtyFlags, and the views are updated when executeBindings takes those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;
import adapters.BindingAdapters;
import app.feature.ViewBindingAdapter;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.cgdb.android.googleplay.R;

public class AssistantMessageBinding extends ChipGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only search_presets, at index 3, is found by id; indices 0 to 2 come from binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.search_presets, 3);
    }

    
    public final ImageView subjectImage;
    
    public final TextView messageText; 

    /**
     * Bits: 0x1 API model replaced, 0x2 view model, 0x4 subject, 0x8 message text, 0x10 subject
     * image, 0x20 full refresh.
     */
    public long _dirtyFlags = -1;
    
    
    public AssistantMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        AssistantMessage viewModel = mViewModel;
        AssistantMessageApiModel apiModel = null;
        String imageUrl = null; 
        String text = null;
        
        
        // 0x3f covers every bit, so any pending change re-reads the chain starting from the view
        // model.
        if ((dirtyFlags & 0x3fL) != 0) {

            apiModel = (viewModel != null) ? viewModel.getApiModel() : null; 

            // Moves slot 0's listener to the current API model; with null it only drops the old
            // one.
            updateRegistration(0, apiModel);
            // 0x2b is the full, text, view model and API model bits. When apiModel is null, text
            // stays null and the view is cleared.
            if (((dirtyFlags & 0x2bL) != 0L) && apiModel != null) {
                text = apiModel.text;
            }
            
            // 0x37 leaves out only the text bit. Example: a subject image change (field 94) sets
            // 0x10; 0x10 & 0x2b is 0, so the text is untouched, while 0x10 & 0x37 is nonzero and
            // the URL is re-read and rebound.
            if (((dirtyFlags & 0x37L) != 0)) {
                AssistantSubjectModel assistantMessageSubject = (apiModel != null) ? apiModel.subject : null;
                updateRegistration(2, assistantMessageSubject);
                if (assistantMessageSubject != null) {
                    imageUrl = assistantMessageSubject.imageUrl; 
                }
            }

        }

        if ((dirtyFlags & 0x37L) != 0) {
            ViewBindingAdapter.setImageUrl(subjectImage, imageUrl);
        }
        if ((dirtyFlags & 0x2b) != 0) {
            BindingAdapters.setText(this.messageText, text);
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
                _dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage(((AssistantMessageApiModel) object), fieldId);
            case 1 :
                return onChangeViewModel(((AssistantMessage) object), fieldId);
            case 2 :
                return onChangeSubject(((AssistantSubjectModel) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 116 on the view model marks 0x1, the same bit as replacing the API model, so both
     * text and image are re-read.
     */
    public final boolean onChangeViewModel(AssistantMessage ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x2L;
            }
            return true;
        } 
        else if (fieldId == 116) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        return false;
    }
    public final boolean onChangeMessage(AssistantMessageApiModel Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        else if (fieldId == 170) {
            synchronized(this) {
                    _dirtyFlags |= 0x4L;
            }
            return true;
        } 
        else if (fieldId == 177) {
            synchronized(this) {
                    _dirtyFlags |= 0x8L;
            }
            return true;
        } 
        return false;
    }
    /**
     * Field 94 sets 0x10, which only the image mask tests.
     */
    public final boolean onChangeSubject(AssistantSubjectModel Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x4L;
            }
            return true;
        } 
        else if (fieldId == 94) {
            synchronized(this) {
                    _dirtyFlags |= 0x10L;
            }
            return true;
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Registering before storing moves the slot-1 listener to the new view model before the
        // rebind is scheduled.
        updateRegistration(1, ViewModel);

        this.mViewModel = ViewModel;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    
    public AssistantMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots used by the callbacks above.
        super(bindingComponent, root, 3

            , ((LinearLayout) bindings[0])
            , ((ChipGroup) bindings[3])
            );
        this.subjectImage = (ImageView) bindings[1];
            this.subjectImage.setTag(null);
        this.messageText = (TextView) bindings[2];
            this.messageText.setTag(null);
        this.mLayout.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass binds both the text and the image.
        invalidateAll();
    }
}
