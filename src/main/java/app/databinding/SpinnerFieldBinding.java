/*
 * Binds a dropdown question model to a label, title, subtitle and spinner, in both directions.
 * Each observable property of the model maps to a dirty bit: 0x1 for the whole model, 0x2 title,
 * 0x4 region and 0x8 position, with 0x10 reserved for a full invalidation. setViewModel and
 * onChangeViewModel set these bits. executeBindings then calls only the getters whose bits are set
 * and updates the matching views. User selections flow back through mSpinnerSelectionListener into
 * setPosition, and focus changes on the label reach the model's focus listener through
 * onItemFocusChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import app.ui.callbacks.FocusChangeListener;
import questions.ui.DropdownQuestion;
import app.slider.FocusListener;
import text.StringUtils;

public class SpinnerFieldBinding extends AbstractSpinnerBinding implements FocusChangeListener.FocusHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * A FocusChangeListener with source id 1 that forwards focus events to onItemFocusChanged.
     */
    public final View.OnFocusChangeListener mFocusListener;
    // Writes the spinner's selected position back into the view model.
    public InverseBindingListener mSpinnerSelectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the spinner's current selection; when no view model is set, the selection is
            // simply dropped.
            int Callback1Invoked = spinner.getSelectedItemPosition();
            DropdownQuestion viewModel = SpinnerFieldBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                viewModel.setPosition(Callback1Invoked);
            }
        }
    };

    public SpinnerFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SpinnerFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked, matching updateRegistration(0, …). Slots are 0
        // container, 1 label, 2 subtitle, 3 titleText and 4 spinner.
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (AppCompatSpinner) bindings[4]);

        this.label.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitle.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);

        // Created after super returns, because it needs this as its handler.
        mFocusListener = new FocusChangeListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final DropdownQuestion viewModel = this.viewModel;
        int viewModelPosition = 0;
        String viewModelRegion = null;
        int regionVisibility = 0;
        String viewModelTitle = null;
        boolean viewModelRegionNotEmpty = false;

        // 0x1f is the union of every bit tested below; when none is pending, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Position is re-read on a new model, a position change or a full invalidation (0x19 =
            // 0x1 | 0x8 | 0x10).
            if (((dirtyFlags & 0x19L) != 0)) {
                if (viewModel != null) {

                    viewModelPosition = viewModel.getPosition();
                }
            }
            if (((dirtyFlags & 0x13L) != 0)) {
                if (viewModel != null) {

                    viewModelTitle = viewModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                if (viewModel != null) {

                    viewModelRegion = viewModel.getRegion();
                }

                // For example, region "EU" gives VISIBLE and that text, while an empty region
                // gives GONE for titleText.
                viewModelRegionNotEmpty = StringUtils.isNotEmpty(viewModelRegion);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelRegionNotEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                regionVisibility = viewModelRegionNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // 0x10 is set only by invalidateAll, so listeners are attached on a full invalidation and
        // not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.label.setOnFocusChangeListener(mFocusListener);
            // Only the inverse listener is passed; the selected and nothing-selected callbacks are
            // null, so selection changes only write back to the model.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, mSpinnerSelectionListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.titleText.setVisibility(regionVisibility);
            BindingAdapters.setText(this.titleText, viewModelRegion);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setText(this.subtitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, viewModelPosition);
        }
        // 0x11 means the spinner is rebuilt on a new model or a full invalidation, not on single
        // property changes.
        if ((dirtyFlags & 0x11L) != 0) {

            // The view model may be null here, and it is passed on as is.
            DropdownQuestion.bindSpinner(this.spinner, viewModel);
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
        // Local field 0 is the registered view model; no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DropdownQuestion) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(DropdownQuestion ViewModel, int fieldId) {
        // Field id 0 signals that all properties changed and shares bit 0x1 with a new model. Ids
        // 181, 70 and 131 set 0x2, 0x4 and 0x8, which the title, region and position sections
        // test. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 48 is the only one accepted; other ids return false.
        if (48 == variableId) {
            setViewModel((DropdownQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DropdownQuestion ViewModel) {
        // Registers the new model in slot 0, so its property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemFocusChanged(int sourceId, android.view.View callbackArg_0,
                                         boolean callbackArg_1) {
        // Forwards the event only when both the model and its focus listener exist; sourceId is
        // not checked because one listener uses this handler.
        final DropdownQuestion viewModel = this.viewModel;
        final boolean onFocusChangeListener = viewModel != null;
        final boolean onFocusChangeListenerNotNull = onFocusChangeListener;

        if (onFocusChangeListenerNotNull) {
            final FocusListener onFocusChangeListener1 = viewModel.getFocusListener();
            final boolean onFocusChangeListener1NotNull = onFocusChangeListener1 != null;
            final boolean onFocusChangeListener1NotNull1 = onFocusChangeListener1NotNull;

            if (onFocusChangeListener1NotNull1) {
                onFocusChangeListener1.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
}
