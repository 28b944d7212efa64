/*
 * Binds one poll card into a poll item layout: question, title, subtitle, a header text shown in
 * dateText, the current selection text, a rating bar and a submit button. setItem and setViewModel
 * store the card and an actions handler and set dirty bits. executeBindings reads the card's plain
 * fields and registers its observables (headerText, loading, pollState and the state's
 * selectedText and selectedCount) in slots 0 to 4, so their changes come back through
 * onFieldChange as further bits. Each pass updates only the views whose bit masks match, and a
 * button click reaches the handler's onPollSubmit through onItemClicked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import com.weldatra.cgdb.android.googleplay.R;
import app.feature.ViewBindingAdapter;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollCard;
import app.assistant.model.PollState;
import text.StringUtils;

public class PollItemBinding extends DetailScreenBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are views with ids but no bound attributes; slot 0 is the root and slots
        // 1 to 9 are the bound views, thirteen slots in all.
        viewsWithIds.put(R.id.details, 10);
        viewsWithIds.put(R.id.poll_left_lt, 11);
        viewsWithIds.put(R.id.dataList, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public PollItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    public PollItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.headerText.setTag(null);
        this.captionText.setTag(null);
        this.iconImage.setTag(null);
        this.thumbImage.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (androidx.appcompat.widget.AppCompatRatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // The click listener must exist before this call, because the full pass it schedules (bit
        // 0x80) is the one that attaches the listener to the button.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x80 is set, but every mask in executeBindings includes it, so each branch
            // runs; for example 0x80 & 0xba is nonzero, so the button state is recomputed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 48 stores the poll card and id 1 stores the actions handler; any other id returns
        // false.
        if (48 == variableId) {

            setItem((PollCard) variable);
        }
        else if (1 == variableId) {

            setViewModel((AssistantUserActionsHandler) variable);
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AssistantUserActionsHandler viewModel) {
        // Bit 0x40 appears in no executeBindings mask, so a new handler refreshes no views;
        // mPresenter is read only when the button is clicked.
        this.mPresenter = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(PollCard Item) {
        // The card itself is not observed, only its observable members are registered during
        // executeBindings, so edits to its plain fields (question, answered, pollId and so on)
        // show only after another setItem or invalidateAll.
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps any bits that listeners set during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateTextString = null;
        java.lang.String viewModelQuestion = null;
        boolean viewModelAnswered = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        java.lang.String viewModelSelectedTextGet = null;
        boolean actionButtonEnabled = false;
        int actionButtonTextColor = 0;
        PollCard viewModel = this.mViewModel;
        java.lang.String viewModelPollSubtitle = null;
        int actionButtonVisibility = 0;
        java.lang.String viewModelPollId = null;
        java.lang.String viewModelPollTitle = null;
        PollState viewModelPollState = null;
        androidx.databinding.ObservableInt selectedCount = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int selectedCountSize = 0;
        boolean selectedCountSizeGreaterThan0 = false;
        boolean viewModelPollSubtitleIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText1 = null;

        // Mask 0xbf covers bits 0 to 5 and the full-pass bit 0x80; only the handler bit 0x40 is
        // left out.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText1 = viewModel.headerText;
                    }
                // Registering on every card change moves the slot 0 listener to the new card's
                // headerText, or clears it when the card or the field is null.
                updateRegistration(0, viewModelHeaderText1);


                if (viewModelHeaderText1 != null) {
                    // read viewModel.headerText.get()
                    dateTextString = viewModelHeaderText1.get();
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {

                    // These plain fields are read only for a new card or a full pass (mask 0xa0),
                    // never because an observable changed.
                    if (viewModel != null) {
                        // read viewModel.pollId
                        viewModelPollId = viewModel.pollId;
                        // read viewModel.pollTitle
                        viewModelPollTitle = viewModel.pollTitle;
                        // read viewModel.pollSubtitle
                        viewModelPollSubtitle = viewModel.pollSubtitle;
                        // read viewModel.question
                        viewModelQuestion = viewModel.question;
                        // read viewModel.answered
                        viewModelAnswered = viewModel.answered;
                    }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(viewModelAnswered) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read StringUtils.isEmpty(viewModel.pollSubtitle)
                    viewModelPollSubtitleIsEmpty = StringUtils.isEmpty(viewModelPollSubtitle);
                    // read viewModel.answered ? View.GONE : View.VISIBLE
                    actionButtonVisibility = ((viewModelAnswered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0xbe adds the loading bit 0x2 to the state bits, so a loading change also
                // re-reads pollState and selectedCount, which the button's enabled state needs.
                if ((dirtyFlags & 0xbeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pollState
                        viewModelPollState = viewModel.pollState;
                    }
                // Slot 4 listens to the PollState object; onChangeViewModelPollState routes its
                // property ids 45 and 47 to the selectedText and selectedCount bits.
                updateRegistration(4, viewModelPollState);
                if ((dirtyFlags & 0xb4L) != 0) {

                        if (viewModelPollState != null) {
                            // read viewModel.pollState.selectedText
                            viewModelSelectedText = viewModelPollState.selectedText;
                        }
                    // Registered before the null check, so a missing state or field drops the
                    // previous slot 2 listener, and the text then stays null.
                    updateRegistration(2, viewModelSelectedText);


                        if (viewModelSelectedText != null) {
                            // read viewModel.pollState.selectedText.get()
                            viewModelSelectedTextGet = viewModelSelectedText.get();
                        }
                }
                // Mask 0xba means selectedCount, loading, pollState, card or full pass. A null
                // selectedCount counts as 0, which means nothing is selected.
                if ((dirtyFlags & 0xbaL) != 0) {

                        if (viewModelPollState != null) {
                            // read viewModel.pollState.selectedCount
                            selectedCount = viewModelPollState.selectedCount;
                        }
                    updateRegistration(3, selectedCount);


                        if (selectedCount != null) {
                            // read viewModel.pollState.selectedCount.get()
                            selectedCountSize = selectedCount.get();
                        }


                        // read viewModel.pollState.selectedCount.get() > 0
                        selectedCountSizeGreaterThan0 = (selectedCountSize) > (0);
                    // Bit 0x2000 (count above zero) is set only in this local copy, where it gates
                    // the loading read below.
                    if((dirtyFlags & 0xbaL) != 0) {
                        if(selectedCountSizeGreaterThan0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            }
        }
        // loading is read and registered only when something is selected, because with nothing
        // selected the button is disabled anyway. A null loading reads as false, so after negation
        // the button is enabled.
        if ((dirtyFlags & 0x2000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
            updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = viewModelLoading.get();
                }


                // read !viewModel.loading.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoading;
        }
        // Worked cases: count 2 with loading false gives enabled true and assistant_blue_color;
        // count 2 with loading true, or count 0, gives false and black_30_fade.
        if ((dirtyFlags & 0xbaL) != 0) {

                // read selectedCount > 0 ? !viewModel.loading.get() : false
                actionButtonEnabled = ((selectedCountSizeGreaterThan0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) : (false));
            if((dirtyFlags & 0xbaL) != 0) {
                if(actionButtonEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                actionButtonTextColor = getColorFromResource(this.actionButton, ((actionButtonEnabled) ? (R.color.assistant_blue_color) : (R.color.black_30_fade)));
        }
        // The question goes to headerText, the title to summaryText and the subtitle to
        // captionText; iconImage is hidden when the subtitle is empty, and the button is hidden
        // once the card is answered.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdapters.setText(this.headerText, viewModelQuestion);

            BindingAdapters.setText(this.captionText, viewModelPollSubtitle);

            ViewBindingAdapter.setGone(this.iconImage, viewModelPollSubtitleIsEmpty);

            // The poll id becomes the thumbnail's content description, and the rating bar receives
            // the whole card.
            ViewBindingAdapter.setContentDescription(this.thumbImage, viewModelPollId);
            AssistantBindings.bindRatingBar(this.ratingBar, viewModel);
            ViewBindingAdapter.setVisibility(this.actionButton, actionButtonVisibility);
            BindingAdapters.setText(this.summaryText, viewModelPollTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // dateText shows the card's observable headerText and is refreshed on its own bit 0x1.
            BindingAdapters.setText(this.dateText, dateTextString);
        }
        // Bit 0x4 comes either from the selectedText observable or from the state's property id
        // 45.
        if ((dirtyFlags & 0xb4L) != 0) {

            BindingAdapters.setText(this.statusText, viewModelSelectedTextGet);
        }
        if ((dirtyFlags & 0xbaL) != 0) {

            this.actionButton.setTextColor(actionButtonTextColor);
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        // The listener is attached only on a full pass, since it does not change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void onItemClicked(int virtId, View view) {
        // Handler and card are read at click time, so the latest setViewModel and setItem values
        // are used; virtId is not consulted, as this binding creates one listener.
        final AssistantUserActionsHandler handler = this.mPresenter;
        final PollCard handlerViewModel = this.mViewModel;
        // callback: presenter.onItemClick(view, viewModel)
        final boolean handlerNotNull = handler != null;
        // With no handler the click does nothing, and a null card is still passed through.
        if (handlerNotNull) {
            handler.onPollSubmit(view, handlerViewModel);
        }
    }
    // Listeners to variable invalidations
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPollStateSelectedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPollStateSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPollState((PollState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        // Field id 0 means the observable's value changed, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPollState(PollState viewModelPollState, int fieldId) {
        // Id 0 means the whole state object changed and re-reads everything under bit 0x10; ids 45
        // and 47 mark only the selectedText bit or the selectedCount bit, so only that branch
        // reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPollStateSelectedText(androidx.databinding.ObservableField<java.lang.String> viewModelSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPollStateSelectedCount(androidx.databinding.ObservableInt selectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns the count branch and, through mask 0xba, the button's colour
                    // and enabled state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerText
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.pollState.selectedText
        flag 3 (0x8L): viewModel.pollState.selectedCount
        flag 4 (0x10L): viewModel.pollState
        flag 5 (0x20L): item
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.answered ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.answered ? View.GONE : View.VISIBLE
        flag 10 (0x400L): selectedCount > 0 ? !viewModel.loading : false
        flag 11 (0x800L): selectedCount > 0 ? !viewModel.loading : false
        flag 12 (0x1000L): selectedCount > 0
        flag 13 (0x2000L): selectedCount > 0
    flag mapping end*/

}
