/*
 * Binds a login form to two variables. A LoginFormModel supplies texts, hints, input descriptors
 * and flags, and a LoginInputFragment receives button clicks, close clicks and keyboard editor
 * actions. Three watchers write the email text, the password text and the checkbox state back into
 * the model as errorMessage, helperMessage and valid. Forward bindings push those same properties
 * back into the same views. Each observed model field and the dialog state has its own dirty bit,
 * and 0x2000 marks a full invalidation. executeBindings takes the bits, reads only the getters
 * whose mask is set, then updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.cgdb.android.googleplay.R;

import app.auth.ui.LoginFormModel;
import adapters.BindingAdapters;
import adapters.CheckedBindingAdapter;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;
import app.ui.transition.LoginInputFragment;
import text.StringUtils;

public class LoginFormBinding3 extends SignUpFormBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for views without expressions, mapped to slots 13 to 18; the constructor passes
        // these slots to the superclass as the blur, background and layout containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordblur, 13);
        sViewsWithIds.put(R.id.passwordbackground, 14);
        sViewsWithIds.put(R.id.passwordlayout, 15);
        sViewsWithIds.put(R.id.emailblur, 16);
        sViewsWithIds.put(R.id.emailbackground, 17);
        sViewsWithIds.put(R.id.emaillayout, 18);
    }
    // variables
    @Nullable
    public EditorActionHandler mEditorActionHandler;
    // values
    @NonNull
    public InverseBindingListener mEmailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.errorMessage
            String errorMessage = BindingAdapters.getTextString(emailInput);
            LoginFormModel viewModel = LoginFormBinding3.this.mViewModel;

            // is viewModel null?
            if (viewModel != null) {
                // set viewModel.errorMessage
                viewModel.setErrorMessage(errorMessage);
            }
        }
    };
    @NonNull
    public InverseBindingListener mPasswordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.helperMessage
            String helperMessage = BindingAdapters.getTextString(passwordInput);
            LoginFormModel viewModel = LoginFormBinding3.this.mViewModel;

            // is viewModel null?
            if (viewModel != null) {
                // set viewModel.helperMessage
                viewModel.setHelperMessage(helperMessage);
            }
        }
    };
    @NonNull
    public InverseBindingListener mRememberCheckedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.valid
            boolean valid = rememberCheckbox.isChecked();
            LoginFormModel viewModel = LoginFormBinding3.this.mViewModel;
            // is viewModel null?
            if (viewModel != null) {
                // set viewModel.valid
                viewModel.setValid(valid);
            }
        }
    };
    /**
     * Bit layout: 0x1 is a model swap or whole-model change, 0x2 the dialog state, 0x4 to 0x1000
     * one per observed field id (see onViewModelChanged), and 0x2000 a full invalidation. Bits
     * from 0x4000 up only appear in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * The number given to each ClickListener is the id onItemClicked switches on: 1 primary
     * button, 2 close button, 3 secondary button, 4 tertiary button.
     */
    @NonNull
    public final View.OnClickListener mClickCallback3;
    @NonNull
    public final View.OnClickListener mClickCallback2;
    @NonNull
    public final View.OnClickListener mClickCallback4;
    @NonNull
    public final View.OnClickListener mClickCallback1;

    public LoginFormBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 to 12 are views with expressions, 13 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LoginFormBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Only the model is observed (count 1, local field 0). The dialog state is never
        // registered, so it changes only through setDialogState.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[4]
                , (TextInputEditText) bindings[3]
                , (Button) bindings[10]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (TextInputLayout) bindings[18]
                , (TextView) bindings[8]
                , (Button) bindings[1]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[11]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (TextInputLayout) bindings[15]
                , (AppCompatCheckBox) bindings[6]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[12]
        );
        this.closeButton.setTag(null);
        this.emailInput.setTag(null);
        this.primaryButton.setTag(null);
        this.headerText.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerContainer.setTag(null);
        this.tertiaryButton.setTag(null);
        this.passwordInput.setTag(null);
        this.helperText.setTag(null);
        this.rememberCheckbox.setTag(null);
        this.checkboxRow.setTag(null);
        this.footerText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        this.mClickCallback3 = new ClickListener(this, 3);
        this.mClickCallback2 = new ClickListener(this, 2);
        this.mClickCallback4 = new ClickListener(this, 4);
        this.mClickCallback1 = new ClickListener(this, 1);
        // The first pass runs with only 0x2000, which every view-update mask includes, so all
        // views, watchers and listeners are set up.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 114 selects the dialog state and 48 the model; any other id returns false.
        if (114 == variableId) {
            setDialogState((LoginInputFragment) variable);
        }
        else if (48 == variableId) {
            setViewModel((LoginFormModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginFormModel viewModel) {
        // Registers the model under local field 0, matching the single case in onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setDialogState(@Nullable LoginInputFragment dialogState) {
        // No registration here, unlike the model. Setting this marks bit 0x2, which rebuilds the
        // editor action handler and reassigns it to both inputs and to nothing else.
        this.mDialogState = dialogState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LoginFormModel) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(LoginFormModel viewModel, int fieldId) {
        // Each observed field id maps to its own bit, and an unlisted id returns false without a
        // rebind. Example: field 21 sets 0x800, which with 0x1 and 0x2000 forms mask 0x2801, the
        // mask that rebinds the primary button text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int id, @NonNull View clickView) {
        // HandlerMethod
        LoginInputFragment dialogState;
        LoginFormModel viewModel;
        switch (id) {
            case 1: {
                // dialogState.handleButtonClick(viewModel.getPrimaryButton());
                dialogState = this.mDialogState;
                viewModel = this.mViewModel;
                // Primary, secondary and tertiary clicks need both the dialog state and the model;
                // if either is null, the click is ignored.
                boolean javaLangObjectNull = (dialogState != null);
                if (javaLangObjectNull) {
                    boolean viewModelNull = (viewModel != null);
                    if (viewModelNull) {
                        dialogState.handleButtonClick(viewModel.getPrimaryButton());
                    }
                }
                break;
            }
            case 2: {
                // dialogState.showPolicy();
                dialogState = this.mDialogState;
                // The close button needs only the dialog state, and it asks that state to show the
                // policy.
                boolean javaLangObjectNull = (dialogState != null);
                if (javaLangObjectNull) {
                    dialogState.showPolicy();
                }
                break;
            }
            case 3: {
                // dialogState.handleButtonClick(viewModel.getSecondaryButton());
                dialogState = this.mDialogState;
                viewModel = this.mViewModel;
                boolean javaLangObjectNull = (dialogState != null);
                if (javaLangObjectNull) {
                    boolean viewModelNull = (viewModel != null);
                    if (viewModelNull) {
                        dialogState.handleButtonClick(viewModel.getSecondaryButton());
                    }
                }
                break;
            }
            case 4: {
                // dialogState.handleButtonClick(viewModel.getTertiaryButton());
                dialogState = this.mDialogState;
                viewModel = this.mViewModel;
                boolean javaLangObjectNull = (dialogState != null);
                if (javaLangObjectNull) {
                    boolean viewModelNull = (viewModel != null);
                    if (viewModelNull) {
                        dialogState.handleButtonClick(viewModel.getTertiaryButton());
                    }
                }
                break;
            }
        }
    }

    //
    // Bindings
    //
    @Override
    public void executeBindings() {
        long mDirtyFlags_;
        // Takes and clears the flags under the lock, so changes marked during this pass remain for
        // the next pass.
        synchronized(this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginInputFragment dialogState = this.mDialogState;
        LoginFormModel viewModel = this.mViewModel;

        // editor action handler, reused while a dialog state is set
        EditorActionHandler editorActionHandler;
        // 0x2002 is a dialog swap or a full invalidation. With no dialog state the result is null,
        // and the block at 0x2002 below then removes the editor listener from both inputs.
        if ((mDirtyFlags_ & 0x2002L) != 0L && dialogState != null) {
            EditorActionHandler handler = this.mEditorActionHandler;
            if (handler == null) {
                handler = new EditorActionHandler();
                this.mEditorActionHandler = handler;
            }
            editorActionHandler = handler.setValue(dialogState);
        } else {
            editorActionHandler = null;
        }

        String primaryButtonText;
        boolean hasRememberInput;
        int loginVisibility;
        boolean hasFooterText;
        boolean inProgress;
        String secondaryButtonText;
        String fieldName;
        String passwordHint;
        AuthenticationFlowResponse.Input rememberInput;
        String emailHint;
        String errorMessage;
        int headerVisibility;
        int tertiaryVisibility;
        String headerTextValue;
        String helperTextValue;
        boolean valid;
        String tertiaryButtonText;
        String helperMessage;
        boolean submitEnabled;
        String footerTextValue;
        // 0x3ffd is every bit up to 0x2000 except 0x2. A pass caused only by a dialog swap skips
        // all model reads, and every value keeps a default that no applied mask uses.
        if ((0x3ffdL & mDirtyFlags_) != 0L) {
            // Example: when field 21 changes, 0x800 is set, so 0x2801 matches and getEmail()
            // becomes the primary button's text; with a null model, the text is null.
            primaryButtonText = (mDirtyFlags_ & 0x2801L) != 0L && viewModel != null ? viewModel.getEmail() : null;
            if ((mDirtyFlags_ & 0x2401L) != 0L && viewModel != null) {
                // isRememberMe(), under field 57 (0x400), is the flag later passed to
                // animateSubmitState.
                inProgress = viewModel.isRememberMe();
            } else {
                inProgress = false;
            }
            if ((mDirtyFlags_ & 0x2005L) != 0L && viewModel != null) {
                secondaryButtonText = viewModel.getPassword();
            } else {
                secondaryButtonText = null;
            }
            if ((mDirtyFlags_ & 0x2009L) != 0L && viewModel != null) {
                helperMessage = viewModel.getHelperMessage();
            } else {
                helperMessage = null;
            }
            // A swap or full invalidation (0x2001) rereads the input descriptors and the status
            // text together, because hints, field name, visibility and checkbox row all come from
            // them.
            long viewModelDirty = mDirtyFlags_ & 0x2001L;
            if (viewModelDirty != 0L) {
                AuthenticationFlowResponse.Input passwordInputModel;
                AuthenticationFlowResponse.Input emailInputModel;
                String statusText;
                if (viewModel != null) {
                    passwordInputModel = viewModel.getPasswordInput();
                    statusText = viewModel.getStatusText();
                    rememberInput = viewModel.getPinInput();
                    emailInputModel = viewModel.getEmailInput();
                } else {
                    statusText = null;
                    passwordInputModel = null;
                    rememberInput = null;
                    emailInputModel = null;
                }
                if (passwordInputModel != null) {
                    passwordHint = passwordInputModel.getHelpText();
                } else {
                    passwordHint = null;
                }
                // Example: status text "login" gives loginVisibility 0 (View.VISIBLE) for the
                // secondary button; any other text gives 4 (View.INVISIBLE), which keeps its space
                // in the layout.
                boolean loginState = StringUtils.isEqual(statusText, "login");
                // The checkbox row is shown, and the checkbox styled, only when getPinInput
                // returns a descriptor.
                hasRememberInput = rememberInput != null;
                if (viewModelDirty != 0L) {
                    mDirtyFlags_ |= loginState ? 2097152L : 1048576L;
                }
                if (emailInputModel != null) {
                    fieldName = emailInputModel.getFieldName();
                    emailHint = emailInputModel.getHelpText();
                } else {
                    fieldName = null;
                    emailHint = null;
                }
                loginVisibility = loginState ? 0 : 4;
            } else {
                fieldName = null;
                passwordHint = null;
                rememberInput = null;
                emailHint = null;
                loginVisibility = 0;
                hasRememberInput = false;
            }
            if ((mDirtyFlags_ & 0x2011L) != 0L && viewModel != null) {
                submitEnabled = viewModel.isSubmittable();
            } else {
                submitEnabled = false;
            }
            if ((mDirtyFlags_ & 0x2021L) != 0L && viewModel != null) {
                errorMessage = viewModel.getErrorMessage();
            } else {
                errorMessage = null;
            }
            // 0x2101 covers field 69 (0x100). An empty or null header text makes headerVisibility
            // 8 (View.GONE), so the header takes no space; otherwise it is 0.
            long headerDirty = mDirtyFlags_ & 0x2101L;
            // Starts at 8 (View.GONE) and becomes 0 only when getUsername, read under 0x3001,
            // returns a non-empty string.
            tertiaryVisibility = 8;
            if (headerDirty != 0L) {
                if (viewModel != null) {
                    headerTextValue = viewModel.getHeaderText();
                } else {
                    headerTextValue = null;
                }
                boolean hasHeaderText = StringUtils.isNotEmpty(headerTextValue);
                if (headerDirty != 0L) {
                    mDirtyFlags_ |= hasHeaderText ? 524288L : 262144L;
                }
                if (!hasHeaderText) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                headerTextValue = null;
                headerVisibility = 0;
            }
            // 0x2081 covers field 178 (0x80). When the footer text is non-empty, this block also
            // sets 0x20000 in the local copy, and the link-text check below tests for that bit.
            long footerTextDirty = mDirtyFlags_ & 0x2081L;
            if (footerTextDirty != 0L) {
                if (viewModel != null) {
                    footerTextValue = viewModel.getFooterText();
                } else {
                    footerTextValue = null;
                }
                hasFooterText = StringUtils.isNotEmpty(footerTextValue);
                if (footerTextDirty != 0L) {
                    if (hasFooterText) {
                        mDirtyFlags_ |= 0x20000L;
                    } else {
                        mDirtyFlags_ |= 0x10000L;
                    }
                }
            } else {
                footerTextValue = null;
                hasFooterText = false;
            }
            // 0x2201 covers field 127 (0x200), the helper text shown in helperText.
            if ((mDirtyFlags_ & 0x2201L) != 0L && viewModel != null) {
                helperTextValue = viewModel.getHelperText();
            } else {
                helperTextValue = null;
            }
            // 0x3001 covers field 22 (0x1000); the tertiary button's text and visibility both come
            // from getUsername.
            long tertiaryDirty = mDirtyFlags_ & 0x3001L;
            if (tertiaryDirty != 0L) {
                if (viewModel != null) {
                    tertiaryButtonText = viewModel.getUsername();
                } else {
                    tertiaryButtonText = null;
                }
                boolean hasTertiaryText = StringUtils.isNotEmpty(tertiaryButtonText);
                if (tertiaryDirty != 0L) {
                    mDirtyFlags_ |= hasTertiaryText ? 32768L : 16384L;
                }
                if (hasTertiaryText) {
                    tertiaryVisibility = 0;
                }
            } else {
                tertiaryButtonText = null;
                tertiaryVisibility = 0;
            }
            // 0x2041 covers field 176 (0x40); isValid drives the checkbox's checked state.
            if ((mDirtyFlags_ & 0x2041L) != 0L && viewModel != null) {
                valid = viewModel.isValid();
            } else {
                valid = false;
            }
        } else {
            primaryButtonText = null;
            secondaryButtonText = null;
            fieldName = null;
            passwordHint = null;
            helperMessage = null;
            rememberInput = null;
            emailHint = null;
            errorMessage = null;
            headerTextValue = null;
            helperTextValue = null;
            footerTextValue = null;
            tertiaryButtonText = null;
            loginVisibility = 0;
            hasRememberInput = false;
            inProgress = false;
            hasFooterText = false;
            submitEnabled = false;
            headerVisibility = 0;
            tertiaryVisibility = 0;
            valid = false;
        }
        // True only when the footer branch set 0x20000 in this pass and there is no pin input;
        // with a null model it falls back to rememberInput, which is then null as well.
        boolean noRememberInput = (mDirtyFlags_ & 0x20000L) != 0L
                && (viewModel != null ? viewModel.getPinInput() : rememberInput) == null;
        // Example: footer text present and getPinInput() null gives showLinkText true. A pin input
        // or an empty footer gives false, which hides the link view.
        long footerDirty = mDirtyFlags_ & 0x2081L;
        // the link text shows only with a footer text and without a remember-me input
        boolean showLinkText = footerDirty != 0L && hasFooterText && noRememberInput;

        // one-time setup on a full rebind
        if ((mDirtyFlags_ & 0x2000L) != 0L) {
            // The listener and watcher objects never change, so attaching them once per full
            // invalidation is enough; the watchers carry the view-to-model half of the two-way
            // bindings.
            this.closeButton.setOnClickListener(mClickCallback2);
            BindingAdapters.setTextWatcher(this.emailInput, null, null, null, mEmailTextWatcher);
            this.primaryButton.setOnClickListener(mClickCallback1);
            this.secondaryButton.setOnClickListener(mClickCallback3);
            this.tertiaryButton.setOnClickListener(mClickCallback4);
            LoginFormModel.applyPasswordStyle(this.passwordInput, this.formContainer, this.emailLayout, this.buttonBar);
            BindingAdapters.setTextWatcher(this.passwordInput, null, null, null, mPasswordTextWatcher);
            CheckedBindingAdapter.setListeners(this.rememberCheckbox, null, mRememberCheckedWatcher);
        }
        // These views depend on the whole model or its input descriptors, so they rebind only on a
        // swap or a full invalidation.
        if ((mDirtyFlags_ & 0x2001L) != 0L) {
            this.emailInput.setHint(emailHint);
            // The email input is styled using the field name taken from the email input
            // descriptor.
            LoginFormModel.applyEditTextStyle(this.emailInput, this.footer, this.root, this.closeButton, fieldName);
            LoginFormModel.applyTextColor(this.headerText, viewModel);
            LoginFormModel.applyButtonTextColor(this.secondaryButton, viewModel);
            this.secondaryButton.setVisibility(loginVisibility);
            this.passwordInput.setHint(passwordHint);
            LoginFormModel.applyCheckBoxStyle(this.rememberCheckbox, hasRememberInput);
            ViewBindingAdapter.setVisible(this.checkboxRow, hasRememberInput);
        }
        if ((0x2002L & mDirtyFlags_) != 0L) {
            // Both inputs get the same handler, or both get null, so a keyboard action from either
            // input reaches the dialog state's onEditorAction.
            this.emailInput.setOnEditorActionListener(editorActionHandler);
            this.passwordInput.setOnEditorActionListener(editorActionHandler);
        }
        if ((mDirtyFlags_ & 0x2021L) != 0L) {
            BindingAdapters.setText(this.emailInput, errorMessage);
        }
        if ((mDirtyFlags_ & 0x2801L) != 0L) {
            BindingAdapters.setText(this.primaryButton, primaryButtonText);
        }
        if ((mDirtyFlags_ & 0x2011L) != 0L) {
            // The submit flag enables the primary button and also goes to applyImeOptions for the
            // password field.
            this.primaryButton.setEnabled(submitEnabled);
            LoginFormModel.applyImeOptions(this.passwordInput, submitEnabled);
        }
        if ((mDirtyFlags_ & 0x2401L) != 0L) {
            LoginFormModel.animateSubmitState(this.primaryButton, inProgress, this.tertiaryButton, this.linkText);
        }
        if ((mDirtyFlags_ & 0x2101L) != 0L) {
            this.headerText.setVisibility(headerVisibility);
            BindingAdapters.setText(this.headerText, headerTextValue);
        }
        if ((mDirtyFlags_ & 0x2005L) != 0L) {
            BindingAdapters.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((0x3001L & mDirtyFlags_) != 0L) {
            this.tertiaryButton.setVisibility(tertiaryVisibility);
            BindingAdapters.setText(this.tertiaryButton, tertiaryButtonText);
        }
        if ((mDirtyFlags_ & 0x2009L) != 0L) {
            BindingAdapters.setText(this.passwordInput, helperMessage);
        }
        if ((0x2201L & mDirtyFlags_) != 0L) {
            BindingAdapters.setText(this.helperText, helperTextValue);
        }
        if ((mDirtyFlags_ & 0x2041L) != 0L) {
            // Forward half of mRememberCheckedWatcher: the model's valid flag checks or unchecks
            // the box.
            CheckedBindingAdapter.setChecked(this.rememberCheckbox, valid);
        }
        // The footer text is bound to both footerText and linkText, with true and false as the
        // flag; linkText's visibility comes from showLinkText.
        if (footerDirty != 0L) {
            LoginFormModel.bindLinkText(this.footerText, footerTextValue, true);
            ViewBindingAdapter.setVisible(this.linkText, showLinkText);
            LoginFormModel.bindLinkText(this.linkText, footerTextValue, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is 0x2000, which every view-update mask in executeBindings contains, so a full
            // pass rebinds every view.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    // Handler
    public static class EditorActionHandler implements TextView.OnEditorActionListener {
        public LoginInputFragment value;

        public EditorActionHandler setValue(LoginInputFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener directly.
            // executeBindings only calls this with a non-null dialog state, so an installed
            // handler always has a value.
            return (value == null) ? null : this;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The dialog state's return value tells the TextView whether the action was consumed.
            return this.value.onEditorAction(textView, actionId, keyEvent);
        }
    }
}
