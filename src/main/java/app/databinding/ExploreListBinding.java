/*
 * Binds a ServiceCard to an expandable group. The card's title, icon URL and subtitle fill
 * titleText, avatarImage and bodyText. Its services, together with the presenter, go to
 * AssistantBindings.bindPollOptions to fill contentLayout. Its expandedFlag drives contentLayout
 * visibility and the badgeImage icon. Two click listeners share onItemClicked: id 2 on badgeImage
 * flips expandedFlag, and id 1 on rootLayout sends the card to onDeepLinkClick. Setters and change
 * notices from the card (local field 0) or its flag (local field 1) only set bits; executeBindings
 * consumes them and updates just the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ServiceCard;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;

/**
 * Data binding for an expandable service group; shows at most three services while collapsed.
 */
public class ExploreListBinding extends ContentCardBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * This is the outermost LinearLayout, from slot 0. The base type's rootLayout is the
     * ConstraintLayout from slot 1, which takes the id 1 click.
     */
    public final LinearLayout rootLayout2;

    /**
     * Listener id 2, attached to badgeImage; its taps toggle the card's expanded flag.
     */
    public final View.OnClickListener detailsClickListener;

    /**
     * Listener id 1, attached to rootLayout; its taps forward the card to the presenter's
     * onDeepLinkClick.
     */
    public final View.OnClickListener shareClickListener;

    /**
     * Bits: 0x1 item, 0x2 expanded flag, 0x4 presenter, 0x8 full refresh. executeBindings also
     * adds 0x10 or 0x20 to its local copy to record whether the service list has more than three
     * entries.
     */
    public long mDirtyFlags = -1L;

    public ExploreListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots. The casts below take slot 0 as a LinearLayout, 1 as a ConstraintLayout, 2
        // and 5 as ImageViews, 3 and 4 as TextViews, and 6 as a LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ExploreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the ServiceCard, and 1 for its expandedFlag, which
        // executeBindings registers.
        super(bindingComponent, root, 2, (TextView) bindings[4], (LinearLayout) bindings[6], (ImageView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        this.detailsClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 1);
        // marks everything dirty and schedules the first binding pass
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 48 or 1 returns false and leaves the variable unset.
        if (48 == variableId) {
            setItemModel((ServiceCard) variable);
        } else if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeItemModel((ServiceCard) object, fieldId);
            case 1:
                // Local field 1 is the ObservableBoolean registered in executeBindings, so
                // flipping the flag arrives here and marks bit 0x2.
                return onChangeExpandedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemModel(ServiceCard ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. The flag's value is not read here; it is read in the next
     * executeBindings pass.
     */
    public final boolean onChangeExpandedFlag(ObservableBoolean ExpandedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone selects every block in executeBindings, because each of the masks
            // 0xf, 0x9, 0xd, 0xb and 0x8 includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setPresenter(AssistantUserActionsHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x4 is inside mask 0xd only. A new presenter therefore re-runs the services
            // binding, which receives it, but leaves the texts and expanded views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemModel(ServiceCard ItemModel) {
        // Registers the card as local field 0, replacing any earlier card's observer, so later
        // change notices from it set bit 0x1.
        updateRegistration(0, ItemModel);
        this.mViewModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceView, View view) {
        switch(sourceView) {
            case 2:
                {
                    // toggles the expanded state
                    ServiceCard itemModel = mViewModel;
                    // itemModel.expandedFlag != null
                    boolean expandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull = false;
                    // itemModel != null
                    boolean itemModelJavaLangObjectNull = false;
                    // itemModel.expandedFlag
                    ObservableBoolean expandedFlagObservableField = null;
                    // If the card or its flag is null, the tap does nothing. Otherwise the flag's
                    // current value is read and its negation is passed to setExpandedFlag; for
                    // example, false becomes true.
                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {
                        expandedFlagObservableField = itemModel.expandedFlag;
                        expandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull = (expandedFlagObservableField) != (null);
                    }
                    if (expandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull) {
                        itemModel.setExpandedFlag(!expandedFlagObservableField.get());
                    }
                }
                break;
            case 1:
                {
                    AssistantUserActionsHandler listener = mPresenter;
                    ServiceCard itemModel = mViewModel;
                    if (listener != null) {
                        // This call is made whenever a presenter is set, even if the card is null.
                        // The fixed string goes unchanged as the second argument.
                        listener.onDeepLinkClick(itemModel, "ADV:AssistantExplore:Service:tap");
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelIconImageUrl = null;
        java.lang.String itemModelTitle = null;
        java.lang.String itemModelSubtitle = null;
        ObservableBoolean expandedFlag = null;
        boolean itemModelExpandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull = false;
        AssistantUserActionsHandler presenter = mPresenter;
        boolean sizeItemModelServicesGt3 = false;
        List itemModelServices = null;
        int itemModelServicesSize = 0;
        ServiceCard itemModel = mViewModel;
        List itemModelServicesSubList3 = null;
        boolean itemModelExpandedFlagObservableFieldIsExpandedFlag = false;
        List services = null;
        boolean itemModelExpandedFlagGet = false;
        // 0xf covers any of the four input bits. The 0x10 and 0x20 bits exist only in the local
        // copy and only after this block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 means card or full refresh. With a null card, title, icon URL and subtitle stay
            // null and are still pushed to the views below.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemModel != null) {
                    // read itemModel.subtitle
                    itemModelSubtitle = itemModel.subtitle;
                    // read itemModel.iconUrl
                    itemModelIconImageUrl = itemModel.iconUrl;
                    // read itemModel.title
                    itemModelTitle = itemModel.title;
                }
            }
            // 0xd means card, presenter or full refresh, and a null card or null list counts as
            // size 0. Example: five services give 5 > 3, so bit 0x20 is set and only the first
            // three are bound. Three services set bit 0x10 and the whole list is bound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemModel != null) {
                    // read itemModel.services
                    itemModelServices = itemModel.services;
                }
                // read itemModel.services.size()
                itemModelServicesSize = itemModelServices != null ? itemModelServices.size() : 0;
                // read itemModel.services.size() > 3
                sizeItemModelServicesGt3 = (itemModelServicesSize) > (3);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (sizeItemModelServicesGt3) {
                        dirtyFlags = dirtyFlags | (0x20L);
                    } else {
                        dirtyFlags = dirtyFlags | (0x10L);
                    }
                }
            }
            // 0xb means card, flag or full refresh. Registering local field 1 on every pass makes
            // the observer follow whichever flag the current card holds. With a null card or null
            // flag, the expanded value stays false.
            if ((dirtyFlags & 0xbL) != 0) {
                if (itemModel != null) {
                    // read itemModel.expandedFlag
                    expandedFlag = itemModel.expandedFlag;
                }
                updateRegistration(1, expandedFlag);
                // read itemModel.expandedFlag != null
                itemModelExpandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull = (expandedFlag) != (null);
                if (itemModelExpandedFlagObservableFieldIsExpandedFlagObservableFieldNotNull) {
                    // read itemModel.expandedFlag.get()
                    itemModelExpandedFlagGet = expandedFlag.get();
                    itemModelExpandedFlagObservableFieldIsExpandedFlag = itemModelExpandedFlagGet;
                }
            }
        }
        // subList covers indices 0 up to but not including 3 of the card's own list. It is taken
        // only when bit 0x20 was set above, which means the list has at least four entries.
        if ((dirtyFlags & 0x20L) != 0) if (itemModelServices != null) {
            // read itemModel.services.subList(0, 3)
            itemModelServicesSubList3 = itemModelServices.subList(0, 3);
        }
        // Picks either the first three services or the full list. The choice depends only on the
        // list size, not on the expanded flag.
        if ((dirtyFlags & 0xdL) != 0) {
            // read itemModel.services.size() > 3 ? itemModel.services.subList(0, 3) : itemModel.services
            services = sizeItemModelServicesGt3 ? itemModelServicesSubList3 : itemModelServices;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.titleText, itemModelTitle);
            AssistantBindings.loadRoundedImage(this.avatarImage, itemModelIconImageUrl);
            BindingAdapters.setText(this.bodyText, itemModelSubtitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Both views receive the same boolean, which is false when the card or its flag is
            // missing.
            ViewBindingAdapter.setExpandedVisible(this.contentLayout, itemModelExpandedFlagObservableFieldIsExpandedFlag);
            ViewBindingAdapter.setExpandedIcon(this.badgeImage, itemModelExpandedFlagObservableFieldIsExpandedFlag);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The presenter is passed along, which is why its bit 0x4 is in this mask. The last
            // argument is null.
            AssistantBindings.bindPollOptions(this.contentLayout, services, presenter, null);
        }
        // Both listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.badgeImage.setOnClickListener(this.detailsClickListener);
            this.rootLayout.setOnClickListener(this.shareClickListener);
        }
    }
}
