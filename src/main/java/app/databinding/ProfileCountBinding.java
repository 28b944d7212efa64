package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assistant.binding.AssistantBindings;
import app.assistant.model.LandingCard;

/**
 * Binding of layout/assistant_landing_header: the header of an assistant landing card (icon, title, chevron).
 */
public class ProfileCountBinding extends AssistantLandingHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ProfileCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProfileCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (48 == variableId) {
                setItem((LandingCard) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LandingCard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeaderText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemIconResId((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemChevronResId((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemHeaderText(ObservableField<String> ItemHeaderText, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemIconResId(ObservableInt ItemIconResId, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChevronResId(ObservableInt ItemChevronResId, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        LandingCard item = mItem;
        ObservableField<String> itemHeaderText = null;
        java.lang.String itemHeaderTextGet = null;
        ObservableInt itemIconResId = null;
        int itemIconResIdGet = 0;
        ObservableInt itemChevronResId = null;
        int itemChevronResIdGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.headerText
                        itemHeaderText = item.headerText;
                    }
                    updateRegistration(0, itemHeaderText);


                    if (itemHeaderText != null) {
                        // read item.headerText.get()
                        itemHeaderTextGet = itemHeaderText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.iconResId
                        itemIconResId = item.iconResId;
                    }
                    updateRegistration(1, itemIconResId);


                    if (itemIconResId != null) {
                        // read item.iconResId.get()
                        itemIconResIdGet = itemIconResId.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.chevronResId
                        itemChevronResId = item.chevronResId;
                    }
                    updateRegistration(2, itemChevronResId);


                    if (itemChevronResId != null) {
                        // read item.chevronResId.get()
                        itemChevronResIdGet = itemChevronResId.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.title, itemHeaderTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            AssistantBindings.setImageResource(this.icon, itemIconResIdGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            AssistantBindings.setImageResource(this.arrow, itemChevronResIdGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.headerText
        flag 1 (0x2L): item.iconResId
        flag 2 (0x4L): item.chevronResId
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
