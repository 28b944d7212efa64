/*
 * Binds an assistant header card: an included avatar layout, a name text view and a close button
 * are filled from an AssistantMessage and a badge count. A click on the close button forwards the
 * message's extra action to a SearchResultListener. Setters and field-change callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * a lock and reapplies only the views whose bits are set. The bits are 0x1 for an avatar binding
 * change, 0x2 for the message, 0x4 for the badge count, 0x8 for the handler and 0x10 for full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.assistant.actions.AssistantAvatarData;
import app.assistant.actions.SearchResultListener;
import app.assistant.model2.AssistantMessage;
import app.ui.callbacks.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AssistantHeaderBinding extends CardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The avatar layout is included under the root view in slot 0, and its binding is stored
        // in slot 3, which the constructor passes up as the avatar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_assistant_avatar"}, new int[]{3},
                new int[]{com.weldatra.cgdb.android.googleplay.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }

    public final View.OnClickListener closeClickListener;
    public final LinearLayout rootLayout;
    public final AppCompatImageButton closeButton;
    public long dirtyFlags = -1L;

    public AssistantHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AssistantHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the included avatar binding and slot 1 is the name view; the 2 is the number
        // of observable slots, matching the two local field ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (IntegerValueBinding) bindings[3]
                , (TextView) bindings[1]
        );
        // Links the included avatar binding to this one; its pending work is then flushed from
        // executeBindings and checked in hasPendingBindings.
        setContainedBinding(accountAvatar);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        accountName.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        closeButton = (AppCompatImageButton) bindings[2];
        closeButton.setTag(null);
        setRootTag(root);
        // The source id 1 is passed back to onItemClicked, which ignores it because this binding
        // has only one clickable view.
        closeClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with the full-invalidation bit, so the first pass binds every
        // view and attaches the close listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that a flag set by a setter during this pass stays
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer value = this.mBadgeCount;
        AssistantMessage account = this.mAccount;
        String label = null;
        int v = 0;

        // This block runs for a message change or full invalidation. Example: a message with
        // enabled false gives v = INVISIBLE. A null message also leaves fHistory false, so the
        // avatar is hidden and the name is cleared to null.
        if ((dirtyFlags & 0x12L) != 0L) {
            AssistantAvatarData extra = null;
            boolean fHistory = false;
            if (account != null) {
                extra = account.extra;
                fHistory = account.enabled;
            }
            dirtyFlags |= fHistory ? 0x40L : 0x20L;
            if (extra != null) {
                label = extra.label;
            }
            if (!fHistory) {
                v = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            accountAvatar.setModel(account);
            accountAvatar.getRoot().setVisibility(v);
            TextViewBindingAdapter.setText(accountName, label);
        }
        // Mask 0x14 matches a badge-count change (setCardIndex) or full invalidation; a message
        // change alone (0x2) leaves the badge untouched.
        if ((dirtyFlags & 0x14L) != 0L) {
            accountAvatar.setValue(value);
        }

        // The close listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
        }

        // Runs the avatar binding's own pending work now, after its model and value were set
        // above.
        ViewDataBinding.executeBindingsOn(accountAvatar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included avatar can have pending work even when this binding's own flags are clear.
        if (accountAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidates the included avatar too, so both bindings rebind fully.
        accountAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAvatar((IntegerValueBinding) object, fieldId);
            case 1:
                return onChangeAssistant((AssistantMessage) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setCardIndex((Integer) variable);
        } else if (48 == variableId) {
            setAssistant((AssistantMessage) variable);
        } else if (156 == variableId) {
            setAssistantHandler((SearchResultListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        AssistantMessage account = this.mAccount;
        SearchResultListener profile = this.mProfile;
        if (profile != null && account != null) {
            AssistantAvatarData extra = account.extra;
            if (extra != null) {
                profile.submitRequest(extra.action, extra.target, extra.payload, extra.metadata);
            }
        }
    }

    public final boolean onChangeAvatar(IntegerValueBinding avatar, int fieldId) {

        // Only field id 0, a change of the whole object, marks the binding dirty; any other
        // property id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeAssistant(AssistantMessage assistant, int fieldId) {

        // As with the avatar, only field id 0 counts; it sets the message bit 0x2, which matches
        // mask 0x12 and refreshes the avatar model, its visibility and the name.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }

        return false;
    }

    public void setCardIndex(Integer cardIndex) {
        this.mBadgeCount = cardIndex;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setAssistant(AssistantMessage assistant) {
        // Moves the property-change subscription for local field 1 to the new message, so that its
        // later changes arrive through onChangeAssistant.
        updateRegistration(1, assistant);
        this.mAccount = assistant;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setAssistantHandler(SearchResultListener assistantHandler) {
        this.mProfile = assistantHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
}
