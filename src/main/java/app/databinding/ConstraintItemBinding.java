/*
 * Binds a ResourceCard to an inbox row: title, subtitle and icon come from the card, and a tap on
 * the root layout passes the card to an AssistantUserActionsHandler's onFeedClick. setItem
 * registers the card as observed local field 0. A change notification from the card therefore
 * arrives in onFieldChange and onChangeItem, which mark bit 0x1 for the next executeBindings pass.
 * The handler uses bit 0x2, and invalidateAll sets 0x4 for a full refresh that also attaches the
 * click listener.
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
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ResourceCard;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;

public class ConstraintItemBinding extends InboxRowBinding implements ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;
    // views

    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResourceCard rowModel = this.mRowModel;
        java.lang.String rowModelSubtitle = null;
        java.lang.String rowModelTitle = null;

        // Mask 0x5 reruns for a card change (0x1) or a full refresh (0x4). A handler change alone
        // (0x2) leaves these views untouched.
        if ((dirtyFlags & 0x5) != 0) {

                if (rowModel != null) {
                    // read rowModel.subtitle
                    rowModelSubtitle = rowModel.subtitle;
                    // read rowModel.title
                    rowModelTitle = rowModel.title;
                }
        }
        if ((dirtyFlags & 0x5) != 0) {
            BindingAdapters.setText(this.titleView, rowModelTitle);
            // The icon helper receives the whole card, which may be null, rather than a single
            // field.
            ViewBindingAdapter.bindResourceIcon(this.iconView, rowModel);
            BindingAdapters.setText(this.subtitleView, rowModelSubtitle);
        }
        // Only a full refresh attaches the listener, because the click handler reads mData and
        // mRowModel at tap time.
        if ((dirtyFlags & 0x4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the card registered in setItem; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ResourceCard) object, fieldId);
        }
        return false;
    }
        /**
         * Only a whole-object change (fieldId 0) marks the card dirty and returns true. Any
         * specific property id returns false, so no rebind follows from it.
         */
        public final boolean onChangeItem(ResourceCard Item, int fieldId) {
            // field id 0 means every property of the observed item changed
            if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        }
                    return true;
                }
                return false;
            }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setItem((ResourceCard) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AssistantUserActionsHandler ViewModel) {
        mData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(ResourceCard Item) {
        // Replaces whatever card was registered in slot 0, so only notifications from the new card
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.mRowModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

        /**
         * Ignores position and clickView. The tap is dropped when no handler is set; otherwise the
         * card current at click time, possibly null, goes to onFeedClick.
         */
        @Override
            public final void onItemClicked(int position, View clickView) {
        AssistantUserActionsHandler viewmodel = mData;
        ResourceCard rowModelItem = mRowModel;
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onFeedClick(rowModelItem);
        }
        }
    public ConstraintItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root layout and the three views handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the superclass that one local field is observed: the card in slot 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Created with this binding as its ClickHandler and id 1, then attached to the root layout on
    // the first pass.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
    }

}
