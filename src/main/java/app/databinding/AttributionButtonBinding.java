/*
 * Binds a PollOption to a row of three views. The option's button attribution goes to titleText,
 * and titleText is visible only when StringUtils.hasText accepts that attribution. The button
 * image URL goes to iconImage and the button text to subtitleText. A tap anywhere on the row
 * passes the option to the presenter's onCommandTap. Setters and the item's change notices only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;
import text.StringUtils;

/**
 * Data binding for a row showing an attribution text, a button image and a button text.
 */
public class AttributionButtonBinding extends TextImageTextBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 is the item (set by setItem or by a change notice from it), 0x2 is the presenter,
     * and 0x4 is a full refresh. The field starts with all bits set, so hasPendingBindings reports
     * work before the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AttributionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots. The casts below take slot 0 as the root ConstraintLayout, slot 1 as the
        // ImageView, and slots 2 and 3 as the two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AttributionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only id 0, the PollOption, is ever
        // registered.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        // mapBindings uses these tags to find the views, so each tag is cleared once the view is
        // held in a field.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // marks everything dirty and schedules the first binding pass
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 1 or 48 returns false and sets nothing, so the caller learns the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        } else if (48 == variableId) {
            setItem((PollOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeModel((PollOption) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which makes ViewDataBinding request a rebind.
     * Any other property id returns false and changes nothing.
     */
    public final boolean onChangeModel(PollOption Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // This assigns the bits rather than ORing them, because 0x4 alone passes both the 0x5
            // and 0x4 tests in executeBindings. So every view is rebound and the click listener is
            // attached.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setPresenter(AssistantUserActionsHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No test in executeBindings uses bit 0x2. The presenter is read only when the row is
            // tapped, so setting it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(PollOption Item) {
        // Registers the new item as local field 0, replacing any earlier item's observer, so its
        // change notices reach onFieldChange.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceView, View view) {
        // Both fields are read at tap time. A null item is still passed on when a presenter is
        // set, and without a presenter the tap does nothing. sourceView is not checked because
        // only listener id 1 is created.
        AssistantUserActionsHandler presenter = mPresenter;
        PollOption item = mViewModel;
        if (presenter != null) {
            presenter.onCommandTap(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelButtonText = null;
        boolean modelHasText = false;
        java.lang.String modelButtonImageUrl = null;
        PollOption model = mViewModel;
        java.lang.String modelAttribution = null;
        ApiButtonModel modelButton = null;
        // Mask 0x5 means item or full refresh. With a null item or a null button, all three
        // strings stay null and are still pushed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelButton = model.button;
            }
            if (modelButton != null) {
                // read model.button.getButtonText()
                modelButtonText = modelButton.getButtonText();
                // read model.button.getButtonImageUrl()
                modelButtonImageUrl = modelButton.getButtonImageUrl();
                // read model.button.getAttribution()
                modelAttribution = modelButton.getAttribution();
            }
            modelHasText = StringUtils.hasText(modelAttribution);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.titleText, modelAttribution);
            ViewBindingAdapter.setVisible(this.titleText, modelHasText);
            AssistantBindings.loadRoundedImage(this.iconImage, modelButtonImageUrl);
            BindingAdapters.setText(this.subtitleText, modelButtonText);
        }
        // The listener object never changes, so it is attached only on a full refresh, not on each
        // item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
