/*
 * Binds a list row holding an action button, its container and a divider to an AuthPillModel. The
 * model's button text, selected state and default-selection flag drive the button text, the pill
 * style and the divider's visibility. A button click goes through a ClickListener with id 1 into
 * onItemClicked, which asks the model to post navigation with itself as the argument. Each
 * observed model field has its own dirty bit (0x2 for field 106, 0x4 for 25, 0x8 for 61); 0x1
 * marks a model swap and 0x10 a full invalidation. executeBindings updates only the views whose
 * mask has a bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.ui.AuthPillModel;
import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;

public class ItemButtonBinding extends LoginPillBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // values
    public long mDirtyFlags = -1L;
    /**
     * A single click listener, created once in the constructor and attached only on a full
     * invalidation; the 1 passed to it is the id that onItemClicked receives.
     */
    @NonNull
    public final View.OnClickListener mClickCallback;

    public ItemButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields; the model is the only one, at local field
        // 0.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (LinearLayout) bindings[0]
                , (View) bindings[2]
        );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id returns false and nothing is marked dirty.
        if (48 == variableId) {
            setViewModel((AuthPillModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthPillModel viewModel) {
        // Registers the model under local field 0, so its property changes reach
        // onViewModelChanged through onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AuthPillModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClicked(int id, @NonNull View clickView) {
        // viewModel.postNavigation(viewModel);
        AuthPillModel viewModel = this.mViewModel;
        // A click that arrives while no model is set does nothing.
        boolean javaLangObjectNull = (viewModel != null);
        if (javaLangObjectNull) {
            viewModel.postNavigation(viewModel);
        }
    }

    //
    // Bindings
    //
    @Override
    public void executeBindings() {
        long mDirtyFlags_;
        // Takes and clears the flags under the lock, so changes marked during this pass survive
        // until the next one.
        synchronized(this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String buttonText = null;
        AuthPillModel viewModel = this.mViewModel;
        boolean selected = false;
        int dividerVisibility = 0;
        // 0x1f covers every bit this class sets, so any pending change enters this block and reads
        // the model.
        if ((0x1fL & mDirtyFlags_) != 0L) {
            // 0x13 is swap, field 106 or full invalidation. A null model or unmarked bits leave
            // selected false.
            selected = (mDirtyFlags_ & 0x13L) != 0L && viewModel != null && viewModel.isSelected();
            // 0x15 (swap, field 25 or full) rereads the button text; otherwise it stays null and
            // is not applied.
            if ((mDirtyFlags_ & 0x15L) != 0L && viewModel != null) {
                buttonText = viewModel.getButtonText();
            }
            // 0x19 is swap, field 61 or full. Example: if isDefaultSelected() returns true,
            // dividerVisibility becomes 4 (View.INVISIBLE), which hides the divider but keeps its
            // space. If it returns false or the model is null, it stays 0 (View.VISIBLE).
            long defaultDirty = mDirtyFlags_ & 0x19L;
            if (defaultDirty != 0L) {
                boolean actionButtonDefault;
                if (viewModel != null) {
                    actionButtonDefault = viewModel.isDefaultSelected();
                } else {
                    actionButtonDefault = false;
                }
                if (defaultDirty != 0L) {
                    mDirtyFlags_ |= actionButtonDefault ? 64L : 32L;
                }
                // the divider is hidden next to the default selection
                if (actionButtonDefault) {
                    dividerVisibility = 4;
                }
            }
        }
        if ((0x15L & mDirtyFlags_) != 0L) {
            BindingAdapters.setText(this.actionButton, buttonText);
        }
        if ((0x10L & mDirtyFlags_) != 0L) {
            // The listener object never changes, so it is attached only on a full invalidation
            // (0x10).
            this.actionButton.setOnClickListener(mClickCallback);
        }
        if ((0x13L & mDirtyFlags_) != 0L) {
            // Selection style is applied to the button and the divider together, under the same
            // mask that computed selected.
            AuthPillModel.applyPillStyle(this.actionButton, selected, this.divider);
        }
        if ((mDirtyFlags_ & 0x19L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 (0x10) is enough on its own, because every mask in executeBindings includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public final boolean onViewModelChanged(AuthPillModel viewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the swap bit, and every derived
        // value is recomputed. Ids other than 0, 106, 25 and 61 return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
