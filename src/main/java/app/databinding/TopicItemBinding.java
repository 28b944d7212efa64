/*
 * Binds a titled item model to a card with a title, subtitle, icon, action button and close
 * button, and routes both buttons to a DialogButtonHandler. The header model is observed:
 * setHeaderModel and onChangeItem set dirty bits, 0x1 for the whole model and 0x4, 0x8 and 0x10
 * for single properties. Bit 0x20 marks a full invalidation. executeBindings calls only the
 * getters whose bits are pending. The item model is stored without observation, and clicks go
 * through ClickListener instances to onItemClicked, which reads it at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import callbacks.DialogButtonHandler;
import cards.CardBindingAdapter;
import app.ui.callbacks.ClickListener;
import app.binding.model.TitledItemModel;

public class TopicItemBinding extends AbstractButtonBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three guidelines fixed slots 6 to 8, which the second constructor casts by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_left, 6);
        sViewsWithIds.put(R.id.constraint_right, 7);
        sViewsWithIds.put(R.id.constraint_divider_70, 8);
    }

    public long mDirtyFlags = -1L;
    /**
     * ClickListener source ids 1 and 2; onItemClicked turns them into positive and negative
     * clicks.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public TopicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 layout, 1 subtitle, 2 titleText, 3 icon, 4 action button and 5 close button;
        // the guidelines take 6 to 8.
        super(bindingComponent, root, 1, (ImageButton) bindings[5], (Guideline) bindings[8], (Guideline) bindings[6], (Guideline) bindings[7], (TextView) bindings[2], (Button) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[3]);

        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.layout.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);

        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TitledItemModel headerModel = this.headerModel;
        String subtitle = null;
        String title = null;
        int count = 0;

        // 0x3d is the union of the bits tested below; bit 0x2 (item model) is not part of it.
        if ((dirtyFlags & 0x3dL) != 0) {

            // The subtitle view is filled from getTitle (bit 0x4), and titleText from
            // getDescription (bit 0x8).
            if (((dirtyFlags & 0x25L) != 0)) {
                if (headerModel != null) {

                    subtitle = headerModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                if (headerModel != null) {

                    count = headerModel.getCount();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                if (headerModel != null) {

                    title = headerModel.getDescription();
                }
            }
        }
        // 0x20 comes only from invalidateAll, so listeners are attached and the action button is
        // bound with null once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
            CardBindingAdapter.bindButton(this.actionButton, null);
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setText(this.subtitle, subtitle);
        }
        // Count is re-read on bit 0x10; with no model it stays 0 and is passed to bindIcon with
        // 46.
        if ((dirtyFlags & 0x31L) != 0) {

            CardBindingAdapter.bindIcon(this.icon, count, 46);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 so that the one-time setup runs; every model-driven section also tests
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TitledItemModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(TitledItemModel Item, int fieldId) {
        // Field id 0 (all properties) shares bit 0x1 with a new model; ids 181, 50 and 154 set
        // 0x4, 0x8 and 0x10 for subtitle, title and icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 35 sets the click handler and 48 the header model; any other id returns
        // false.
        if (35 == variableId) {
            setItemModel((DialogButtonHandler) variable);
        } else if (48 == variableId) {
            setHeaderModel((TitledItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(DialogButtonHandler ItemModel) {

        // The handler is not registered for change reports, and no view section reads it;
        // onItemClicked reads this field at click time, so a new handler takes effect on the next
        // click.
        this.itemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(TitledItemModel headerModel) {
        // Registers the header model in slot 0, so its property changes arrive through
        // onItemChanged via onFieldChange.
        updateRegistration(0, headerModel);
        this.headerModel = headerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Source 1 (action button) calls onPositiveClick and source 2 (close button) calls
        // onNegativeClick; with no item model, clicks do nothing.
        switch (sourceId) {
            case 1: {
                final DialogButtonHandler itemModel = this.itemModel;
                final boolean itemModelNotNull = itemModel != null;

                if (itemModelNotNull) {
                    itemModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                final DialogButtonHandler itemModel1 = this.itemModel;
                final boolean itemModelNotNull1 = itemModel1 != null;

                if (itemModelNotNull1) {
                    itemModel1.onNegativeClick();
                }
                break;
            }
        }
    }
}
