package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.assistant.binding.AssistantBindings;
import app.assistant.model.AllNotificationsCard;
import app.assistant.listener.AssistantUserActionsHandler;

/**
 * Binding of layout/assistant_landing_card_notifications: the landing card of notifications with its header,
 * the "acknowledge all" text, the notification rows and the empty/error states.
 */
public class NotificationCardBinding extends SearchResultsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"assistant_landing_header"},
            new int[] {4},
            new int[] {com.weldatra.cgdb.android.googleplay.R.layout.assistant_landing_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (AssistantLandingHeaderBinding) bindings[4]
            , (LinearLayout) bindings[2]
            , (SCMultiStateView) bindings[1]
            );
        this.container.setTag(null);
        this.multiStateView.setTag(null);
        setContainedBinding(this.searchBar);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setActions((AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setViewModel((AllNotificationsCard) variable);
            }
            else if (75 == variableId) {
                setDataFetcher((AssistantDataFetcherHelper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActions(@Nullable AssistantUserActionsHandler Actions) {
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AllNotificationsCard ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setDataFetcher(@Nullable AssistantDataFetcherHelper DataFetcher) {
        this.dataFetcher = DataFetcher;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((AssistantLandingHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAckAllText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMaxItems((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchBar(AssistantLandingHeaderBinding SearchBar, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAckAllText(ObservableField<String> ViewModelAckAllText, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaxItems(ObservableInt ViewModelMaxItems, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler actions = this.actions;
        AllNotificationsCard viewModel = this.viewModel;
        AssistantDataFetcherHelper dataFetcher = this.dataFetcher;
        ObservableField<String> viewModelAckAllText = null;
        java.lang.String viewModelAckAllTextGet = null;
        ObservableInt viewModelMaxItems = null;
        int viewModelMaxItemsGet = 0;

        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ackAllText
                        viewModelAckAllText = viewModel.ackAllText;
                    }
                    updateRegistration(1, viewModelAckAllText);


                    if (viewModelAckAllText != null) {
                        // read viewModel.ackAllText.get()
                        viewModelAckAllTextGet = viewModelAckAllText.get();
                    }
            }
            if ((dirtyFlags & 0x5cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxItems
                        viewModelMaxItems = viewModel.maxItems;
                    }
                    updateRegistration(2, viewModelMaxItems);


                    if (viewModelMaxItems != null) {
                        // read viewModel.maxItems.get()
                        viewModelMaxItemsGet = viewModelMaxItems.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, viewModelAckAllTextGet);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            // api target 1

            AssistantBindings.bindItems(this.container, viewModel, viewModelMaxItemsGet, actions);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.searchBar.setItem(viewModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            AssistantBindings.bindEmptyState(this.multiStateView, viewModel, actions);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            AssistantBindings.bindRetryButton(this.multiStateView, viewModel, dataFetcher);
        }
        executeBindingsOn(searchBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): viewModel.ackAllText
        flag 2 (0x4L): viewModel.maxItems
        flag 3 (0x8L): actions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): dataFetcher
        flag 6 (0x40L): null
    flag mapping end*/
}
