/*
 * Binds a poll option's button to a title text and a rounded image inside a ConstraintLayout.
 * setItem stores the option, registers it in observer slot 0, sets bit 0x1 and requests a rebind;
 * only a whole-object change notification from the option sets that bit again. executeBindings
 * reads the button's text and image URL and hands both to the view adapters whenever bit 0x1 or
 * the full-invalidate bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.api.model.ApiButtonModel;

public class ButtonBinding extends TitleImageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so the map is null and all three views are located through
        // their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the ConstraintLayout root, index 1 an ImageView and index 2 a
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.title.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and mask 0x3 in executeBindings covers it, so
                // both views are refreshed.
                mDirtyFlags = 0x2L;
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
        // Only variable id 48 is accepted; it is the id setItem passes to notifyPropertyChanged.
        if (48 == variableId) {
            setItem((app.assistant.model.PollOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.assistant.model.PollOption Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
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
                return onChangeItem((app.assistant.model.PollOption) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(app.assistant.model.PollOption Item, int fieldId) {
        // Only a whole-object change counts. A specific property change returns false and triggers
        // no rebind, so the views update only through setItem or a full change notification.
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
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
        // item.button
        ApiButtonModel itemButton = null;
        // item
        app.assistant.model.PollOption Item = mItem;
        // item.button.buttonText
        java.lang.String itemButtonButtonText = null;
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item.button.buttonImageUrl
        java.lang.String itemButtonButtonImageUrl = null;
        // item.button != null
        boolean ItemButtonJavaLangObjectNull = false;

        // The nested null checks leave both text and URL null when the option or its button is
        // missing, and the adapters then receive null instead of the code dereferencing null.
        if ((dirtyFlags & 0x3L) != 0) {

            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {


                // The button is read as a public field, not through a getter.
                itemButton = Item.button;
                ItemButtonJavaLangObjectNull = (itemButton) != (null);
                if (ItemButtonJavaLangObjectNull) {




                    // read item.button.buttonText
                    itemButtonButtonText = itemButton.getButtonText();
                    // read item.button.buttonImageUrl
                    itemButtonButtonImageUrl = itemButton.getButtonImageUrl();
                }
            }
        }
        // Both views share one mask, so they are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.BindingAdapters.setText(this.title, itemButtonButtonText);
            app.assistant.binding.AssistantBindings.loadRoundedImage(this.image, itemButtonButtonImageUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
