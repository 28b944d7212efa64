/*
 * Binds one poll option row, switching between an answer layout and a result layout according to
 * the view type of a PollOption model. setViewModel registers the model as local field 2; each
 * executeBindings pass then registers the model's selected flag, result and pollState as local
 * fields 0, 1 and 3. Every observed change sets its own dirty bit, and executeBindings recomputes
 * and applies only the expressions whose mask includes a set bit. Clicks on the container and the
 * radio button route through onItemClicked to the action handler, together with the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.cgdb.android.googleplay.R;
import adapters.BindingAdapters;
import adapters.CheckedBindingAdapter;
import binding.CommonBindingAdapters;
import app.ui.callbacks.ClickListener;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;
import app.assistant.model.PollState;
import app.assistant.binding.AssistantBindings;

public class PollResultItemBinding extends RadioLayoutBindingBase
        implements ClickListener.ClickHandler {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the guideline is listed by id; slots 0 to 8 are located by mapBindings without an
        // id entry, giving ten slots in all.
        sViewsWithIds.put(R.id.result_guideline, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatCheckedTextView optionCheck;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView percentText;
    // listeners
    public final View.OnClickListener resultClick;
    public final View.OnClickListener answerClick;
    // state
    public long mDirtyFlags = -1L;

    public PollResultItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds));
    }

    public PollResultItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 reserves local field ids 0 to 3 for the selected flag, the poll result, the model and
        // the poll state.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[6]
                , (AppCompatRadioButton) bindings[2]
                , (Guideline) bindings[9]
                );
        // Each bound view's lookup tag is cleared once the view is held in a field.
        this.pollLayoutId.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.optionCheck = (AppCompatCheckedTextView) bindings[3];
        this.optionCheck.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.percentText = (TextView) bindings[8];
        this.percentText.setTag(null);
        this.option.setTag(null);
        this.optionName.setTag(null);
        this.radiobutton.setTag(null);
        setRootTag(root);
        // listeners
        this.resultClick = new ClickListener(this, 2);
        // answerClick (source 1) and resultClick (source 2) both call onItemClicked, which tells
        // them apart by that number.
        this.answerClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit; every mask in executeBindings includes it, so a
                // full pass recomputes and applies everything, including the click listeners.
                mDirtyFlags = 0x100L;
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
        // 48 sets the view model and 1 the click handler; any other id returns false.
        if (48 == variableId) {
            setViewModel((PollOption) variable);
        }
        else if (1 == variableId) {
            setClickHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable AssistantUserActionsHandler ClickHandler) {
        // The handler is not observed. It only sets bit 0x10, which no mask in executeBindings
        // includes, and onItemClicked reads the field at click time.
        this.mActionHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PollOption ViewModel) {
        // The model object itself is watched as local field 2; its change sets 0x4, which every
        // expression mask below includes, so replacing the model redoes all view bindings.
        updateRegistration(2, ViewModel);
        this.mStatus = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration: 0 the selected flag, 1 the poll result, 2 the model
        // and 3 the poll state.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePollResult((AssistantPollResult) object, fieldId);
            case 2 :
                return onChangeViewModel((PollOption) object, fieldId);
            case 3 :
                return onChangeResult((PollState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PollOption ViewModel, int fieldId) {
        // Only the whole-object change, field id 0, marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResult(PollState Result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePollResult(AssistantPollResult pollResult, int fieldId) {
        // Field id 0 sets 0x2, which refreshes all three result values. Ids 129, 147 and 159 set
        // 0x20, 0x40 and 0x80, which refresh only the percent, the question text or the selection
        // respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving mid-pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PollOption viewModel = mStatus;
        boolean isLoading;
        int optionCheckTextColor;
        String status_displayText;
        int containerVisibility;
        int radioButtonVisibility;
        String pollResult_getPercentResult;
        boolean pollResult_getSelected;
        boolean animateResult;
        boolean radioButtonChecked;
        int resultVisibility;
        String pollResult_getQuestionText;
        boolean status_isMultiMode;
        // Bit legend: 0x1 selected flag, 0x2 poll result, 0x4 model, 0x8 poll state, 0x20, 0x40
        // and 0x80 single result properties, 0x100 full pass. 0x1ef is every bit except the
        // handler's 0x10, so a handler-only change skips this whole block.
        if ((dirtyFlags & 0x1efL) != 0) {
            // 0x105 matches when the selected flag changed, the model changed, or a full pass is
            // running.
            long loadingFlags = dirtyFlags & 0x105L;
            if (loadingFlags != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.selected;
                } else {
                    loading = null;
                }
                // Each pass re-points local field 0 at the current model's selected flag; with no
                // model it is registered as null.
                updateRegistration(0, loading);
                if (loading != null) {
                    isLoading = loading.get();
                } else {
                    isLoading = false;
                }
                // record which branch each conditional expression took
                if (loadingFlags != 0) {
                    // Branch bits above 0x100 exist only in the local copy and are discarded when
                    // the method returns.
                    if (isLoading) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: a selected option gets white text and a checked radio button, and an
                // unselected one gets black text and an unchecked button.
                optionCheckTextColor = ViewDataBinding.getColorFromResource(this.optionCheck,
                        isLoading ? R.color.white : R.color.black);
                radioButtonChecked = isLoading;
            } else {
                optionCheckTextColor = 0;
                radioButtonChecked = false;
                isLoading = false;
            }
            // 0x104 matches only when the model was replaced or on a full pass, since view type
            // and title are plain fields of the model.
            long viewModelFlags = dirtyFlags & 0x104L;
            if (viewModelFlags != 0) {
                AssistantViewType viewType;
                if (viewModel != null) {
                    status_displayText = viewModel.title;
                    viewType = viewModel.option;
                } else {
                    viewType = null;
                    status_displayText = null;
                }
                // At most one of radio and result can hold. The container shows whenever the type
                // is not RESULT. Example: RADIO shows the radio button and container and hides the
                // result layout; a null type shows only the container.
                boolean isRadio = viewType == AssistantViewType.RADIO;
                boolean isResult = viewType == AssistantViewType.RESULT;
                boolean isNotResult = viewType != AssistantViewType.RESULT;
                if (viewModelFlags != 0) {
                    dirtyFlags |= isRadio ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    dirtyFlags |= isResult ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    dirtyFlags |= isNotResult ? 0x4000L : 0x2000L;
                }
                radioButtonVisibility = isRadio ? View.VISIBLE : View.GONE;
                resultVisibility = isResult ? View.VISIBLE : View.GONE;
                containerVisibility = isNotResult ? View.VISIBLE : View.GONE;
            } else {
                status_displayText = null;
                radioButtonVisibility = 0;
                containerVisibility = 0;
                resultVisibility = 0;
            }
            // 0x1e6 matches any result-related bit. Each getter below runs only when its own
            // narrower mask matches, so a change to one property calls just one getter.
            if ((dirtyFlags & 0x1e6L) != 0) {
                AssistantPollResult pollResult;
                if (viewModel != null) {
                    pollResult = viewModel.result;
                } else {
                    pollResult = null;
                }
                // Local field 1 follows the current model's result, which is how ids 129, 147 and
                // 159 reach onChangePollResult.
                updateRegistration(1, pollResult);
                if ((dirtyFlags & 0x126L) != 0 && pollResult != null) {
                    pollResult_getPercentResult = pollResult.getPercentResult();
                } else {
                    pollResult_getPercentResult = null;
                }
                if ((dirtyFlags & 0x186L) != 0 && pollResult != null) {
                    pollResult_getSelected = pollResult.getSelected();
                } else {
                    pollResult_getSelected = false;
                }
                if ((dirtyFlags & 0x146L) != 0 && pollResult != null) {
                    pollResult_getQuestionText = pollResult.getQuestionText();
                } else {
                    pollResult_getQuestionText = null;
                }
            } else {
                pollResult_getQuestionText = null;
                pollResult_getPercentResult = null;
                pollResult_getSelected = false;
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                PollState result;
                if (viewModel != null) {
                    result = viewModel.pollState;
                } else {
                    result = null;
                }
                // Local field 3 follows the poll state; its bit 0x8 feeds only the radio button
                // background.
                updateRegistration(3, result);
                if (result != null) {
                    status_isMultiMode = result.isMultiSelection();
                } else {
                    status_isMultiMode = false;
                }
            } else {
                status_isMultiMode = false;
            }
            // animateResult uses the percent mask 0x126, so it is read whenever the percent is.
            // Example: id 129 fires, 0x20 is set, this reads resultSelected and setProgress below
            // gets both values.
            if ((dirtyFlags & 0x126L) != 0 && viewModel != null) {
                animateResult = viewModel.resultSelected;
            } else {
                animateResult = false;
            }
        } else {
            // Only the handler changed, or nothing did, so every value keeps its default and no
            // mask below matches.
            pollResult_getQuestionText = null;
            pollResult_getPercentResult = null;
            status_displayText = null;
            radioButtonChecked = false;
            animateResult = false;
            pollResult_getSelected = false;
            optionCheckTextColor = 0;
            status_isMultiMode = false;
            radioButtonVisibility = 0;
            containerVisibility = 0;
            resultVisibility = 0;
            isLoading = false;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            CommonBindingAdapters.setVisibility(this.pollLayoutId, resultVisibility);
            CommonBindingAdapters.setVisibility(this.container, containerVisibility);
            BindingAdapters.setText(this.optionCheck, status_displayText);
            CommonBindingAdapters.setVisibility(this.radiobutton, radioButtonVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full pass; they read the handler and model at click
            // time, so they never need re-attaching.
            this.container.setOnClickListener(this.answerClick);
            this.radiobutton.setOnClickListener(this.resultClick);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.optionCheck.setTextColor(optionCheckTextColor);
            // The checked text view and the radio button both mirror the selected flag.
            this.optionCheck.setChecked(isLoading);
            CheckedBindingAdapter.setChecked(this.radiobutton, radioButtonChecked);
        }
        if ((dirtyFlags & 0x126L) != 0) {
            // The same percent string drives both the progress bar and the label.
            CommonBindingAdapters.setProgress(this.progressBar, pollResult_getPercentResult, animateResult);
            BindingAdapters.setText(this.percentText, pollResult_getPercentResult);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            CommonBindingAdapters.setVisible(this.option, pollResult_getSelected);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            BindingAdapters.setText(this.optionName, pollResult_getQuestionText);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // The background depends on whether the poll allows multiple selection; a null poll
            // state counts as single selection.
            AssistantBindings.setPollButtonBackground(this.radiobutton, status_isMultiMode);
        }
    }
    // callback impls
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        // Source 1 is the container and source 2 the radio button. Both report the clicked view
        // and the current model, and a click with no handler set does nothing.
        if ((callbackArg_0) == (1)) {
                AssistantUserActionsHandler clickHandler = this.mActionHandler;
                PollOption viewModel = mStatus;
                boolean clickHandlerJavaLangObjectNull2 = (clickHandler) != (null);

            if (clickHandlerJavaLangObjectNull2) {
                        clickHandler.onPollOptionSelected(callbackArg_1, viewModel);
            }
        }
        else if ((callbackArg_0) == (2)) {
                AssistantUserActionsHandler clickHandler3 = this.mActionHandler;
                PollOption viewModel2 = mStatus;
                boolean clickHandlerJavaLangObjectNull4 = (clickHandler3) != (null);

            if (clickHandlerJavaLangObjectNull4) {
                        clickHandler3.onPollOptionSelected(callbackArg_1, viewModel2);
            }
        }
    }
}
