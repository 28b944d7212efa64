/*
 * Binds an AssistantCard view model and an AssistantUserActionsHandler presenter to a layout with
 * a title TextView and a LinearLayout container. The setters and the change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * updates only the views whose bits are set. The header text goes to the title. The card's item
 * list goes to the container, together with the presenter, through
 * AssistantBindings.bindPollOptions. The header field and the item list are observed through
 * registration slots 0 and 1, so editing either one triggers a partial rebind without setting a
 * new view model.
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

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public class AssistantDescriptionBinding extends AssistantDescriptionBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds all three views without an id table.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout container2;
    /**
     * Bit layout: 0x1 means the header field changed, 0x2 the item list changed, 0x4 the presenter
     * was set, 0x8 the view model was set, and 0x10 is a full invalidation. It starts at -1 (all
     * bits) until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public AssistantDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the view count; the array holds the root ConstraintLayout at 0, the title at 1 and
        // the container at 2, as the next constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AssistantDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for headerText and slot 1 for the item list,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the title and the list even if no
        // variable is ever set.
        invalidateAll();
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
            // Assigns rather than ORs; 0x10 alone passes both masks in executeBindings, so every
            // binding runs.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeaderText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDescription((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // the bindings run sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        AssistantUserActionsHandler presenter = mPresenter;
        // view model
        AssistantCard viewModel = mViewModel;
        // view model header text get
        java.lang.String viewModelHeaderTextGet = null;
        // view model description
        androidx.databinding.ObservableList viewModelDescription = null;







        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers a header change, a new view model or full invalidation. Example:
            // headerText.set() raises only 0x1, and 0x1 & 0x1e is 0, so only the title is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                // read view model header text
                ObservableField<String> viewModelHeaderText = null;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.headerText;
                }
                // Re-registering on each pass keeps slot 0 tied to the current view model's field;
                // with no view model, null is registered.
                updateRegistration(0, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    // read viewModel.headerText::get()
                    viewModelHeaderTextGet = (String) viewModelHeaderText.get();
                }
            }
            // 0x1e covers a list change, the presenter, the view model or invalidation; the
            // presenter is included because bindPollOptions receives it. Example: setPresenter
            // raises 0x4, and 0x4 & 0x19 is 0, so only the container is rebound.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.items;
                }
                updateRegistration(1, viewModelDescription);
            }
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x1eL) != 0) {

            // With no view model, the list argument is null here.
            AssistantBindings.bindPollOptions(this.container, viewModelDescription, presenter
                    , null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setText(this.title, viewModelHeaderTextGet
            );
        }
    }

    /**
     * Sets the variable value if a variable with the given name exists in this binding. This can be used for data,
     * listeners, or imports with {@code public} visibility. Note that {@link ViewDataBinding#executePendingBindings()}
     * does not need to be called after each setVariable() call.
     *
     * @param variableId        The BR id generated for the variable, or the binding adapter for the attribute that
     *                          should be observed for changes.
     * @param value             The object to replace the variable with.
     * @return True if the variable exists in this binding, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 1 and 48 are the BR ids for presenter and viewModel; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) value);
        } else if (48 == variableId) {
            setViewModel((AssistantCard) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModelHeaderText(ObservableField<String> result, int leBrLookup) {
        // Only property id 0, the id for a change of the whole object, marks the title dirty;
        // other ids return false.
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDescription(androidx.databinding.ObservableList result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setPresenter(AssistantUserActionsHandler Presenter) {
        // The presenter is not observed; setting it only raises 0x4 and notifies listeners of BR
        // id 1.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(AssistantCard ViewModel) {
        // The view model itself is not registered here; its two fields are registered during
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
