/*
 * Binds one poll option row, where a PollOption view model and a presenter click handler feed the
 * title text, a progress bar and three icons. Setters and field-change callbacks only OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears those
 * bits, reads the view model, and updates just the views whose bit groups are set. The view model
 * and its two observable children sit in local field slots 0 to 2, and taps on the icon reach the
 * presenter through onItemClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;
import adapters.BindingAdapters;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;

public class AssistantPollResultBinding2 extends ProgressCardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is the selected flag, 0x2 the result, 0x4 the view model, 0x8 the presenter, 0x10
     * the result's selected state, 0x20 the result's percent text, and 0x40 a full invalidate.
     * Higher bits are set only inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRootLayout;
    // listeners
    public final View.OnClickListener mCallback1;

    public AssistantPollResultBinding2(DataBindingComponent component, View rootView) {
        // Seven slots are used: the root in 0 and six views in 1 to 6. With no id map, mapBindings
        // finds them by their binding tags.
        this(component, rootView, mapBindings(component, rootView, 7, sIncludes, sViewsWithIds));
    }
    public AssistantPollResultBinding2(DataBindingComponent component, View rootView, Object[] bindingMap) {
        // The 3 tells the base class how many observables this binding can register, matching
        // local field ids 0 to 2 in onFieldChange.
        super(component, rootView, 3
            , (ConstraintLayout) bindingMap[2]
            , (TextView) bindingMap[4]
            , (AppCompatImageView) bindingMap[1]
            , (ProgressBar) bindingMap[6]
            , (AppCompatImageView) bindingMap[5]
            , (AppCompatImageView) bindingMap[3]
            );
        this.mRoot.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindingMap[0];
        this.mRootLayout.setTag(null);
        this.mTitle.setTag(null);
        this.mIcon.setTag(null);
        this.mProgress.setTag(null);
        this.mActionIcon.setTag(null);
        this.mSecondaryIcon.setTag(null);
        setRootTag(rootView);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets bit 0x40, which every group mask in executeBindings includes, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 48 or 1, so the caller can tell that the variable is
        // not one this layout uses.
        boolean variableSet = true;
        // 48: viewModel
        if (48 == variableId) {
            setViewModel((PollOption) variable);
        }
        // 1: presenter
        else if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler in mClickHandler, which onItemClicked reads at tap time. Bit 0x8 is in
     * none of the masks executeBindings tests, so this rebind changes no view.
     */
    public void setPresenter(AssistantUserActionsHandler Presenter) {
        this.mClickHandler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(PollOption ViewModel) {
        // Registers the new view model in slot 2 so its whole-object changes reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration: 0 is the selected flag, 1 the result
        // and 2 the view model. Unknown slots return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOption((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelResult((AssistantPollResult) object, fieldId);
            case 2 :
                return onChangeViewModel((PollOption) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelOption(ObservableBoolean ViewModelOption, int fieldId) {
        // Field id 0 stands for a change to the whole observable, which is how an
        // ObservableBoolean reports a new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelResult(AssistantPollResult ViewModelResult, int fieldId) {
        // A whole-object change marks 0x2, while the two named fields mark only their own bits.
        // That way a percent-only change skips re-reading the selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        // the selected state of the result
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        // the percent text of the result
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        // Any other field of the result is ignored.
        return false;
    }
    public final boolean onChangeViewModel(PollOption ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AssistantUserActionsHandler Presenter = mClickHandler;
        PollOption ViewModel = mState;
        // A tap with no presenter set is dropped; a null view model is still passed through to the
        // presenter.
        if (Presenter != null) {
            Presenter.onPollOptionSelected(callbackArg_0, ViewModel);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. Changes that arrive while views are being
        // written set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PollOption viewModel = mState;
        boolean viewModelOptionGet;
        int resultIconVisibility;
        int iconVisibility;
        int rootVisibility;
        boolean viewModelResultSelected;
        String viewModelResultPercentResult;

        // 0x77 is the union of the group masks below. When none of those bits is set, every
        // derived value falls back to its default.
        if ((dirtyFlags & 0x77L) != 0L) {
            // The selected flag is re-read when it, the view model or a full invalidate changed
            // (0x1, 0x4, 0x40).
            if ((dirtyFlags & 0x45L) != 0L) {
                ObservableBoolean viewModelOption;
                if (viewModel != null) {
                    viewModelOption = viewModel.selected;
                } else {
                    viewModelOption = null;
                }
                // Re-registers slot 0 on each such pass, so swapping the view model moves the
                // listener to the new flag, or drops it when the flag is null.
                updateRegistration(0, viewModelOption);
                if (viewModelOption != null) {
                    viewModelOptionGet = viewModelOption.get();
                } else {
                    viewModelOptionGet = false;
                }
            } else {
                viewModelOptionGet = false;
            }
            // 0x76 covers the result, its two named fields, the view model and invalidate. Within
            // it, the percent text uses 0x66 and the selection uses 0x56.
            if ((dirtyFlags & 0x76L) != 0L) {
                AssistantPollResult viewModelResult;
                if (viewModel != null) {
                    viewModelResult = viewModel.result;
                } else {
                    viewModelResult = null;
                }
                updateRegistration(1, viewModelResult);
                viewModelResultPercentResult = (dirtyFlags & 0x66L) != 0L && viewModelResult != null
                        ? viewModelResult.getPercentResult() : null;
                // Example: if only the percent text changed (0x20), 0x56 masks to 0 and the
                // secondary icon keeps its visibility, while 0x66 is non-zero and the text is
                // re-read.
                long selectedFlags = dirtyFlags & 0x56L;
                if (selectedFlags != 0L) {
                    boolean vMResultSelected;
                    if (viewModelResult != null) {
                        vMResultSelected = viewModelResult.getSelected();
                    } else {
                        vMResultSelected = false;
                    }
                    if (selectedFlags != 0L) {
                        dirtyFlags |= vMResultSelected ? 0x400L : 0x200L;
                    }
                    // A null result counts as not selected, which leaves the secondary icon
                    // INVISIBLE so it still takes up its space.
                    resultIconVisibility = vMResultSelected ? View.VISIBLE : View.INVISIBLE;
                } else {
                    resultIconVisibility = 0;
                }
            } else {
                resultIconVisibility = 0;
                viewModelResultPercentResult = null;
            }
            long viewTypeFlags = dirtyFlags & 0x44L;
            // The option type is re-read only on a view model change or a full invalidate (0x44).
            if (viewTypeFlags != 0L) {
                AssistantViewType vMOption;
                if (viewModel != null) {
                    vMOption = viewModel.option;
                } else {
                    vMOption = null;
                }
                AssistantViewType resultType = AssistantViewType.RESULT;
                boolean vMOptionResult = vMOption == resultType;
                boolean vMOptionResultView = vMOption != resultType;
                if (viewTypeFlags != 0L) {
                    dirtyFlags |= vMOptionResult ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= vMOptionResultView ? 0x100L : 0x80L;
                }
                iconVisibility = View.GONE;
                // A RESULT option shows the root and hides the icon; any other type, including a
                // null option, does the reverse.
                rootVisibility = vMOptionResult ? View.VISIBLE : View.GONE;
                if (vMOptionResultView) {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                iconVisibility = 0;
                rootVisibility = 0;
            }
            // resultSelected comes from the view model itself, not from the result object, but it
            // is gated by the same 0x66 mask as the percent text.
            viewModelResultSelected = (dirtyFlags & 0x66L) != 0L && viewModel != null ? viewModel.resultSelected : false;
        } else {
            viewModelOptionGet = false;
            iconVisibility = 0;
            rootVisibility = 0;
            viewModelResultSelected = false;
            resultIconVisibility = 0;
            viewModelResultPercentResult = null;
        }

        // Each block below writes its views only when its mask matched. A view model change (0x4)
        // runs every block except the click listener one.
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBindingAdapter.setVisibility(this.mRoot, rootVisibility);
            ViewBindingAdapter.setVisibility(this.mIcon, iconVisibility);
            // The action icon is always bound with false as its selected state, unlike mIcon
            // below.
            AssistantBindings.bindPollOptionIcon(this.mActionIcon, viewModel, false);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            BindingAdapters.setText(this.mTitle, viewModelResultPercentResult);
            // The progress bar gets the percent text plus the selected flag; a null result gives
            // null text.
            ViewBindingAdapter.setProgress(this.mProgress, viewModelResultPercentResult, viewModelResultSelected);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The listener object never changes, so it is attached only on a full invalidate.
            this.mIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            // A toggle of the selected ObservableBoolean (0x1) matches only this mask, so it
            // re-binds just mIcon.
            AssistantBindings.bindPollOptionIcon(this.mIcon, viewModel, viewModelOptionGet);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            this.mSecondaryIcon.setVisibility(resultIconVisibility);
        }
    }
}
