/*
 * Binds a card to a DualOptionCard model and an AssistantUserActionsHandler presenter. The card
 * has two option sets, a title, a subtitle, images and three clickable areas. Setting either
 * variable ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes a snapshot of
 * the flags and clears them under the lock, reads the model, and updates only the views whose mask
 * overlaps the snapshot. Each option set's items list is observed through slot 0 or 1, so item
 * changes rebind that set, and clicks route through ClickListener to onItemClicked and then to the
 * presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.feature.ViewBindingAdapter;
import app.assistant.model.CardData;
import app.assistant.model.DualOptionCard;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.imageloading.ImageCategory;
import com.weldatra.advodroid.ui.common.DividerView;
import com.weldatra.cgdb.android.googleplay.R;
import adapters.BindingAdapters;

public class DetailsCardBinding extends DividerRowBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the indexes that mapBindings fills. For example, R.id.bottom_barrier lands
     * at index 10, which the constructor casts to Barrier.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.details, 9);
        sViewsWithIds.put(R.id.bottom_barrier, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.bt_reject_view, 12);
        sViewsWithIds.put(R.id.buttoDivider, 13);
    }

    // views
    public final ConstraintLayout rootLayout;
    /**
     * Listener ids are 1 for the root layout, 2 for the right icon and 3 for the left icon, and
     * onItemClicked decodes each one.
     */
    public final View.OnClickListener onClickListener3;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;

    // something that can be updated outside of a data bind event
    public long mDirtyFlags = -1L;

    public DetailsCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array: the root at 0, tagged views at 1 through 8, and the
        // id-mapped views at 9 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DetailsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for each option set's items list.
        super(bindingComponent, root, 2
              , (LinearLayout) bindings[6]
              , (TextView) bindings[2]
              , (Barrier) bindings[10]
              , (View) bindings[11]
              , (ImageView) bindings[8]
              , (ImageView) bindings[7]
              , (LinearLayout) bindings[12]
              , (DividerView) bindings[13]
              , (LinearLayout) bindings[5]
              , (ConstraintLayout) bindings[9]
              , (ImageView) bindings[1]
              , (ImageView) bindings[3]
              , (TextView) bindings[4]
        );
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new ClickListener(this, 3);
        onClickListener1 = new ClickListener(this, 1);
        onClickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Bits in mDirtyFlags are 0x1 for a first-list change, 0x2 for a second-list change, 0x4
        // for a new model, 0x8 for a new presenter and 0x10 for a full rebind. It starts at -1,
        // but the constructor's invalidateAll replaces it with 0x10, and bits 0x20 through 0x100
        // exist only in this local copy.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // setModel stores the model in itemHelper and setPresenter stores the presenter in
        // dividerHelper.
        DualOptionCard viewModel = itemHelper;
        AssistantUserActionsHandler presenter = dividerHelper;
        CardData firstSet;
        boolean hasFirstSet;
        String summary2;
        String footer;
        String linkUrl;
        String separator;
        String linkText;
        CardData secondSet;
        boolean hasSecondSet;
        String firstOptionText;
        String secondOptionText;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1d covers every bit except 0x2. So the first set reloads on a model, presenter,
            // full or first-list change, but not when only the second list changed.
            long firstSetFlags = dirtyFlags & 0x1dL;
            if (firstSetFlags != 0L) {
                if (viewModel != null) {
                    firstSet = viewModel.firstSet;
                } else {
                    firstSet = null;
                }
                hasFirstSet = firstSet != null;
                // 0x100 / 0x80 record whether the first card set is present
                if (firstSetFlags != 0L) {
                    if (hasFirstSet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                firstSet = null;
                hasFirstSet = false;
            }

            // Text, links and option labels depend only on a new model (0x4) or a full rebind
            // (0x10). A presenter or list change leaves them as they were.
            if ((dirtyFlags & 0x14L) != 0L && viewModel != null) {
                summary2 = viewModel.summary2;
                firstOptionText = viewModel.getFirstOptionText();
                secondOptionText = viewModel.getSecondOptionText();
                footer = viewModel.footer;
                linkUrl = viewModel.linkUrl;
                separator = viewModel.separator;
                linkText = viewModel.linkText;
            } else {
                summary2 = null;
                footer = null;
                linkUrl = null;
                separator = null;
                linkText = null;
                firstOptionText = null;
                secondOptionText = null;
            }

            // 0x1e mirrors 0x1d for the second set and leaves out only the first list's bit, 0x1.
            long secondSetFlags = dirtyFlags & 0x1eL;
            if (secondSetFlags != 0L) {
                if (viewModel != null) {
                    secondSet = viewModel.secondSet;
                } else {
                    secondSet = null;
                }
                hasSecondSet = secondSet != null;
                // 0x40 / 0x20 record whether the second card set is present
                if (secondSetFlags != 0L) {
                    if (hasSecondSet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                secondSet = null;
                hasSecondSet = false;
            }
        } else {
            secondSet = null;
            summary2 = null;
            footer = null;
            linkUrl = null;
            separator = null;
            linkText = null;
            firstSet = null;
            firstOptionText = null;
            secondOptionText = null;
            hasFirstSet = false;
            hasSecondSet = false;
        }
        int firstCount;
        // The first set's items list is re-registered in slot 0 and counted only when that set
        // exists. Registering it lets later item changes mark the first set dirty. A set with 3
        // items gives firstCount 3, and a missing set leaves the count at 0.
        if ((dirtyFlags & 0x100L) != 0L) {
            ObservableList firstItems;
            if (firstSet != null) {
                firstItems = firstSet.items;
            } else {
                firstItems = null;
            }
            updateRegistration(0, firstItems);
            if (firstItems != null) {
                firstCount = firstItems.size();
            } else {
                firstCount = 0;
            }
        } else {
            firstCount = 0;
        }
        int secondCount;
        if ((dirtyFlags & 0x40L) != 0L) {
            ObservableList secondItems;
            if (secondSet != null) {
                secondItems = secondSet.items;
            } else {
                secondItems = null;
            }
            updateRegistration(1, secondItems);
            if (secondItems != null) {
                secondCount = secondItems.size();
            } else {
                secondCount = 0;
            }
        } else {
            secondCount = 0;
        }
        // Each count is reset to 0 when its set is absent or is not being rebound, so bindItems
        // never receives an old size.
        long secondSetFlags = dirtyFlags & 0x1eL;
        if (secondSetFlags == 0L || !hasSecondSet) {
            secondCount = 0;
        }
        long firstSetFlags = dirtyFlags & 0x1dL;
        if (firstSetFlags == 0L || !hasFirstSet) {
            firstCount = 0;
        }
        // The container row receives the second set and actionLayout receives the first. For
        // example, setModel with a first set of 2 items and no second set sets 0x4, which hits
        // both masks and records 0x100 and 0x20. The bind then ends with bindItems(container,
        // null, 0, presenter) and bindItems(actionLayout, firstSet, 2, presenter).
        if (secondSetFlags != 0L) {
            AssistantBindings.bindItems(this.container, secondSet, secondCount, presenter);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingAdapters.setText(this.titleText, linkText);
            ViewBindingAdapter.bindImage(this.actionIcon, linkUrl);
            ImageView view = this.closeIcon;
            // closeIcon loads summary2 with the half_padding dimension, ImageCategory.LEFT and
            // separator.
            ViewBindingAdapter.loadStyledImage(view, summary2, view.getResources().getDimension(R.dimen.half_padding), ImageCategory.LEFT, separator);
            BindingAdapters.setText(this.subtitleText, footer);
            // Content descriptions are set only when the SDK level reported by ViewDataBinding is
            // at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.leftIcon.setContentDescription(firstOptionText);
                this.rightIcon.setContentDescription(secondOptionText);
            }
        }
        // Listeners are attached only on a full rebind, because they are created once in the
        // constructor and never change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.leftIcon.setOnClickListener(this.onClickListener3);
            this.rightIcon.setOnClickListener(this.onClickListener2);
            this.rootLayout.setOnClickListener(this.onClickListener1);
        }
        if (firstSetFlags != 0L) {
            AssistantBindings.bindItems(this.actionLayout, firstSet, firstCount, presenter);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the first set's list and reaches onSecondaryListChanged, which sets 0x1 and
        // so reloads the first set. Slot 1 holds the second set's list and reaches
        // onPrimaryListChanged, which sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onSecondaryListChanged((ObservableList) object, fieldId);
            case 1 :
                return onPrimaryListChanged((ObservableList) object, fieldId);
        }
        return false;
    }

    public final boolean onPrimaryListChanged(ObservableList primaryContentList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondaryListChanged(ObservableList secondaryContentList, int fieldId) {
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
        // Id 48 selects the model and id 1 the presenter. Any other id returns false, so the
        // caller knows it was not handled.
        if (48 == variableId) {
            setModel((DualOptionCard) variable);
        }
        else if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(AssistantUserActionsHandler presenter) {
        this.dividerHelper = presenter;
        synchronized (this) {
            // 0x8 falls in both option-set masks, so a new presenter rebinds both item rows but no
            // text or images.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setModel(DualOptionCard model) {
        this.itemHelper = model;
        synchronized (this) {
            // 0x4 falls in every mask except the listener one, so a new model refreshes all
            // content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AssistantUserActionsHandler dividerHelper = this.dividerHelper;
        DualOptionCard itemHelper = this.itemHelper;
        switch (sourceId) {
            case 1:
            {
                // A tap on the root needs both presenter and model, and it sends the model's
                // action to onTodoTap.
                if (dividerHelper != null && itemHelper != null) {
                    dividerHelper.onTodoTap(itemHelper.action);
                }
                break;
            }
            case 2:
            {
                if (dividerHelper != null) {
                    // The right icon reports option 1 and the left icon reports option 0. The
                    // model is passed as it is, even when null.
                    dividerHelper.onCardAction(itemHelper, 1);
                }
                break;
            }
            case 3:
            {
                if (dividerHelper != null) {
                    dividerHelper.onCardAction(itemHelper, 0);
                }
                break;
            }
        }
    }
}
