/*
 * Concrete binding for a card with a title and a container of poll options. It watches the card's
 * headerText field and items list, and rewrites only the views whose inputs changed. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, re-registers the observables and pushes text, visibility and options to
 * the views. The bits are: 0x1 header changed, 0x2 list changed, 0x4 handler set, 0x8 card set,
 * 0x10 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;
import app.feature.ViewBindingAdapter;
import text.StringUtils;

public class LinearTextFieldBinding extends LinearTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public LinearTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 the title
        // and 2 the container, as the other constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LinearTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for the headerText field and slot 1 for the
        // items list.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Setting 0x10 makes the first executeBindings pass enter every branch, because each mask
        // includes that bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleStringValue = null;
        boolean titleHasText = false;
        androidx.databinding.ObservableList titleOptions = null;
        ObservableField<String> titleHeaderText = null;
        AssistantUserActionsHandler data = mData;
        AssistantCard viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the header changed, the card was set or everything was invalidated. A new
            // handler alone (0x4) skips this block, since the title never reads it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        titleHeaderText = viewModel.headerText;
                    }
                    // Registering the current field, or null, moves slot 0 off any previous card's
                    // headerText, so an old card no longer triggers rebinds.
                    updateRegistration(0, titleHeaderText);


                if (titleHeaderText != null) {
                    // read viewModel.headerText.get()
                    titleStringValue = titleHeaderText.get();
                }
                // The title is shown only when hasText accepts the header, and is hidden
                // otherwise.
                titleHasText = StringUtils.hasText(titleStringValue);
            }
            // 0x1e covers the list, the handler, the card and a full invalidate, because the
            // options are built from both the list and the handler. For example, setData alone
            // gives 0x4, which passes this test but not the 0x19 one.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.options
                        titleOptions = viewModel.items;
                    }
                    updateRegistration(1, titleOptions);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            AssistantBindings.bindPollOptions(this.container, titleOptions, data, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text is written even when the title will be hidden, so the view never keeps an
            // older card's header.
            TextViewBindingAdapter.setText(this.titleView, titleStringValue);
            ViewBindingAdapter.setVisible(this.titleView, titleHasText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        switch (localFieldId) {
            case 0:
                // The slot numbers match the updateRegistration calls in executeBindings.
                return onFieldZeroChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onFieldOneChanged((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    public final boolean onFieldOneChanged(androidx.databinding.ObservableList options, int fieldId) {
        // Only a change reported with field id 0 marks the list dirty. Returning true lets the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldZeroChanged(ObservableField<String> headerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 48 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setData((AssistantUserActionsHandler) variable);
        } else if (48 == variableId) {
            setViewModel((AssistantCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(AssistantUserActionsHandler Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // The rebind is deferred, so setting the handler and then the card binds once, with 0x4
        // and 0x8 combined.
        super.requestRebind();
    }
    public void setViewModel(AssistantCard ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
