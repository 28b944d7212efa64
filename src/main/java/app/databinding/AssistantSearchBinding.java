/*
 * Binds a LiveData list of poll options and an action handler into the content LinearLayout inside
 * a NestedScrollView. Setting either variable marks a dirty bit and schedules a rebind. The
 * LiveData is also registered as observed local field 0, so a new value sets the same bit through
 * onFieldChange and onChangeData. executeBindings snapshots and clears the flags under the lock,
 * reads the list's current value, and passes list, handler and a fixed tag string to
 * AssistantBindings.bindPollOptions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

import java.util.List;

public class AssistantSearchBinding extends NestedScrollBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the items changed, 0x2 the view model, and 0x4 a full invalidate; starting at
     * -1 sets every bit so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    public AssistantSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssistantSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[0]
        );
        this.mContent.setTag(null);
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the invalidate bit alone, which the 0x7 mask in executeBindings still
                // matches, so a full rebind follows.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setViewModel and id 48 to setItems; any other id returns false so the
        // caller knows the variable was not taken.
        if (1 == variableId) {
            setViewModel((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setItems((LiveData<List<PollOption>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AssistantUserActionsHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItems(LiveData<List<PollOption>> Items) {
        // Registering under local field 0 is what routes later value changes into onFieldChange
        // case 0, and it must happen before the field is stored.
        updateLiveDataRegistration(0, Items);
        this.mItems = Items;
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
                return onChangeData((LiveData<List<PollOption>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(LiveData<List<PollOption>> Data, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler viewModel = mViewModel;
        List<PollOption> itemsGetValue = null;
        LiveData<List<PollOption>> items = mItems;

        // Any of the three bits triggers the bind; a null LiveData leaves the list null, and it is
        // still passed on.
        if ((dirtyFlags & 0x7L) != 0) {
                if (items != null) {
                    itemsGetValue = items.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AssistantBindings.bindPollOptions(this.mContent, itemsGetValue, viewModel, "ADV:AssistantSearch:AllCommands:Item:view");
        }
    }
}
