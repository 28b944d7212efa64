package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.TodosLandingCard;

public class ImageLabelBinding extends TextImageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id lookups: all three views come from bound slots 0 to 2.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mRoot;


    public ImageLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 2 reserves the two observation slots used in executeBindings. The
        // title is at slot 2 and the icon at slot 1.
        super(bindingComponent, root, 2, (TextView) bindings[2], (ImageView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle.setTag(null);
        this.mIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodosLandingCard item = mItem;
        // count holds the resource id passed to setImageResource. It stays 0 when the card or its
        // iconResId is null.
        int count = 0;
        ObservableInt iconResId = null;
        String itemHeaderText = null;

        // Mask 0xf matches any bit. Mask 0xd covers the header (0x1, 0x4, 0x8) and mask 0xe covers
        // the icon (0x2, 0x4, 0x8).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> headerText = null;
                if (item != null) {
                    headerText = item.headerText;
                }
                // Registering here follows the current card. A new card makes slot 0 watch its
                // headerText, and a null card leaves nothing registered in that slot.
                updateRegistration(0, headerText);
                itemHeaderText = (headerText != null) ? headerText.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    iconResId = item.iconResId;
                }
                updateRegistration(1, iconResId);
                if (iconResId != null) {
                    // Example: when only iconResId changes, the flags are 0x2. Only this branch
                    // and setImageResource run, and the title is left as it is.
                    count = iconResId.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, itemHeaderText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives 0 when there is no card or no iconResId.
            this.mIcon.setImageResource(count);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which matches both 0xd and 0xe, so both views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds headerText and slot 1 holds iconResId, matching the
                // updateRegistration calls in executeBindings.
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> TitleTa, int fieldId) {
        // Only field id 0 marks the header dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(ObservableInt CountArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setItem((TodosLandingCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TodosLandingCard Item) {
        // The card itself is not registered, so both views refresh only through a new setItem call
        // or through their two observed fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item.headerText
        flag 1 (0x2L): item.iconResId
    flag mapping end*/
}
