/*
 * Binds a landing card model, a user-actions handler and a data-fetcher helper onto a
 * constraint-layout root that holds a linear container, a multi-state view and an included header
 * binding. Each setter and each observed-field callback ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks they touch. Two ObservableInt fields of the model are re-registered on each read so that
 * their later changes come back through onFieldChange. Taps on the root go through clickCallback
 * to onItemClicked.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;

public class AssistantLandingBinding extends AssistantBinding implements app.ui.callbacks.ClickListener.ClickHandler {

    /**
     * Slot 0 (the root) includes the header layout, and the header's binding fills slot 3 of the
     * four-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"assistant_landing_header"},
            new int[] {3},
            new int[] {com.weldatra.cgdb.android.googleplay.R.layout.assistant_landing_header});
        // No view is looked up by id, so slots come only from binding tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallback;

    public AssistantLandingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree and fills four slots: 0 is the root, 1 the multi-state
        // view, 2 the container and 3 the included header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantLandingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding can register, matching the
        // local ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding.AssistantLandingHeaderBinding) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        // Registers the included header binding as a child, so it is rebound through this binding.
        setContainedBinding(this.statusBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiState.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new app.ui.callbacks.ClickListener(this, 1);
        // Schedules the first bind; the views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with flag 6 (0x40) only. Every mask tested
                // in executeBindings contains 0x40, so a full invalidation still refreshes every
                // view.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty bits, so it has to be invalidated separately.
        statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit, or if the included header still
        // has its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known id to its typed setter. Any other id changes nothing and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
            if (75 == variableId) {
                setDataFetcherHelper((AssistantDataFetcherHelper) variable);
            }
            else if (1 == variableId) {
                setListener((app.assistant.listener.AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setViewModel((app.assistant.model.TodosLandingCard) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable app.assistant.listener.AssistantUserActionsHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 4 falls only in masks 0x7d and 0x74, so a new handler rebinds the container
            // items. onItemClicked reads mListener itself at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.assistant.model.TodosLandingCard ViewModel) {
        this.mAssistantState = ViewModel;
        synchronized(this) {
            // Flag 5 is in every model mask, so a new model re-reads both observable fields and
            // rebinds the items, status header, empty state, view state and retry button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setDataFetcherHelper(@Nullable AssistantDataFetcherHelper DataFetcherHelper) {
        this.mDataFetcher = DataFetcherHelper;
        synchronized(this) {
            // Flag 3 falls only in masks 0x7d and 0x68, so a new helper rebinds only the retry
            // button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the state field and 2 for
        // the counter field. Id 1 goes to the header handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((app.databinding.AssistantLandingHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCounter((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelState(androidx.databinding.ObservableInt ViewModelState, int fieldId) {
        // Only field id 0, which data binding uses for a change of all properties, sets the bit.
        // Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderBinding(app.databinding.AssistantLandingHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCounter(androidx.databinding.ObservableInt ViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelState = null;
        androidx.databinding.ObservableInt viewModelCounter = null;
        int viewModelStateGet = 0;
        int viewModelCounterGet = 0;
        app.assistant.listener.AssistantUserActionsHandler listener = mListener;
        com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper dataFetcherHelper = mDataFetcher;
        app.assistant.model.LandingCard viewModel = mAssistantState;
        // 0x7d covers every flag except the header bit 0x2. A header-only change reads nothing
        // from the model and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.columnCount;
                    }
                // Re-registering on every pass moves the observer to the current model's field, or
                // drops it when the model or the field is null.
                updateRegistration(0, viewModelState);


                // With a null model or field, the state stays 0, and 0 is pushed to the
                // multi-state view below.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
            }
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.counter
                        viewModelCounter = viewModel.maxItems;
                    }
                updateRegistration(2, viewModelCounter);


                if (viewModelCounter != null) {
                    // read viewModel.counter.get()
                    viewModelCounterGet = viewModelCounter.get();
                }
            }
        }
        // Example: setListener sets 0x10. Since 0x10 & 0x74 is non-zero, the items are rebound
        // with the current counter. Since 0x10 & 0x61 and 0x10 & 0x60 are zero, the view state and
        // empty state keep their old values.
        if ((dirtyFlags & 0x74L) != 0) {

            app.assistant.binding.AssistantBindings.bindItems(this.container, viewModel, viewModelCounterGet, listener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.statusBinding.setItem(viewModel);
            app.assistant.binding.AssistantBindings.bindEmptyState(this.multiState, viewModel, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only flag 6 reaches this, so the click listener is attached on the first bind or
            // after invalidateAll.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.multiState.setViewState(viewModelStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            app.assistant.binding.AssistantBindings.bindRetryButton(this.multiState, viewModel, dataFetcherHelper);
        }
        // Runs the header's pending bindings after setItem above, so the header shows the new
        // model in the same pass.
        executeBindingsOn(statusBinding);
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        app.assistant.listener.AssistantUserActionsHandler listener = mListener;


        // With no handler set, a tap on the root does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.openTodos();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): viewModel.counter
        flag 3 (0x8L): dataFetcherHelper
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
