/*
 * Binds an AssistantInboxItem and an AssistantUserActionsHandler to an inbox row. Each setter
 * records its input as a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, copies the item's attribution, text and image URL into the title, subtitle
 * and icon views, sets up swipe dismissal and attaches the row click listener. Bit 0x1 marks the
 * handler, 0x2 the item, and 0x4 a full refresh set by invalidateAll. A tap on the root layout
 * reaches onItemClicked, which passes the current item to the handler's onInboxItemClick when a
 * handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.customviews.SwipeLayout;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.ui.callbacks.ClickListener;

public class AssistantInboxItemBinding2 extends AssistantInboxItemBinding implements ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;
    // views

    public final ConstraintLayout rootLayout;
    public final SwipeLayout swipeLayout;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setter running meanwhile then adds its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssistantUserActionsHandler viewmodel = this.mData;
        AssistantInboxItem item = this.item;
        java.lang.String itemButtonImageUrl = null;
        java.lang.String attributionTitle = null;
        java.lang.String itemInboxText = null;

        // Mask 0x7 matches any input change. With a null item the three strings stay null and the
        // views are bound with null text and image URL.
        if ((dirtyFlags & 0x7) != 0) {

                if (item != null) {
                    // read item.buttonImageUrl
                    itemButtonImageUrl = item.buttonImageUrl;
                    // read item.attribution
                    attributionTitle = item.attribution;
                    // read item.inboxItemText
                    itemInboxText = item.inboxItemText;
                }
        }
        // Mask 0x6 skips these views when only the handler changed, since they read nothing from
        // it; for example flags 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6) != 0) {
            BindingAdapters.setText(this.titleView, attributionTitle);

            AssistantBindings.loadRoundedImage(this.iconView, itemButtonImageUrl);

            BindingAdapters.setText(this.subtitleView, itemInboxText);
        }
        // Swipe dismissal takes both the item and the handler, so it reruns on any of the three
        // bits.
        if ((dirtyFlags & 0x7) != 0) {
            AssistantBindings.setSwipeDismiss(this.swipeLayout, item, viewmodel);
        }
        // Only a full refresh (0x4) attaches the listener. The click handler reads mData and item
        // when tapped, so setter calls do not require reattaching it.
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
            // Replaces the pending bits rather than adding to them. 0x4 alone triggers every block
            // in executeBindings.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 selects the handler and id 48 the item. Any other id returns false to report
            // that this layout has no such variable.
            if (1 == variableId) {
                setViewModel((AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setItem((AssistantInboxItem) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler in mData, marks bit 0x1, notifies observers of variable 1 and schedules a
     * rebind.
     */
    public void setViewModel(AssistantUserActionsHandler ViewModel) {
        mData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and id 48. The item is not registered for observation, so its
     * fields are reread only after another setItem or invalidateAll.
     */
    public void setItem(AssistantInboxItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

        /**
         * Ignores position and clickView and reads both inputs at click time. A tap before a
         * handler is set does nothing.
         */
        @Override
            public final void onItemClicked(int position, View clickView) {
        AssistantUserActionsHandler viewmodel = mData;
        AssistantInboxItem itemItem = item;
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onInboxItemClick(itemItem);
        }
        }
    public AssistantInboxItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Maps the inflated view tree into a five-slot array, which the next constructor unpacks by
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantInboxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.swipeLayout = (SwipeLayout) bindings[0];
    this.swipeLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Created once with this binding as its ClickHandler and id 1. It is attached to the root
    // layout on the first binding pass.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
    }

    /**
     * No observable fields are registered here, so no field change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
