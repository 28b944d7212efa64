/*
 * Binds a shortlist feed card. A ShortListCard supplies the item list, the count for the see-all
 * control, the empty-state flag and the title, and a RecentActivitySeeAllHandler receives see-all
 * clicks. The binding observes both the card (local field 1) and the card's ObservableList (local
 * field 0), so list changes and card property changes set bits in dirtyFlags for executeBindings
 * to reapply. The bits are 0x1 for a list change, 0x2 for the card, 0x4 for the handler, 0x8 and
 * 0x10 for single card properties, and 0x20 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cards.click.RecentActivitySeeAllHandler;
import adapters.BindingAdapters;
import app.feedcard.ShortListCard;
import app.feedcard.ShortListItem;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;

public class ShortlistCardBinding extends MultiStateBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by view id; slots 0 to 4 carry binding tags, which the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleicon, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }

    public final View.OnClickListener headerClickListener;
    public final LinearLayout headerLayout;
    public final TextView titleView;
    // Last list and card passed to setEntries, handed back on the next call
    public ObservableList<ShortListItem> cardModels;
    public ShortListCard previousViewModel;
    public long dirtyFlags = -1L;

    public ShortlistCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ShortlistCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are the item list and the card.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (SCMultiStateView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
        );
        seeAll.setTag(null);
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        stateLayout.setTag(null);
        titleSeeAll.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClicked, which ignores it.
        headerClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableList shortlistCardModels = null;
        int feedItemCount = 0;

        boolean feedContentVisibilityWithEmptyDataDelegate = false;
        ShortListCard shortCardState = this.mDialogModel;

        // Mask 0x3b covers every bit except 0x4, because the handler is read only when a click
        // happens.
        if ((dirtyFlags & 0x3bL) != 0L) {

            if ((dirtyFlags & 0x32L) != 0L && shortCardState != null) {
                feedItemCount = shortCardState.getFeedItemCount();
            }

            // The list is read again and re-registered on a new card, a list change or full
            // invalidation, so the subscription follows the list the current card holds. With no
            // card, null is registered and the old subscription is dropped.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (shortCardState != null) {
                    shortlistCardModels = shortCardState.mShortlistCardModels;
                }
                updateRegistration(0, shortlistCardModels);
            }

            if ((dirtyFlags & 0x2aL) != 0L && shortCardState != null) {
                feedContentVisibilityWithEmptyDataDelegate = shortCardState.getShowEmptyState();
            }
        }

        // The seeAll tag and the header click listener never change, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0L) {
            seeAll.setTag("SHORT_LIST_CARD_HEADER");
            this.titleSeeAll.setOnClickListener(this.headerClickListener);
        }
        // The seeAll view is hidden exactly when the empty state is shown; with no card the flag
        // is false, so it stays visible.
        if ((dirtyFlags & 0x2aL) != 0L) {
            BindingAdapters.setVisible(this.seeAll, !feedContentVisibilityWithEmptyDataDelegate);
            ShortListCard.shortListEmptyState(stateLayout, feedContentVisibilityWithEmptyDataDelegate, shortCardState);
        }

        if ((dirtyFlags & 0x22L) != 0L) {
            ShortListCard.shortlistTitleInit(this.titleView, this.titleSeeAll, this.header, shortCardState);
        }
        // setEntries receives the list and card from the previous pass alongside the new ones, and
        // the fields are updated afterwards. Moving that update above this call would pass it the
        // same pair twice.
        if ((dirtyFlags & 0x23L) != 0L) {
            ShortListCard.setEntries(stateLayout, cardModels, previousViewModel, shortlistCardModels, shortCardState);
        }
        // Mask 0x32 matches a new card, property bit 0x10 or full invalidation; feedItemCount is 0
        // when the card is null.
        if ((dirtyFlags & 0x32L) != 0L) {
            ShortListCard.initSeeAllState(this.titleSeeAll, shortCardState, feedItemCount);
        }

        if ((dirtyFlags & 0x23L) != 0L) {
            cardModels = shortlistCardModels;
            previousViewModel = shortCardState;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardModels((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((ShortListCard) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setItemModel((RecentActivitySeeAllHandler) variable);
        } else if (48 == variableId) {
            setDialogModel((ShortListCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The handler gets the clicked view and the current card, which may be null; without a
        // handler the click is dropped.
        RecentActivitySeeAllHandler seeAllHandler = this.mItemModel;
        ShortListCard shortCardState = this.mDialogModel;
        if (seeAllHandler != null) {
            seeAllHandler.onSeeAllClick(view, shortCardState);
        }
    }

    @Override
    public void setItemModel(RecentActivitySeeAllHandler itemModel) {
        this.mItemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setDialogModel(ShortListCard dialogModel) {
        // Moves the card subscription, local field 1, to the new card.
        updateRegistration(1, dialogModel);
        this.mDialogModel = dialogModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(ShortListCard viewModel, int fieldId) {

        // Field id 0 marks the whole card as changed. 162 sets 0x8, which rereads only the
        // empty-state flag (mask 0x2a), and 72 sets 0x10, which rereads only the item count (mask
        // 0x32). Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 72: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeCardModels(ObservableList<ShortListItem> cardModels, int fieldId) {

        // A list change arrives with field id 0 and sets 0x1, which reaches setEntries through
        // mask 0x23.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }
}
