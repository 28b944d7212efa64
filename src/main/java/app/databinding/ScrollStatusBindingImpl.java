/*
 * Fills a horizontal scroll view's content container with poll options built from the status
 * card's items list and the action handler. Setters and list-change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the current items list as observed local field 0, and rebuilds the options. Because
 * the list is observed, changes to items arrive through onChangeStatus and trigger a rebuild
 * without a new setStatus call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.binding.AssistantBindings;
import app.assistant.model.AssistantCard;
import app.assistant.model.CardData;

public class ScrollStatusBindingImpl extends ScrollStatusBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 items list changed, 0x2 presenter set, 0x4 status set, 0x8 invalidateAll. The
     * value starts at -1, with every bit pending, until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout contentContainer;

    public final HorizontalScrollView scrollView;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssistantUserActionsHandler listener = this.listener;
        CardData status = this.status;
        ObservableList statusItems = null;

        // Mask 0xf covers all four bits, so any change, even a new presenter alone, rebuilds the
        // whole option list with the current listener.
        if ((dirtyFlags & 0xfL) != 0) {

                if (status != null) {
                    // read status.items
                    statusItems = status.items;
                }
                // Runs on every pass so observation follows the current list; when status is null,
                // null is passed here.
                updateRegistration(0, statusItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            AssistantBindings.bindPollOptions(this.contentContainer, statusItems, listener, null);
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

    /**
     * Variable id 1 goes to setPresenter, which writes the listener field, and 48 goes to
     * setStatus; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setStatus((AssistantCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 and notifies property 1; the next pass rebuilds the options so they use this
     * handler.
     */
    public void setPresenter(AssistantUserActionsHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStatus(AssistantCard Status) {
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public ScrollStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the scroll view and slot 1 the content container, both found by tag since no ids
     * are mapped. The superclass gets one observed local field, for the items list.
     */
    public ScrollStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled, setting 0x1; any other id returns false and causes no rebind.
     */
    public final boolean onChangeStatus(ObservableList StatusItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
