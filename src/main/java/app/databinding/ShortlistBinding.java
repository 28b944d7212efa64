/*
 * Binds a ShortListCard helper to a titled list card with a multi-state view, an item container
 * and a see-all title whose clicks go to a RecentActivitySeeAllHandler. The helper is observed in
 * slot 1 and its item list in slot 0. Helper property changes and list changes each set their own
 * bit in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags and calls
 * ShortListCard's static helpers only for the parts whose mask matches. It then stores the list
 * and helper it passed to setEntries, so the next call receives both old and new values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;
import app.cards.click.RecentActivitySeeAllHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;
import app.feedcard.ShortListCard;
import app.feedcard.ShortListItem;

public class ShortlistBinding extends MultiStateListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleicon, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }

    // values last passed to setEntries
    public ObservableList<ShortListItem> shortlistCardModelsList;
    /**
     * This field and shortlistCardModelsList keep their previous values while setEntries runs.
     * They are overwritten only after every adapter in executeBindings has finished.
     */
    public ShortListCard shortlistModel;

    // something that can be updated outside of a data bind event
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;
    public final TextView titleView2;
    public final View.OnClickListener seeAllClickListener;

    public ShortlistBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots: 0 to 4 are found by tag, and 5 and 6 by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ShortlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: the item list in slot 0 and the helper in slot 1.
        super(bindingComponent, root, 2
              , (LinearLayout) bindings[6]
              , (RelativeLayout) bindings[1]
              , (SCMultiStateView) bindings[4]
              , (TextView) bindings[3]
              , (ImageView) bindings[5]
        );
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[2];
        this.titleView2.setTag(null);
        this.multiStateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        seeAllClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 item list changed, 0x2 helper replaced or changed with field id 0, 0x4 view
        // model replaced, 0x8 helper field 162, 0x10 helper field 72, 0x20 full rebind. The masks
        // below are 50 (0x2|0x10|0x20) for the feed count, 35 (0x1|0x2|0x20) for entries, 42
        // (0x2|0x8|0x20) for the empty state, 34 for the title and 32 for the listener.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<ShortListItem> viewModelShortlistCardModelsList = null;
        ShortListCard helper = itemHelper;
        boolean viewModelEmptyState = false;
        int viewModelSeeAllFeedItemCount;
        boolean itemHelperEmptyState;
        if ((dirtyFlags & 59L) != 0) {
            if ((dirtyFlags & 50L) != 0 && helper != null) {
                viewModelSeeAllFeedItemCount = helper.getFeedItemCount();
            } else {
                viewModelSeeAllFeedItemCount = 0;
            }
            if ((dirtyFlags & 35L) != 0) {
                if (helper != null) {
                    viewModelShortlistCardModelsList = helper.mShortlistCardModels;
                }
                // Re-registering slot 0 on each entries rebind moves observation to the helper's
                // current list. A null helper registers null.
                updateRegistration(0, viewModelShortlistCardModelsList);
            }
            if ((dirtyFlags & 42L) != 0) {
                if (helper != null) {
                    viewModelEmptyState = helper.getShowEmptyState();
                }
                // The raw value goes to the multi-state view and its inverse to the container. For
                // example, getShowEmptyState() returning true hides the container and passes true
                // to shortListEmptyState.
                itemHelperEmptyState = viewModelEmptyState;
                // the list container is shown when there is no empty state
                viewModelEmptyState ^= true;
            } else {
                itemHelperEmptyState = false;
            }
        } else {
            itemHelperEmptyState = false;
            viewModelSeeAllFeedItemCount = 0;
        }
        if ((dirtyFlags & 42L) != 0 && helper != null) {
            ViewBindingAdapter.setVisible(this.container, viewModelEmptyState);
            ShortListCard.shortListEmptyState(this.multiStateView, itemHelperEmptyState, helper);
        }
        if ((dirtyFlags & 34L) != 0 && helper != null) {
            ShortListCard.shortlistTitleInit(this.titleView2, this.titleView, this.imageView, helper);
        }
        // A null helper zeroes this mask, so setEntries runs, and the stored values change, only
        // when a helper is present.
        long entriesFlags = helper != null ? dirtyFlags & 35L : 0;
        if (entriesFlags != 0) {
            ShortListCard.setEntries(this.multiStateView, shortlistCardModelsList, shortlistModel, viewModelShortlistCardModelsList, helper);
        }
        // The see-all listener is attached only on a full rebind because it never changes after
        // construction.
        if ((dirtyFlags & 32L) != 0) {
            this.titleView.setOnClickListener(this.seeAllClickListener);
        }
        if ((dirtyFlags & 50L) != 0) {
            ShortListCard.initSeeAllState(this.titleView, helper, viewModelSeeAllFeedItemCount);
        }
        if (entriesFlags != 0) {
            this.shortlistCardModelsList = viewModelShortlistCardModelsList;
            this.shortlistModel = helper;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEntriesChanged((ObservableList<ShortListItem>) object, fieldId);
            case 1 :
                return onShortlistChanged((ShortListCard) object, fieldId);
        }
        return false;
    }

    public final boolean onShortlistChanged(ShortListCard shortlist, int fieldId) {
        // Field id 0 rebinds every part except the listener. Field 162 touches only the empty
        // state, and field 72 only the feed count and see-all state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onEntriesChanged(ObservableList<ShortListItem> shortlistCardModels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((RecentActivitySeeAllHandler) variable);
        }
        else if (48 == variableId) {
            setHelper((ShortListCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RecentActivitySeeAllHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in none of executeBindings' masks, so a new view model triggers a rebind that
            // updates no view. onItemClicked reads this field when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setHelper(ShortListCard helper) {
        // Registering before assigning moves slot 1 to the new helper, so later changes of the old
        // helper no longer reach onShortlistChanged.
        updateRegistration(1, helper);
        this.itemHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RecentActivitySeeAllHandler viewModel = this.viewModel;
        ShortListCard itemHelper = this.itemHelper;
        // Without a view model the click is dropped. Otherwise the clicked view and the current
        // helper are forwarded.
        if (viewModel != null) {
            viewModel.onSeeAllClick(callbackArg_0, itemHelper);
        }
    }
}
