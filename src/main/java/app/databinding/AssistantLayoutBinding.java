/*
 * Binds a ServicesLandingCard view model, an AssistantUserActionsHandler and an
 * AssistantDataFetcherHelper onto a card made of a container, an icon, a multi-state view and a
 * header text. The setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and updates only the views whose
 * inputs changed. The four observables read from the view model sit in registration slots 0–3, and
 * onFieldChange maps each slot to its own bit, so a value change in one of them refreshes only its
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ServicesLandingCard;

public class AssistantLayoutBinding extends AssistantFragmentBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // see_all has no binding expression, so it is found by id and stored at index 5 of the
        // bindings array rather than being found by tag.
        viewIds.put(R.id.see_all, 5);
    }
    // views
    public final ConstraintLayout rootLayout;

    public AssistantLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: indices 0–4 are the tagged views and index 5 is
        // see_all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public AssistantLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding tracks, matching slot ids 0–3 passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (SCMultiStateView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each bound view; see_all is not cleared
        // because it was found by id.
        this.container.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so all five view updates run on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 75, 1 or 48 returns false, so callers can tell the variable does not
        // belong to this layout.
        if (75 == variableId) {
            setHelper((AssistantDataFetcherHelper) variable);
        }
        else if (1 == variableId) {
            setItem((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setViewModel((ServicesLandingCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears only in mask 0xe4, so swapping the handler re-runs bindItems alone and
     * hands the rows the new listener.
     */
    public void setItem(@Nullable AssistantUserActionsHandler Item) {
        this.listener = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every mask, so a new view model re-reads and re-registers all four
     * observables and rebinds every view.
     */
    public void setViewModel(@Nullable ServicesLandingCard ViewModel) {
        this.viewState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Bit 0x10 appears only in mask 0xd0, so a new helper only rebinds the retry button.
     */
    public void setHelper(@Nullable AssistantDataFetcherHelper Helper) {
        this.fetcher = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots come from the updateRegistration calls in executeBindings: slot 0 is headerText
        // (bit 0x1), 1 is columnCount (0x2), 2 is maxItems (0x4) and 3 is iconResId (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelImageResource((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableInt sends when its value is set; any
        // other id marks nothing dirty and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(ObservableInt ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageResource(ObservableInt ViewModelImageResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelCount = null;
        ServicesLandingCard viewModel = this.viewState;
        String viewModelTitle = null;
        ObservableField<String> viewModelTitle1 = null;
        int viewModelViewState = 0;
        AssistantUserActionsHandler item = this.listener;
        ObservableInt viewModelImageResource = null;
        int viewModelCount1 = 0;
        ObservableInt viewModelViewState1 = null;
        int viewModelImageResource1 = 0;
        AssistantDataFetcherHelper helper = this.fetcher;

        // 0xff covers every bit this binding sets; each block below tests its own value bit
        // together with 0x80 (full rebind) and 0x40 (new view model).
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.headerText;
                    }
                    // Re-registering slot 0 here means that after the view model is replaced,
                    // change events come from the new headerText field rather than the old one.
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState1 = viewModel.columnCount;
                    }
                    updateRegistration(1, viewModelViewState1);


                    if (viewModelViewState1 != null) {
                        // read viewModel.viewState.get()
                        viewModelViewState = viewModelViewState1.get();
                    }
            }
            // 0xe4 also holds the handler bit 0x20, so maxItems is re-read even when only the
            // handler changed and bindItems gets a current count.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.maxItems;
                    }
                    updateRegistration(2, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCount1 = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageResource
                        viewModelImageResource = viewModel.iconResId;
                    }
                    updateRegistration(3, viewModelImageResource);


                    if (viewModelImageResource != null) {
                        // read viewModel.imageResource.get()
                        viewModelImageResource1 = viewModelImageResource.get();
                    }
            }
        }
        // viewModelCount1 stays 0 when the view model or its maxItems is null, so bindItems then
        // receives a count of 0.
        if ((dirtyFlags & 0xe4L) != 0) {

            AssistantBindings.bindItems(this.container, viewModel, viewModelCount1, item);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Resource id 0 is passed when the view model or iconResId is null.
            this.image.setImageResource(viewModelImageResource1);
        }
        // Example: if only columnCount changes, dirtyFlags is 0x2; only 0xc2 shares that bit, so
        // setViewState is the single view update in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.stateView.setViewState(viewModelViewState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The retry button depends only on the view model and the helper, not on any
            // observable value, so title or count changes skip it.
            AssistantBindings.bindRetryButton(this.stateView, viewModel, helper);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setText(this.message, viewModelTitle);
        }
    }

    /**
     * The all-ones start value is replaced with 0x80 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
