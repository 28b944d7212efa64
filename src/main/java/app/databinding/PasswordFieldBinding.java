/*
 * Binds a password form to two variables: formState, a PasswordViewModel whose field changes are
 * observed, and validator, a PasswordLoginIdentityFragment that handles the input's editor action
 * and the submit click. Setters and onChangeViewModel OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits, reads from formState
 * only the values whose masks match, and writes each to its view. Edits in emailInput return
 * through mPasswordAttrChanged to setPassword, and a submit click calls validator.login with
 * formState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import mirifen.DeviceMiriFenModel;
import viewmodel.PasswordViewModel;
import app.ui.callbacks.ClickListener;
import login.fragment.PasswordLoginIdentityFragment;
import app.auth.ui.LoginFormModel;
import text.StringUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.cgdb.android.googleplay.R;

public class PasswordFieldBinding extends LoginFormBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id fill slots 5 to 8 of the nine-slot array; the constructor casts
        // slots 0 to 4 to the views it binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.passwordblur, 6);
        sViewsWithIds.put(R.id.passwordbackground, 7);
        sViewsWithIds.put(R.id.passwordlayout, 8);
    }
    /**
     * The only click callback, id 1, installed on submitButton.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    public PasswordFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public PasswordFieldBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0], (Button) bindings[2], (AppCompatTextView) bindings[3]
                , (Guideline) bindings[5]
                , (AppCompatTextView) bindings[1], (EditText) bindings[4], (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6], (TextInputLayout) bindings[8]);
        this.root.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.forgotText.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Starts with only 0x40, which every mask in executeBindings includes, so the first pass
        // runs every branch, the one-time listener setup too.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change made while views are being
        // written sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valuesTitleVisibilityLabelViewModelTitleVisibilityControllerStoreTitleNotEmpty = false;
        PresenterEditorActionListener valuesEditorActionListener = null;
        String viewModelForgotLabel = null;
        String viewModelEmailHint = null;
        String viewModelTitle = null;
        int viewModelVisibleViewGONE = 0;
        int viewModelIsVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsVisible = false;

        PasswordLoginIdentityFragment values = validator;
        PasswordViewModel viewModel = formState;
        // On a validator change (0x2) or full refresh with no validator, the local stays null and
        // the input's editor listener is removed below.
        if ((dirtyFlags & 0x42L) != 0 && values != null) {
            // reuse one cached editor action listener
            if (mValuesEditorActionListener == null) {
                mValuesEditorActionListener = new PresenterEditorActionListener();
            }
            valuesEditorActionListener = mValuesEditorActionListener.setPresenter(values);
        }

        // Mask 0x49 is full refresh, a new formState (0x1) or keyboard field 53 (0x8). Example:
        // field 53 alone sets 0x8, so only this read and the submitButton visibility write run;
        // title, error text and password are skipped.
        if ((dirtyFlags & 0x49L) != 0) {

                // read viewModel.isKeyboardVisible()
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isKeyboardVisible();
                }

                    dirtyFlags |= viewModelIsVisible ? 0x100L : 0x80L;

            // With no formState the keyboard counts as hidden and the button is INVISIBLE, still
            // taking its space.
            viewModelIsVisibleViewVISIBLEViewINVISIBLE = viewModelIsVisible ? View.VISIBLE : View.INVISIBLE;

        }

        // The error text (field 86, bit 0x4) goes to forgotText, and the password below (field
        // 128, bit 0x20) goes into emailInput.
        if ((dirtyFlags & 0x45L) != 0) {
            // read viewModel.getErrorText()
            if (viewModel != null) {
                viewModelForgotLabel = viewModel.getErrorText();
            }
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.getPassword()
            if (viewModel != null) {
                viewModelEmailHint = viewModel.getPassword();
            }
        }


        // Title bit 0x10 comes from field 69; the title view is VISIBLE when StringUtils.hasText
        // accepts the title and GONE otherwise.
        if ((dirtyFlags & 0x51L) != 0) {
            // read viewModel.getTitle()
            if (viewModel != null) {
                 viewModelTitle = viewModel.getTitle();
            }
                valuesTitleVisibilityLabelViewModelTitleVisibilityControllerStoreTitleNotEmpty = StringUtils.hasText(viewModelTitle);

                    dirtyFlags |= (valuesTitleVisibilityLabelViewModelTitleVisibilityControllerStoreTitleNotEmpty) ? 0x400L : 0x200L;

            viewModelVisibleViewGONE =  (valuesTitleVisibilityLabelViewModelTitleVisibilityControllerStoreTitleNotEmpty)? View.VISIBLE : View.GONE;

        }

        if ((dirtyFlags & 0x49L) != 0) {
            this.submitButton.setVisibility(viewModelIsVisibleViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // The whole model goes to bindFormModel, so it reruns on a new formState or full
            // refresh but not on single-field changes.
            PasswordViewModel.bindFormModel(submitButton, viewModel );
        }

        // Runs on the first pass and after each invalidateAll: installs the click callback, the
        // fixed styling and the inverse listener that copies edits back.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            LoginFormModel.applyTextColor(titleText, null);
            DeviceMiriFenModel.bindGuard(forgotText, null);
            LoginFormModel.applyPasswordStyle(emailInput, footerContainer, passwordLayout, formContainer);


            BindingAdapters.setTextAttrChanged(
                    emailInput,
                    null,
                    null,
                    null,
                    mPasswordAttrChanged);
        }

        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.setText(this.titleText, viewModelTitle);

            this.titleText.setVisibility(viewModelVisibleViewGONE);
        }

        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdapters.setText(this.forgotText, viewModelForgotLabel);

        }

        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setText(this.emailInput, viewModelEmailHint);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.emailInput.setOnEditorActionListener(valuesEditorActionListener);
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
            // Replaces rather than ORs the bits, since 0x40 alone already selects every branch.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        switch (localFieldId) {
            case LOCAL_VARIABLE_VIEW_MODEL: {
                return onChangeViewModel((PasswordViewModel) vm, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 114 and 48 select validator and formState; other ids return false.
        if (114 == variableId) {
            setValidator((PasswordLoginIdentityFragment) variable);
        } else if (48 == variableId) {
            setFormState((PasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Without a validator the click does nothing; with one, login receives formState even when it
     * is null.
     */
    @Override
    public final void onItemClicked(int intValue, @NonNull View view) {
        PasswordLoginIdentityFragment valuesValue = validator;
        PasswordViewModel viewModelValue = formState;
        boolean valuesValueUserJavaLangObjectNull;
        valuesValueUserJavaLangObjectNull = valuesValue != null;
        if(valuesValueUserJavaLangObjectNull) {
            valuesValue.login(viewModelValue);
        }
    }

    @Override
    public void setFormState(@Nullable PasswordViewModel viewModel) {
        // Registering local field 0 routes formState's change events to onChangeViewModel; null
        // drops the previous registration.
        updateRegistration(0, viewModel);
        this.formState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (48);
        super.requestRebind();
    }

    @Override
    public void setValidator(@Nullable PasswordLoginIdentityFragment validator) {
        // The validator is not observed, so only replacing it (0x2) rebinds the editor listener.
        this.validator = validator;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(PasswordViewModel viewModel, int fieldId) {
        // Field 0 means the whole model changed and marks 0x1, which every formState mask
        // includes; other known ids mark one bit each. Unknown ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public InverseBindingListener mPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.setEmail(String)
            String callbackArg = BindingAdapters.getText(emailInput);
            // localize variables for thread safety
            PasswordViewModel viewModel = formState;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Text typed while no formState is bound is not stored; otherwise it goes to
            // setPassword, the value executeBindings writes into emailInput.
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg);
            }
        }
    };

    /**
     * Bits: 0x1 formState, 0x2 validator, 0x4 to 0x20 single formState fields, 0x40 full refresh.
     */
    public long mDirtyFlags = -1L;
    // 0: viewModel
    static final int LOCAL_VARIABLE_VIEW_MODEL = 0;
    public PresenterEditorActionListener mValuesEditorActionListener;
    /**
     * Forwards editor actions to the validator it points at; one instance is cached per binding
     * and repointed on each validator change.
     */
    public static class PresenterEditorActionListener implements TextView.OnEditorActionListener {
        public PasswordLoginIdentityFragment mValue;
        public PresenterEditorActionListener setPresenter(PasswordLoginIdentityFragment value) {
            this.mValue = value;
            // A null presenter returns null, so the caller then installs no listener.
            return (value == null) ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            return this.mValue.onEditorAction(arg0,arg1,arg2);
        }
    }
}
