/*
 * Binds a service card and a user-actions handler into a constraint-layout row with two text
 * views, an icon, a stats container and one more image found by id. The card is observed, so both
 * its field changes and a new card set bit 0x1; a new handler sets 0x2. executeBindings re-reads
 * the card and refreshes the texts, the icon and the options list under masks built from those
 * bits. A tap on the root reaches onItemClicked, which forwards the current card to the handler.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceItemBinding extends ItemStatsBinding implements app.ui.callbacks.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id is mapped into slot 5 and passed to the parent constructor. It is
        // the one mapped view whose tag is not cleared below.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.icon_sellall, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallback;

    public ResourceItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: 0 root, 1 icon, 2 title, 3 count, 4 stats container, 5 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ResourceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There is one observable local field: the card, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.count.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statsContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new app.ui.callbacks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask tested in executeBindings (0x5, 0x4 and 0x7), so a full
                // invalidation refreshes every view and attaches the click listener.
                mDirtyFlags = 0x4L;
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
            // Id 1 goes to setHandler and id 48 to setItem. Any other id returns false, and a
            // value of the wrong type throws on the cast.
            if (1 == variableId) {
                setHandler((app.assistant.listener.AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setItem((app.assistant.model.ServiceCard) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(@Nullable app.assistant.listener.AssistantUserActionsHandler Handler) {
        this.mListener = Handler;
        synchronized(this) {
            // The handler bit 0x2 lies only in mask 0x7, so a new handler rebuilds the options
            // list. The tap path reads mListener itself at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable app.assistant.model.ServiceCard Item) {
        // Moves the observer from the previous card to this one, so only the current card's
        // changes reach onChangeItemModel.
        updateRegistration(0, Item);
        this.mService = Item;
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
                return onChangeItemModel((app.assistant.model.ServiceCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemModel(app.assistant.model.ServiceCard ItemModel, int fieldId) {
        // Field id 0 marks the card bit. Other ids return false and cause no rebind.
        if (fieldId == 0) {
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
        java.lang.String itemSubtitle = null;
        java.lang.String itemSummary = null;
        app.assistant.listener.AssistantUserActionsHandler handler = mListener;
        java.lang.String itemTitle = null;
        java.util.List itemServices = null;
        app.assistant.model.ServiceCard item = mService;

        // 0x5 is the card bit plus the invalidation bit, so a handler-only change skips these
        // reads.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null card, all three strings stay null: the texts are cleared and the
                // image loader receives null.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                    // read item.iconUrl
                    itemSummary = item.iconUrl;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        // The services list is read under 0x7 because the options list depends on both the card
        // and the handler.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.services
                    itemServices = item.services;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // By the code, the count view shows item.title, the icon loads item.iconUrl held in
            // itemSummary, and the title view shows item.subtitle.
            adapters.BindingAdapters.setText(this.count, itemTitle);
            app.assistant.binding.AssistantBindings.loadRoundedImage(this.icon, itemSummary);
            adapters.BindingAdapters.setText(this.title, itemSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setHandler sets 0x2. Since 0x2 & 0x7 is non-zero, bindPollOptions gets the
            // current services and the new handler. Since 0x2 & 0x5 is zero, the texts and the
            // icon are left alone.
            app.assistant.binding.AssistantBindings.bindPollOptions(this.statsContainer, itemServices, handler, null);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg, android.view.View callbackArg_0) {
        // handler
        app.assistant.listener.AssistantUserActionsHandler handler = mListener;
        // item
        app.assistant.model.ServiceCard item = mService;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // The card passed is whatever mService holds at tap time and is null if none was set.
            // The string is a fixed literal passed along with it.
            handler.onDeepLinkClick(item, "ADV:Resources:Item:Tap");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
