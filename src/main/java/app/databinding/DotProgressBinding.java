/*
 * Binds a progress row made of an included avatar layout, held as the IntegerValueBinding mLoader,
 * and a DotProgressView. setItem and setPosition raise bits in dirtyFlags. executeBindings then
 * passes the item and position down to mLoader, shows or hides mLoader's root according to the
 * item's enabled flag, and runs mLoader's own pending bindings. Pending checks and invalidation
 * are forwarded to mLoader too, so the two behave as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.cgdb.android.googleplay.R;

public class DotProgressBinding extends DotProgressBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0 includes view_assistant_avatar as slot 1, and the
        // DotProgressView, found by id, takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"view_assistant_avatar"}, new int[] {1}, new int[] {R.layout.view_assistant_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_progress, 2);
    }
    public final LinearLayout rootLayout;

    public DotProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DotProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (IntegerValueBinding) bindings[1]
            , (DotProgressView) bindings[2]
            );
        // mLoader is the avatar binding from slot 1, declared as contained in this binding.
        setContainedBinding(mLoader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 header state, 0x2 item, 0x4 position, 0x8 full rebind; 0x10 and 0x20 record the
     * enabled branch inside executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (mLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xa and 0xc, so a full pass redoes every write;
                // mLoader is invalidated as well so its own views are redone.
                dirtyFlags = 0x8L;
        }
        mLoader.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header state and slot 1 the item, which setItem registers.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((IntegerValueBinding) object, fieldId);
            case 1 :
                return onChangeItem((AssistantMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderState(IntegerValueBinding HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItem(AssistantMessage Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = mPosition;
        AssistantMessage assistant = mAssistant;
        boolean assistantEnabled = false;
        int assistantEnabledViewVISIBLEViewINVISIBLE = 0;

        // 0xa is the item bit 0x2 plus the full bit 0x8. A null item leaves enabled false, so the
        // avatar becomes INVISIBLE and still keeps its space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {
            if (assistant != null) {
                // read assistant.enabled
                assistantEnabled = assistant.enabled;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(assistantEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read assistant.enabled ? View.VISIBLE : View.INVISIBLE
            assistantEnabledViewVISIBLEViewINVISIBLE = ((assistantEnabled) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mLoader.setModel(assistant);
            this.mLoader.getRoot().setVisibility(assistantEnabledViewVISIBLEViewINVISIBLE);
        }
        // 0xc is the position bit 0x4 plus the full bit 0x8. Example: setPosition alone gives 0x4;
        // 0x4 & 0xa is 0, so the item block is skipped and only the new position reaches mLoader.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mLoader.setValue(position);
        }
        // Runs on every pass, so values just handed to mLoader are applied in this same pass.
        ViewDataBinding.executeBindingsOn(mLoader);
    }
    public void setPosition(Integer Position) {
        // The position is not observed; only a new value passed here triggers a rebind.
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setItem(AssistantMessage Item) {
        // Observing the item in slot 1 makes its whole-object changes set bit 0x2 through
        // onChangeItem.
        updateRegistration(1, Item);
        this.mAssistant = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 selects the position and 48 the item; any other id returns false.
        if (13 == variableId) {
            setPosition((Integer) variable);
        }
        else if (48 == variableId) {
            setItem((AssistantMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
