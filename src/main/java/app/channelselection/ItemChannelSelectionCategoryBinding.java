/*
 * Binds a ChannelSelectionModel to a category row and shows its section-name string resource in
 * the title TextView. Pending work is tracked in mDirtyFlags: bit 0x1 marks a changed item and bit
 * 0x2 a full invalidation. Setters and change callbacks set these bits under the object's lock and
 * request a rebind, and executeBindings later takes the bits, clears them and updates the view.
 */
package app.channelselection;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChannelSelectionCategoryBinding extends CategoryItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    /**
     * Starts at -1 so bindings count as pending until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemChannelSelectionCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two views, index 0 the root layout and index 1 the title, which the
        // other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemChannelSelectionCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tvSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ChannelSelectionModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the item dirty; other field changes are reported as unhandled.
     */
    public final boolean onItemChanged(ChannelSelectionModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any bits set during the update
            // for the next pass. For example, 0x2 after construction and 0x3 after a later setItem
            // both pass the 0x3 mask, so the title is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Item_sectionNameResId = 0;
        ChannelSelectionModel mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    Item_sectionNameResId = mItem.getSectionNameResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSectionTitle.setText(Item_sectionNameResId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setItem((ChannelSelectionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ChannelSelectionModel Item) {
        // Observes the new item as local field 0, so its change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
