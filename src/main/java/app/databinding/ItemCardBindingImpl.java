/*
 * Binds a to-do card showing a title, a subtitle and an icon loaded from an image URL, and makes
 * the whole swipe layout open the to-dos on click. Dirty bits record which input changed.
 * executeBindings reads the item's fields and updates the three views when the item, its observed
 * field or a full rebind is flagged, but attaches the click listener only on a full rebind.
 * onItemClicked reads the action handler when the click happens rather than during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.BaseCard;
import app.assistant.model.TodoItem;
import adapters.BindingAdapters;
import app.ui.binding.VisibilityBindings;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import text.StringChecks;

public class ItemCardBindingImpl extends ItemCardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier is found by its id and stored in slot 4 of the five-slot bindings array. The
        // other views fill slots 0 to 3.
        sViewsWithIds.put(R.id.bottom_barrier, 4);
    }

	public final View.OnClickListener mCallback1;

    // bit 0: item view model, bit 1: action view model, bit 2: image change, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
				, (Barrier) bindings[4]
				, (ImageView) bindings[3]
				, (SwipeLayout) bindings[0]
				, (TextView) bindings[2]
        );
        this.titleText.setTag(null);
		this.iconImage.setTag(null);
		this.swipeLayout.setTag(null);
		this.subtitleText.setTag(null);


        setRootTag(root);

        // Created once with this binding as handler and id 1, before invalidateAll, so the full
        // rebind requested next has a listener to attach.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 (value 8) is the only bit that reattaches the click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeItemViewModel((TodoItem) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemViewModel(TodoItem itemViewModel, int num) {
        switch (num) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            // Field id 6 of the item sets bit 2 (value 4). The 0xd mask includes that bit, so a
            // change reported under this id refreshes the card views.
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A new action handler sets bit 1, which no view update tests, so it takes effect at the
        // next click.
        if (1 == variableId) {
            setActionViewModel((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setItemViewModel((TodoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionViewModel(AssistantUserActionsHandler ActionViewModel) {
        this.actionViewModel = ActionViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemViewModel(TodoItem ItemViewModel) {
        updateRegistration(0, ItemViewModel);
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        BaseCard itemViewModel = this.itemViewModel;
        boolean itemViewModelHaveImage = false;
        String subtitle = null;
        String imageUrl = null;
        String defaultImageUrl = null;

        // 0xd is bits 0, 2 and 3 (1 + 4 + 8); bit 1 is left out because no view shows the action
        // handler. Example: setItemViewModel leaves the flags at 1. Since 1 & 0xd is nonzero,
        // title, subtitle and icon update, while 1 & 8 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0xdL) != 0) {

            if((dirtyFlags & 0xdL) != 0) {
                // With a null item every string stays null, and the icon's visibility comes from
                // isNotEmpty(null).
                if (itemViewModel != null) {
                    subtitle = itemViewModel.subtitle;
                    defaultImageUrl = itemViewModel.defaultImageUrl;
                    imageUrl = itemViewModel.imageUrl;
                }
                itemViewModelHaveImage = StringChecks.isNotEmpty(imageUrl);
            }
                if (itemViewModel != null) {
                    title = itemViewModel.title;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            VisibilityBindings.setVisible(this.iconImage, itemViewModelHaveImage);
            // The icon's visibility follows imageUrl alone, while loadImage also receives the
            // default URL.
            AssistantBindings.loadImage(this.iconImage, imageUrl, defaultImageUrl);
            BindingAdapters.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is set only on a full rebind. The handler
            // it calls is looked up at click time.
            this.swipeLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean actionViewModelJavaLangObjectNull = false;
        AssistantUserActionsHandler actionViewModel = this.actionViewModel;



        // Position and view are ignored. A null handler makes the click do nothing.
        actionViewModelJavaLangObjectNull = (actionViewModel) != (null);
        if (actionViewModelJavaLangObjectNull) {

                    actionViewModel.openTodos();
        }
    }
}
