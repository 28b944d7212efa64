/*
 * Binds an assistant message and a position number into a linear layout that holds a title text
 * and an included avatar-header binding. The setters and the observed message mark bits in
 * mDirtyFlags and request a rebind. executeBindings then copies the message id to the title, hands
 * the message and the position to the header, and shows or hides the header by the message's
 * enabled flag. Because the message is registered as an observable, its changes reach
 * onFieldChange and follow the same path.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AvatarBinding extends GroupHeaderBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The linear root in slot 0 includes the avatar layout, and its binding fills slot 2 of
        // three.
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {2},
            new int[] {com.weldatra.cgdb.android.googleplay.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }

    public AvatarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The three slots are 0 for the root container, 1 for the title and 2 for the included
        // header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 counts the observable local fields: 0 for the header and 1 for the message.
        super(bindingComponent, root, 2
            , (app.databinding.IntegerValueBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        setContainedBinding(this.header);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in both masks 0xa and 0xc, so a full invalidation refreshes the
                // title, the header model, its visibility and its value.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 13 goes to setPosition and id 48 to setAvatarModel. Other ids return false, and a
            // value of the wrong type makes the cast throw.
            if (13 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (48 == variableId) {
                setAvatarModel((app.assistant.model2.AssistantMessage) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // May be null. It is passed unchanged to header.setValue in executeBindings.
        this.mBadgeCount = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setAvatarModel(@Nullable app.assistant.model2.AssistantMessage AvatarModel) {
        // Registering at slot 1 moves the observer from the previous message to this one, so edits
        // to the old message no longer trigger rebinds here.
        updateRegistration(1, AvatarModel);
        this.mViewModel = AvatarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((app.databinding.IntegerValueBinding) object, fieldId);
            case 1 :
                return onChangeAvatarModel((app.assistant.model2.AssistantMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(app.databinding.IntegerValueBinding ViewState, int fieldId) {
        // Any field id other than 0 is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatarModel(app.assistant.model2.AssistantMessage AvatarModel, int fieldId) {
        // Field changes on the message reuse bit 0x2, the same bit a new message sets, so the id,
        // the enabled flag and the header model are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Cleared under the lock so that changes arriving during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mBadgeCount;
        app.assistant.model2.AssistantMessage avatarModel = mViewModel;
        java.lang.String avatarModelId = null;
        int viewModelVisibility = 0;
        boolean viewModelEnabled = false;

        // 0xa is the message bit 0x2 plus the invalidation bit 0x8. A position-only change (0x4)
        // skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null message, the id stays null and enabled stays false, so the title is
                // cleared and the header becomes invisible.
                if (avatarModel != null) {
                    // read avatarModel.id
                    avatarModelId = avatarModel.id;
                    // read avatarModel.enabled
                    viewModelEnabled = avatarModel.enabled;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.enabled ? View.VISIBLE : View.INVISIBLE
                viewModelVisibility = ((viewModelEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.header.setModel(avatarModel);
            this.header.getRoot().setVisibility(viewModelVisibility);
            adapters.BindingAdapters.setText(this.title, avatarModelId);
        }
        // Example: setPosition(3) sets 0x4. Since 0x4 & 0xc is non-zero, the header gets 3. Since
        // 0x4 & 0xa is zero, the title and visibility are left as they were.
        if ((dirtyFlags & 0xcL) != 0) {

            this.header.setValue(position);
        }
        // Runs the header's pending bindings after the setters above, so the header shows the new
        // model and value in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): AvatarModel
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.enabled ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.enabled ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
