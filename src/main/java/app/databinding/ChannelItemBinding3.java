/*
 * Binds a row showing an SCTLCItemDataModel's rounded image and title, and turns taps on the image
 * into an ExpandPresenter button click carrying the item's action button and the row position.
 * setItem registers the item at observable slot 0 and sets bit 0x1. setListener and setPosition
 * only store their values and set bits that executeBindings never tests, because those values are
 * read only at click time. executeBindings copies and clears the bits under the lock, then reloads
 * the image and title when the item bit or the initial setup bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.imageloading.ImageCategory;
import app.dialog.SCTLCItemDataModel;
import app.dialog.ExpandPresenter;
import app.feature.ViewBindingAdapter;

public class ChannelItemBinding3 extends IconLayoutBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id table, all three slots are filled by mapBindings from the layout's tagged views
     * rather than by id lookup.
     */
    public static final SparseIntArray viewsWithIds = null;

    // dirty bits: 0x1 item, 0x2 position, 0x4 listener, 0x8 click listener setup
    public long mDirtyFlags = -1L;
    public final TextView titleView;
    public final View.OnClickListener clickListener;

    public ChannelItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 is the image and 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ChannelItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clearing the tags after mapping leaves each view's tag unset.
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Leaves only bit 0x8, which both masks in executeBindings include, so the first pass sets
        // the click listener and loads the image and title.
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
        // Ids 131, 1 and 48 route to position, listener and item; any other id returns false.
        if (131 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setListener((ExpandPresenter) variable);
        }
        else if (48 == variableId) {
            setItem((SCTLCItemDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(ExpandPresenter Listener) {
        // executeBindings never tests bit 0x4; the listener is used only in onItemClicked.
        this.mData = Listener;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(SCTLCItemDataModel Item) {
        // Registering before storing sends later notifications from this item to onFieldChange
        // with slot 0. A new item replaces the previous registration, and null removes it.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        // Position is kept only for onItemClicked, so bit 0x2 triggers no view update.
        this.mIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((SCTLCItemDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChange(SCTLCItemDataModel Item, int fieldId) {
        // Field id 0 marks the whole item dirty. Other field ids return false and leave the views
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means setter calls made during this pass set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        SCTLCItemDataModel item = mViewModel;
        java.lang.String itemImageUrl = null;

        // 0x9 covers bits 0x1 and 0x8. With a null item, both the title and the image url stay
        // null and are still passed to the adapters below.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemImageUrl = item.getImageUrl();
                }
        }
        // Runs only on the first pass after invalidateAll. The listener goes on the image rather
        // than the root, so only taps on the image count.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // getDimension returns the half_padding dimension converted to pixels as a float, and
            // that value is passed along with the url.
            ViewBindingAdapter.loadRoundedImage(this.imageView, itemImageUrl, this.imageView.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding), ImageCategory.ALL);
            BindingAdapters.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // position1 is null if setPosition was never called, and it is passed on as is.
        java.lang.Integer position1 = mIndex;
        boolean listenerJavaLangObjectNull = false;
        ExpandPresenter listener = mData;
        boolean itemJavaLangObjectNull = false;
        SCTLCItemDataModel item = mViewModel;

        listenerJavaLangObjectNull = (listener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Nothing happens unless both the listener and the item are set.
        if (listenerJavaLangObjectNull) {
            if(itemJavaLangObjectNull) {
                listener.onButtonClick(item.getActionButton(), position1);
            }
        }
    }
}
