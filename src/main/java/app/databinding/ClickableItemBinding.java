/*
 * Binds a clickable row whose text is a LabeledItemViewModel's title, and reports taps on the row
 * to an AssistantActionListener together with that item. setItem registers the item at observable
 * slot 0, so both whole-item changes and changes under field id 140 mark the title dirty.
 * setViewModel only stores the listener. executeBindings copies and clears the bits under the
 * lock, attaches the row click listener on the first pass, and refreshes the title whenever the
 * item bit, the title bit or the setup bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.viewmodel.LabeledItemViewModel;

public class ClickableItemBinding extends SingleTextBinding4 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;

    // dirty bits: 0x1 item, 0x2 view model, 0x4 item title, 0x8 click listener setup
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final View.OnClickListener clickListener;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the title view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 0x8, so the first pass attaches the click listener and
        // binds the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 26 and 48 are handled; any other id returns false.
        if (26 == variableId) {
            setViewModel((AssistantActionListener) variable);
        }
        else if (48 == variableId) {
            setItem((LabeledItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AssistantActionListener ViewModel) {
        // Bit 0x2 is outside mask 0xd, so this only changes what onItemClicked calls.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setItem(LabeledItemViewModel Item) {
        // Registering at slot 0 sends this item's change notifications to onFieldChange. A null
        // item removes the previous registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((LabeledItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChange(LabeledItemViewModel Item, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 140 sets bit 0x4. Both bits lie in mask 0xd, so
        // either one rebinds the title; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a notification that arrives during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        LabeledItemViewModel item = mItem;

        // Example: a title notification leaves dirtyFlags at 0x4, and 0x4 & 0xd is 0x4, so
        // getTitle is read again. A null item leaves itemTitle null, which is still passed to
        // setText.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 8L) != 0) {
            // The listener goes on the root LinearLayout, so a tap anywhere on the row counts.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        AssistantActionListener viewModel = mViewModel;
        LabeledItemViewModel item = mItem;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the listener is checked; a null item is passed to accept as is.
        if (viewModelJavaLangObjectNull) {
            viewModel.accept(item);
        }
    }
}
