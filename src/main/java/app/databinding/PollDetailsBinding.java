/*
 * Binds a poll card screen. A PollCard supplies the title, subtitle, question, icon id and header
 * text, and its PollState supplies the selected-option text and count; a submit button's enabled
 * state and color follow the selection and a loading flag. Six nested observables are registered
 * inside executeBindings, so their changes reach onFieldChange by field id and set dirty bits,
 * while the card and listener setters set their own bits. executeBindings snapshots the bits and
 * reads only what the dirty masks need. It ORs in extra bits derived from answered, selection and
 * enablement, then writes each view group whose mask matches. Button clicks go to the listener's
 * onPollSubmit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollCard;
import app.assistant.model.PollState;
import adapters.BindingAdapters;
import views.ViewAdapters;
import app.ui.callbacks.ClickListener;
import text.TextChecks;

import com.weldatra.cgdb.android.googleplay.R;

public class PollDetailsBinding extends DetailScreenBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.poll_left_lt, 11);
    }

    /**
     * Input bits: 0x1 loading, 0x2 selected text or PollState index 45, 0x4 maxItems, 0x8 header
     * text, 0x10 selected count or PollState index 47, 0x20 PollState, 0x40 card set, 0x80
     * listener set, 0x100 full rebind. Bits from 0x200 up are added only inside executeBindings.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener clickCallback;
    @NonNull
    public final LinearLayout contentLayout;

    public PollDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PollDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 is the number of observed fields, one per case in onFieldChange; slot 8 goes both
        // to the superclass and to contentLayout.
        super(bindingComponent, root, 6, (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[8], (ConstraintLayout) bindings[10], (TextView) bindings[2], (LinearLayout) bindings[11], (TextView) bindings[7], (Button) bindings[9], (TextView) bindings[3]);
        this.headerText.setTag(null);
        this.captionText.setTag(null);
        this.thumbImage.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
        this.actionButton.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // One ClickListener with id 1 routes button clicks to onItemClicked; it is attached only
        // on a full rebind.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int fieldId, final Object value, final int index) {
        // Field ids match the updateRegistration calls in executeBindings: 0 loading, 1 selected
        // text, 2 maxItems, 3 header text, 4 selected count, 5 PollState.
        switch (fieldId) {
            case 0:
                return this.onChangeEnabled((ObservableBoolean) value, index);
            case 1:
                return this.onChangeTitle((ObservableField) value, index);
            case 2:
                return this.onChangeCount((ObservableInt) value, index);
            case 3:
                return this.onChangeLabel((ObservableField) value, index);
            case 4:
                return this.onChangeSelection((ObservableInt) value, index);
            case 5:
                return this.onChangeOptionState((PollState) value, index);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PollCard viewModel = this.mViewModel;
        final AssistantUserActionsHandler listener = this.mPresenter;
        boolean isEmpty = false;
        String pollId = null;
        String pollQuestion = null;
        String pollSubtitle = null;
        String pollTitle = null;
        int choiceCount = 0;
        boolean multiSelect = false;
        boolean notAnswered = false;
        String headerTxt = null;
        String selection = null;
        int itemStateType = 0;
        boolean hasSelection = false;
        // When no input bit is set, nothing below matches, because the higher bits are only added
        // inside this block.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // Card text is re-read only when the card was set (0x40) or on a full rebind (0x100);
            // a null card leaves every string null and answered false.
            if ((0x140L & dirtyFlags) != 0x0L) {
                boolean answered = false;
                if (viewModel != null) {
                    pollId = viewModel.pollId;
                    pollQuestion = viewModel.question;
                    pollSubtitle = viewModel.pollSubtitle;
                    pollTitle = viewModel.pollTitle;
                    answered = viewModel.answered;
                }
                if ((0x140L & dirtyFlags) != 0x0L) {
                    // These derived bits record the branch taken: 0x1000 for answered, 0x800 for
                    // unanswered.
                    dirtyFlags = (dirtyFlags | (answered ? 4096L : 2048L));
                }
                isEmpty = TextChecks.isEmpty(pollSubtitle);
                // An answered poll passes 8 to the button's visibility adapter, and an unanswered
                // one passes 0.
                itemStateType = (answered ? 8 : 0);
                notAnswered = !answered;
                if ((0x140L & dirtyFlags) != 0x0L) {
                    if (notAnswered) {
                        dirtyFlags = (dirtyFlags | 0x400L);
                    }
                    else {
                        dirtyFlags = (dirtyFlags | 0x200L);
                    }
                }
            }
            // maxItems is registered again on each pass that reaches it, so a new card moves
            // observation to its ObservableInt; a null card unregisters field 2 and yields a count
            // of 0.
            if ((0x1C4L & dirtyFlags) != 0x0L) {
                ObservableInt count = null;
                if (viewModel != null) {
                    count = viewModel.maxItems;
                    multiSelect = viewModel.singleSelection;
                }
                this.updateRegistration(2, count);
                choiceCount = (count != null ? count.get() : 0);
            }
            if ((0x148L & dirtyFlags) != 0x0L) {
                ObservableField<String> headerText = null;
                if (viewModel != null) {
                    headerText = viewModel.headerText;
                }
                this.updateRegistration(3, headerText);
                if (headerText != null) {
                    headerTxt = headerText.get();
                }
            }
            // 0x173 adds the PollState-related bits 0x1, 0x2, 0x10 and 0x20 to the card and
            // full-rebind bits; registering the state object lets its index 45 and 47 changes be
            // heard.
            if ((0x173L & dirtyFlags) != 0x0L) {
                PollState pollState = null;
                if (viewModel != null) {
                    pollState = viewModel.pollState;
                }
                this.updateRegistration(5, pollState);
                if ((0x162L & dirtyFlags) != 0x0L) {
                    ObservableField<String> optionSelection = null;
                    if (pollState != null) {
                        optionSelection = pollState.selectedText;
                    }
                    this.updateRegistration(1, optionSelection);
                    if (optionSelection != null) {
                        selection = optionSelection.get();
                    }
                }
                if ((0x171L & dirtyFlags) != 0x0L) {
                    ObservableInt selectedCount = null;
                    if (pollState != null) {
                        selectedCount = pollState.selectedCount;
                    }
                    this.updateRegistration(4, selectedCount);
                    // A count above zero sets hasSelection: for example, 2 gives true and marks
                    // 0x10000, while 0 or a missing count gives false and marks 0x8000.
                    hasSelection = (selectedCount != null ? selectedCount.get() : 0) > 0;
                    if ((0x171L & dirtyFlags) != 0x0L) {
                        if (hasSelection) {
                            dirtyFlags = (dirtyFlags | 0x10000L);
                        }
                        else {
                            dirtyFlags = (dirtyFlags | 0x8000L);
                        }
                    }
                }
            }
        }
        boolean isNotTextType;
        // The summary type is read only when the poll is unanswered on this pass; for answered
        // polls isNotTextType stays false.
        if ((0x400L & dirtyFlags) != 0x0L) {
            String pollSummary = null;
            if (viewModel != null) {
                pollSummary = viewModel.pollSummary;
            }
            isNotTextType = !TextChecks.equals(pollSummary, "text");
        }
        else {
            isNotTextType = false;
        }
        boolean notLoading;
        // Loading is observed only while a selection exists, because 0x10000 is set only when
        // hasSelection is true; without a selection notLoading stays false.
        if ((0x10000L & dirtyFlags) != 0x0L) {
            ObservableBoolean loading = null;
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            this.updateRegistration(0, loading);
            notLoading = !(loading != null ? loading.get() : false);
        }
        else {
            notLoading = false;
        }
        // Example: an unanswered poll whose pollSummary is not "text" gives true; an answered
        // poll, or a summary equal to "text", gives false.
        final boolean showSubtitle = (0x140L & dirtyFlags) != 0x0L && notAnswered && isNotTextType;
        boolean buttonEnabled = false;
        int var_20_textColor;
        if ((0x171L & dirtyFlags) != 0x0L) {
            // The button is enabled only with at least one selection and no load running. A count
            // of 2 with loading false gives an enabled button with assistant_blue_color text,
            // while a count of 0 gives a disabled button with black_30_fade.
            if (hasSelection) {
                buttonEnabled = notLoading;
            }
            if ((0x171L & dirtyFlags) != 0x0L) {
                dirtyFlags = (dirtyFlags | (buttonEnabled ? 16384L : 8192L));
            }
            var_20_textColor = ViewDataBinding.getColorFromResource(this.actionButton, buttonEnabled ? R.color.assistant_blue_color : R.color.black_30_fade);
        }
        else {
            var_20_textColor = 0;
        }
        if ((0x140L & dirtyFlags) != 0x0L) {
            BindingAdapters.setText(this.headerText, pollTitle);
            BindingAdapters.setText(this.captionText, pollSubtitle);
            ViewAdapters.setEnabled(this.thumbImage, isEmpty);
            ViewAdapters.setImageUrl(this.iconImage, pollId);
            ViewAdapters.setEnabled(this.summaryText, showSubtitle);
            ViewAdapters.setVisibility(this.actionButton, itemStateType);
            BindingAdapters.setText(this.statusText, pollQuestion);
        }
        if ((0x1C4L & dirtyFlags) != 0x0L) {
            // The choice list is rebuilt when the card, maxItems, listener or full-rebind bit is
            // set; the card's singleSelection value goes in as the last argument.
            AssistantBindings.bindLayoutItems(this.contentLayout, viewModel, choiceCount, listener, multiSelect);
        }
        if ((0x148L & dirtyFlags) != 0x0L) {
            BindingAdapters.setText(this.dateText, headerTxt);
        }
        // The selected-option text is written into summaryText, the same view that the earlier
        // adapter call received showSubtitle for.
        if ((0x162L & dirtyFlags) != 0x0L) {
            BindingAdapters.setText(this.summaryText, selection);
        }
        if ((0x171L & dirtyFlags) != 0x0L) {
            this.actionButton.setTextColor(var_20_textColor);
            this.actionButton.setEnabled(buttonEnabled);
        }
        // onItemClicked reads the listener and card when the click happens, so later setter calls
        // need no reattachment.
        if ((0x100L & dirtyFlags) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 48 sets the card and id 1 the listener; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (48 == variableId) {
            this.setViewModel((PollCard) variable);
        }
        else if (1 == variableId) {
            this.setListener((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(final int index, final View view) {
        // The clicked view and the current card, which may be null, go to onPollSubmit; with no
        // listener the click is dropped.
        final AssistantUserActionsHandler listener = this.mPresenter;
        final PollCard viewModel = this.mViewModel;
        final boolean hasListener = listener != null;
        if (hasListener) {
            listener.onPollSubmit(view, viewModel);
        }
    }

    public final boolean onChangeEnabled(final ObservableBoolean observableBoolean, final int index) {
        // Field 0 is registered with the card's loading flag, so index 0 here marks 0x1, which
        // recomputes the selection and button state.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 holds the card's maxItems; a change marks 0x4, which rebuilds the choice list.
     */
    public final boolean onChangeCount(final ObservableInt observableInt, final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * For PollState, index 0 marks 0x20, index 45 marks 0x2 like a selected-text change, and index
     * 47 marks 0x10 like a count change; other indices are ignored.
     */
    public final boolean onChangeOptionState(final PollState pollState, final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (index == 45) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (index == 47) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is registered with PollState.selectedText, so this refreshes summaryText through bit
     * 0x2.
     */
    public final boolean onChangeTitle(final ObservableField<String> observableField, final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is PollState.selectedCount; bit 0x10 recomputes hasSelection and the button state.
     */
    public final boolean onChangeSelection(final ObservableInt observableInt, final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is the card's headerText, which is bound to dateText through bit 0x8.
     */
    public final boolean onChangeLabel(final ObservableField<String> observableField, final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setListener(@Nullable final AssistantUserActionsHandler al) {
        // Bit 0x80 re-runs only the choice-list binding, the one place the listener is passed in;
        // button clicks read the field directly.
        this.mPresenter = al;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final PollCard viewModel) {
        // The card itself is not observed; bit 0x40 makes executeBindings re-read its plain fields
        // and register again the nested observables it reaches.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
}
