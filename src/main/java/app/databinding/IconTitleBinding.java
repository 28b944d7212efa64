/*
 * Binds a BaseCard's title and subtitle to two text views and sends taps on the root layout to an
 * AssistantUserActionsHandler. setItem registers the card as observed slot 0, so a reported change
 * sets bit 0x1, while invalidateAll sets 0x4. executeBindings copies both strings whenever 0x1 or
 * 0x4 is set and attaches the click listener only on 0x4. That listener calls onItemClicked, which
 * reads mClickHandler at tap time and calls openTodos on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.BaseCard;
import app.ui.callbacks.ClickListener;

public class IconTitleBinding extends TitledIconItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 3. mapBindings fills four slots, with the root at
        // 0, the subtitle at 1 and the title at 2.
        sViewsWithIds.put(com.bumptech.glide.R.id.icon, 3);
    }
    /**
     * All bits start set, so hasPendingBindings reports work before the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRoot;
    // listeners
    public final View.OnClickListener mCallback;


    public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that setItem registers the
        // card in.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.mTitle.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseCard item = mItem;
        // Both strings start as null, so a null item pushes nulls to the two text views.
        String itemSubtitle = null;
        String itemTitle = null;

        // Mask 0x5 covers the item bit 0x1 and the invalidate bit 0x4. The inner repeats of the
        // same test always agree with this outer one.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item != null
            boolean itemJavaLangObjectNull = false;
                // read item != null ? item.subtitle : null
            String itemSubtitle_1 = null;
                // read item
            BaseCard item_1 = item;
                // read item != null ? item.title : null
            String itemTitle_1 = null;

            if ((dirtyFlags & 0x5L) != 0) {


                    // read item != null
                itemJavaLangObjectNull = (item_1) != (null);
                // With a null item, both strings stay null instead of the card's fields being
                // read.
                if (itemJavaLangObjectNull) {




                        // read item.subtitle
                    itemSubtitle_1 = item_1.subtitle;



                        // read item.title
                    itemTitle_1 = item_1.title;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // read item != null ? item.subtitle : null
                itemSubtitle = itemSubtitle_1;
                // read item != null ? item.title : null
                itemTitle = itemTitle_1;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setItem on a card with title "A", the flags are 0x1, 0x1 & 0x5 is
            // nonzero, and both text views receive the card's strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, itemSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only when bit 0x4 is set, which invalidateAll provides. The
            // handler itself is read at tap time, so changing it needs no new listener.
            this.mRoot.setOnClickListener(mCallback);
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
                // Assigns 0x4 rather than ORing it, discarding any pending item or handler bits.
                // The 0x4 pass rebinds everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the card set through setItem.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BaseCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(BaseCard Item, int fieldId) {
        // Only field id 0 marks the card dirty. Any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the click handler and id 48 sets the item. Any other id returns false.
        if (1 == variableId) {
            setClickHandler((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setItem((BaseCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable AssistantUserActionsHandler ClickHandler) {
        // onItemClicked reads this field directly. A null handler turns taps into no-ops.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable BaseCard Item) {
        // Moves observation slot 0 to the new card before storing it, so changes on a card that is
        // no longer shown stop dirtying this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View mock) {
        // Reads the handler once so the null check and the call use the same reference.
        AssistantUserActionsHandler CallbackClickHandler = mClickHandler;
        boolean CallbackJavaLangObjectNull = false;
        CallbackJavaLangObjectNull = (CallbackClickHandler) != (null);
        if (CallbackJavaLangObjectNull) {
            CallbackClickHandler.openTodos();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
    flag mapping end*/
}
