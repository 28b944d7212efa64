/*
 * Binds an authentication form layout to an AuthFormModel and a NotificationFragment using data
 * binding dirty bits. The setters and onChangeLoginViewModel set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the model
 * values whose bits are set, and writes them to the views in groups gated by the same masks. Four
 * inverse listeners copy edits from the text fields and check box back into the form model, and
 * the two buttons route clicks through onItemClicked to the NotificationFragment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import app.auth.ui.AuthFormModel;
import app.auth.ui.LoginFormModel;
import app.ui.callbacks.ClickListener;
import app.ui.transition.NotificationFragment;
import textutil.TextUtil;

public class LoginFormBinding2 extends AbstractFormBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the scroll view and notification layout to slots 17 and 18 of the bindings array, so
     * mapBindings keeps references to these views even though executeBindings never writes to
     * them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.scroll_view, 17);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.notification_layout, 18);
    }

    /**
     * Created on the first rebind that has a NotificationFragment and reused afterwards;
     * setPresenter swaps its target instead of allocating a new listener.
     */
    public EditorActionListener editorActionListener;

    // Writes the name field text back to the form model
    public InverseBindingListener emailChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of nameInput and stores it through setPlaceholder; the 0x2041
            // block of executeBindings writes that same value into both nameInput and emailInput.
            String placeholder = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.nameInput);
            AuthFormModel formModel = LoginFormBinding2.this.formModel;
            // With no model set yet, the edit is dropped.
            boolean formModelNotNull = formModel != null;
            if (formModelNotNull) {
                formModel.setPlaceholder(placeholder);
            }
        }
    };

    // Writes the email field text back to the form model
    public InverseBindingListener passwordChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailInput but stores into the same placeholder value as the name callback, so
            // an edit in either field lands in one model property.
            String placeholder = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.emailInput);
            AuthFormModel formModel = LoginFormBinding2.this.formModel;
            boolean formModelNotNull = formModel != null;
            if (formModelNotNull) {
                formModel.setPlaceholder(placeholder);
            }
        }
    };

    // Writes the check box state back to the form model
    public InverseBindingListener rememberCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The check box state goes to setLoading, the same value the 0x2101 block reads
            // through isLoading to set the box and the primary button colors.
            boolean inputValue = LoginFormBinding2.this.checkBox.isChecked();
            AuthFormModel formModel = LoginFormBinding2.this.formModel;
            boolean formModelNotNull = formModel != null;
            if (formModelNotNull) {
                formModel.setLoading(inputValue);
            }
        }
    };

    // Writes the extra field text back to the form model
    public InverseBindingListener secondaryFieldChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actionLabel = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.extraInput);
            AuthFormModel formModel = LoginFormBinding2.this.formModel;
            boolean formModelNotNull = formModel != null;
            if (formModelNotNull) {
                // Assigned straight to the public field, so no setter runs here; extraInput shows
                // the value again only when bit 0x80, 0x1 or 0x2000 is set.
                formModel.actionLabel = actionLabel;
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2000. The
     * setters and onChangeLoginViewModel set bit 0x1 for a replaced model or fieldId 0, bit 0x2
     * for a replaced stats model, and bits 0x4 through 0x1000 for single properties;
     * executeBindings ORs higher bits only into its local copy.
     */
    public long dirtyFlags = -1L;
    /**
     * Held here rather than in the superclass and filled from bindings[4] in the constructor.
     */
    public final TextView captionView;
    /**
     * These two dispatch to onItemClicked with handler ids 1 and 2, and are attached to
     * primaryButton and secondaryButton during a full rebind.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns a 19-slot array filled from the layout's
        // binding tags and from sViewsWithIds; the second constructor casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single observed object, which setFormModel registers at local
        // field id 0.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[16]
                , (Button) bindings[14]
                , (Button) bindings[15]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[1]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (AppCompatCheckBox) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[13]
                , (ScrollView) bindings[17]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
        );
        // Clears the tags mapBindings used to find each view.
        this.root.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.captionView = (TextView) bindings[4];
        this.captionView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.checkBox.setTag(null);
        this.buttonRow.setTag(null);
        this.hintText.setTag(null);
        this.extraInput.setTag(null);
        this.extraLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The listener fields are final and must be set before invalidateAll schedules the first
        // pass, which attaches them in the 0x2000 block.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters on other threads may be OR-ing bits into dirtyFlags at the same
        // time.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x2000 alone is enough, because every top-level mask in
            // executeBindings includes it and the enabled-state block is reached through bits
            // derived under 0x2001.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 48 selects the form model and 24 the stats model; any other id returns false
        // so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (48 == variableId) {
            setFormModel((AuthFormModel) variable);
        } else if (24 == variableId) {
            setStatsModel((NotificationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatsModel(NotificationFragment statsModel) {
        // Only bit 0x2 is set, so a new stats model refreshes just the editor action listeners;
        // unlike the form model, it is not registered for change notifications.
        this.statsModel = statsModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setFormModel(AuthFormModel formModel) {
        // Registers the model at local field id 0 before storing it, so its later property changes
        // arrive at onFieldChange.
        updateRegistration(0, formModel);
        this.formModel = formModel;
        synchronized (this) {
            // Bit 0x1 is part of every form model mask in executeBindings, so replacing the model
            // re-reads every model value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the form model registered in setFormModel; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModel((AuthFormModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed field id to one dirty bit so executeBindings re-reads only that property; for
     * example fieldId 181 sets 0x4, the bit in the 0x2005 mask that refreshes valueText from
     * getTitle. fieldId 0 marks the whole object with 0x1, and an id not listed returns false.
     */
    public final boolean onChangeLoginViewModel(AuthFormModel LoginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthFormModel formModel = this.formModel;
        NotificationFragment statsModel = this.statsModel;
        // Each local is either read from the model or given a fallback; the view-writing blocks
        // below use the same masks as the reads, so a fallback from an else branch is never
        // written to a view.
        int nameInputBackgroundColor = 0;
        int secondaryButtonVisibility;
        boolean required;
        boolean hasFallbackInput;
        boolean hasPendingInput;
        boolean hasCheckboxInput;
        String pendingHelpText;
        boolean formVisible;
        int firstButtonVisibility;
        int nameLayoutVisibility;
        String label;
        String fallbackHelpText;
        int nameInputVisibility;
        int titleTextVisibility;
        String helperText;
        String description;
        String successMessage;
        String title;
        String errorMessage;
        boolean loading;
        String actionLabel;
        String hint;
        int requiredVisibility;
        String placeholder;
        // 0x3ffd covers every bit except 0x2, so a change to only the stats model skips all form
        // model reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {
            long formModelDirtyFlags = dirtyFlags & 0x3001L;
            if (formModelDirtyFlags != 0) {
                if (formModel != null) {
                    hint = formModel.getHint();
                } else {
                    hint = null;
                }
                // hasText decides whether the secondary button shows: no hint text hides it with
                // GONE, and hint text shows it with the hint as its label.
                boolean hasHint = TextUtil.hasText(hint);
                if (formModelDirtyFlags != 0) {
                    dirtyFlags |= hasHint ? 0x80000000000L : 0x40000000000L;
                }
                secondaryButtonVisibility = hasHint ? View.VISIBLE : View.GONE;
            } else {
                secondaryButtonVisibility = View.VISIBLE;
                hint = null;
            }
            if ((dirtyFlags & 0x2801L) != 0 && formModel != null) {
                formVisible = formModel.isVisible();
            } else {
                formVisible = false;
            }
            if ((dirtyFlags & 0x2081L) != 0 && formModel != null) {
                actionLabel = formModel.actionLabel;
            } else {
                actionLabel = null;
            }
            long formModelLabelDirtyFlags = dirtyFlags & 0x2401L;
            // nameLayout is INVISIBLE unless the model has a pending input, which the 0x2001 block
            // below checks.
            nameLayoutVisibility = View.INVISIBLE;
            if (formModelLabelDirtyFlags != 0) {
                if (formModel != null) {
                    label = formModel.getLabel();
                } else {
                    label = null;
                }
                boolean hasLabel = TextUtil.hasText(label);
                if (formModelLabelDirtyFlags != 0) {
                    dirtyFlags |= hasLabel ? 0x20000L : 0x10000L;
                }
                // Unlike the secondary button, a missing label keeps the primary button's space
                // with INVISIBLE instead of collapsing it.
                firstButtonVisibility = hasLabel ? View.VISIBLE : View.INVISIBLE;
            } else {
                firstButtonVisibility = View.VISIBLE;
                label = null;
            }
            // The fallback input, pending input, required flag and check box input have no
            // property bit of their own, so they refresh only when the model is replaced or on
            // full invalidation.
            long pendingInputRequiredDirtyFlags = dirtyFlags & 0x2001L;
            if (pendingInputRequiredDirtyFlags != 0) {
                AuthenticationFlowResponse.Input fallbackInput;
                AuthenticationFlowResponse.Input pendingInput;
                AuthenticationFlowResponse.Input input;
                if (formModel != null) {
                    fallbackInput = formModel.fallbackInput;
                    pendingInput = formModel.pendingInput;
                    required = formModel.required;
                    input = formModel.getCheckboxInput();
                } else {
                    required = false;
                    input = null;
                    fallbackInput = null;
                    pendingInput = null;
                }
                if (pendingInputRequiredDirtyFlags != 0) {
                    dirtyFlags |= required ? 0x2000000000L : 0x1000000000L;
                }
                // Help texts become the hints of extraInput and emailInput; a missing input leaves
                // that hint null.
                fallbackHelpText = fallbackInput != null ? fallbackInput.getHelpText() : null;
                hasFallbackInput = fallbackInput != null;
                hasPendingInput = pendingInput != null;
                boolean notRequired = !required;
                // required shows emailInput and extraInput and hides nameInput, the exact inverse
                // used for nameInputVisibility below.
                requiredVisibility = required ? View.VISIBLE : View.GONE;
                hasCheckboxInput = input != null;
                if ((dirtyFlags & 0x2001L) != 0) {
                    dirtyFlags |= hasFallbackInput ? 0x8000000000L : 0x4000000000L;
                }
                // These bits select the enabled-state block below
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (hasPendingInput) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000000L | 0x20000000000L | 0x800000000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000000L | 0x10000000000L | 0x400000000000L | 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    dirtyFlags |= notRequired ? 0x800000L : 0x400000L;
                }
                pendingHelpText = pendingInput != null ? pendingInput.getHelpText() : null;
                if (hasPendingInput) {
                    nameLayoutVisibility = View.VISIBLE;
                }
                nameInputVisibility = notRequired ? View.VISIBLE : View.GONE;
            } else {
                required = false;
                hasCheckboxInput = false;
                hasFallbackInput = false;
                nameLayoutVisibility = View.VISIBLE;
                hasPendingInput = false;
                nameInputVisibility = View.VISIBLE;
                requiredVisibility = View.VISIBLE;
                pendingHelpText = null;
                fallbackHelpText = null;
            }
            // Bit 0x10 or a wider change re-reads the helper text; empty text hides titleText with
            // GONE.
            long intModelEmailActionLabelDirtyFlags = dirtyFlags & 0x2011L;
            if (intModelEmailActionLabelDirtyFlags != 0) {
                if (formModel != null) {
                    helperText = formModel.getHelperText();
                } else {
                    helperText = null;
                }
                boolean hasHelperText = TextUtil.hasText(helperText);
                if (intModelEmailActionLabelDirtyFlags != 0) {
                    dirtyFlags |= hasHelperText ? 0x200000000L : 0x100000000L;
                }
                titleTextVisibility = hasHelperText ? View.VISIBLE : View.GONE;
            } else {
                titleTextVisibility = View.VISIBLE;
                helperText = null;
            }
            // Each remaining property is read only when its own bit, model replacement or full
            // invalidation is set, and falls back to null or false when the model is absent.
            if ((dirtyFlags & 0x2009L) != 0 && formModel != null) {
                description = formModel.getDescription();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x2201L) != 0 && formModel != null) {
                successMessage = formModel.getSuccessMessage();
            } else {
                successMessage = null;
            }
            if ((dirtyFlags & 0x2005L) != 0 && formModel != null) {
                title = formModel.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x2021L) != 0 && formModel != null) {
                errorMessage = formModel.getErrorMessage();
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x2101L) != 0 && formModel != null) {
                loading = formModel.isLoading();
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x2041L) != 0 && formModel != null) {
                placeholder = formModel.getPlaceholder();
            } else {
                placeholder = null;
            }
        } else {
            secondaryButtonVisibility = View.VISIBLE;
            required = false;
            hasCheckboxInput = false;
            hasFallbackInput = false;
            formVisible = false;
            loading = false;
            hasPendingInput = false;
            firstButtonVisibility = View.VISIBLE;
            nameLayoutVisibility = View.VISIBLE;
            nameInputVisibility = View.VISIBLE;
            requiredVisibility = View.VISIBLE;
            titleTextVisibility = View.VISIBLE;
            actionLabel = null;
            pendingHelpText = null;
            hint = null;
            label = null;
            fallbackHelpText = null;
            helperText = null;
            description = null;
            successMessage = null;
            title = null;
            errorMessage = null;
            placeholder = null;
        }
        EditorActionListener onEditorAction;
        // A new stats model reuses one cached listener; with no stats model the listener is null,
        // which removes editor action handling from both input fields in the 0x2002 block.
        if ((dirtyFlags & 0x2002L) != 0 && statsModel != null) {
            EditorActionListener cachedListener = this.editorActionListener;
            if (cachedListener == null) {
                cachedListener = new EditorActionListener();
                this.editorActionListener = cachedListener;
            }
            onEditorAction = cachedListener.setPresenter(statsModel);
        } else {
            onEditorAction = null;
        }
        boolean formModelEnabled;
        boolean showUnlocked;
        boolean nameInputEditable;
        // These bits are set only in the hasPendingInput branch above, so the enabled flag is read
        // only for a model that has a pending input.
        if ((dirtyFlags & 0x2000800008000L) != 0) {
            if (formModel != null) {
                formModelEnabled = formModel.enabled;
            } else {
                formModelEnabled = false;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                // Both derived flags are the inverse of enabled: a disabled model makes the name
                // field editable and shows the unlocked state.
                showUnlocked = !formModelEnabled;
            } else {
                showUnlocked = false;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                nameInputEditable = !formModelEnabled;
            } else {
                nameInputEditable = false;
            }
        } else {
            nameInputEditable = false;
            formModelEnabled = false;
            showUnlocked = false;
        }
        long layoutDirtyFlags = dirtyFlags & 0x2001L;
        int extraLayoutVisibility;
        int emailLayoutVisibility;
        if (layoutDirtyFlags != 0) {
            // Each extra layout needs both its input to exist and required to be true; for
            // example, required true with only a fallback input shows extraLayout and hides
            // emailLayout with GONE.
            boolean fallbackRequired = hasFallbackInput ? required : false;
            boolean pendingRequired = hasPendingInput ? required : false;
            if (layoutDirtyFlags != 0) {
                dirtyFlags |= fallbackRequired ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x2001L) != 0) {
                dirtyFlags |= pendingRequired ? 0x80000000L : 0x40000000L;
            }
            extraLayoutVisibility = fallbackRequired ? View.VISIBLE : View.GONE;
            emailLayoutVisibility = pendingRequired ? View.VISIBLE : View.GONE;
        } else {
            extraLayoutVisibility = View.VISIBLE;
            emailLayoutVisibility = View.VISIBLE;
        }
        long formModelEnabledDirtyFlags = dirtyFlags & 0x2001L;
        Drawable iconDrawable;
        int nameLayoutBackgroundColor;
        int captionVisibility;
        if (formModelEnabledDirtyFlags != 0) {
            // Without a pending input, all three flags are forced false whatever the model's
            // enabled value, so the name field is inert and the mailbox icon shows.
            if (!hasPendingInput) {
                formModelEnabled = false;
            }
            if (!hasPendingInput) {
                nameInputEditable = false;
            }
            if (!hasPendingInput) {
                showUnlocked = false;
            }
            if (formModelEnabledDirtyFlags != 0) {
                dirtyFlags |= formModelEnabled ? (0x200000L | 0x200000000000L) : (0x100000L | 0x100000000000L);
            }
            if ((dirtyFlags & 0x2001L) != 0) {
                dirtyFlags |= nameInputEditable ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x2001L) != 0) {
                dirtyFlags |= showUnlocked ? (0x80000L | 0x8000000L) : (0x40000L | 0x4000000L);
            }
            // Enabled and disabled swap the faded color between the field and its layout: enabled
            // gives nameInput a transparent background and nameLayout black_10_fade, and disabled
            // does the reverse.
            if (formModelEnabled) {
                nameInputBackgroundColor = ViewDataBinding.getColorFromResource(nameInput, android.R.color.transparent);
            } else {
                nameInputBackgroundColor = ViewDataBinding.getColorFromResource(nameInput, com.weldatra.cgdb.android.googleplay.R.color.black_10_fade);
            }
            nameLayoutBackgroundColor = formModelEnabled
                    ? ViewDataBinding.getColorFromResource(nameLayout, com.weldatra.cgdb.android.googleplay.R.color.black_10_fade)
                    : ViewDataBinding.getColorFromResource(nameLayout, android.R.color.transparent);
            // showUnlocked both reveals captionView, which carries the error message, and picks
            // the unlocked icon instead of the mailbox icon.
            captionVisibility = showUnlocked ? View.VISIBLE : View.GONE;
            iconDrawable = AppCompatResources.getDrawable(icon.getContext(),
                    showUnlocked ? com.weldatra.cgdb.android.googleplay.R.drawable.login_notification_unlocked_icon
                    : com.weldatra.cgdb.android.googleplay.R.drawable.login_notification_mailbox);
        } else {
            nameInputEditable = false;
            captionVisibility = View.VISIBLE;
            nameLayoutBackgroundColor = 0;
            iconDrawable = null;
        }

        if ((dirtyFlags & 0x2001L) != 0) {
            // This group depends only on values with no property bit, so it runs on model
            // replacement or full invalidation.
            AuthFormModel.applyBackground(this.root, formModel);
            this.nameInput.setVisibility(nameInputVisibility);
            ViewBindingAdapter.setBackground(this.nameInput, Converters.convertColorToDrawable(nameInputBackgroundColor));
            // The five focus and click properties move together, so the name field is either fully
            // editable or fully inert.
            this.nameInput.setSelectAllOnFocus(nameInputEditable);
            this.nameInput.setClickable(nameInputEditable);
            this.nameInput.setCursorVisible(nameInputEditable);
            this.nameInput.setFocusable(nameInputEditable);
            this.nameInput.setFocusableInTouchMode(nameInputEditable);
            this.nameLayout.setVisibility(nameLayoutVisibility);
            ViewBindingAdapter.setBackground(this.nameLayout, Converters.convertColorToDrawable(nameLayoutBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            AuthFormModel.applyIcon(this.icon, formModel);
            this.captionView.setVisibility(captionVisibility);
            AuthFormModel.applyButtonTextColor(this.secondaryButton, formModel);
            this.emailInput.setVisibility(requiredVisibility);
            this.emailInput.setHint(pendingHelpText);
            this.emailLayout.setVisibility(emailLayoutVisibility);
            // The check box style and the button row visibility both follow whether the model has
            // a check box input.
            LoginFormModel.applyCheckBoxStyle(this.checkBox, hasCheckboxInput);
            app.feature.ViewBindingAdapter.setVisible(this.buttonRow, hasCheckboxInput);
            this.extraInput.setVisibility(requiredVisibility);
            this.extraInput.setHint(fallbackHelpText);
            this.extraLayout.setVisibility(extraLayoutVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // Both fields show the same placeholder value, which both text callbacks write back.
            TextViewBindingAdapter.setText(this.nameInput, placeholder);
            TextViewBindingAdapter.setText(this.emailInput, placeholder);
        }
        // Listeners are attached only on full invalidation, because none of them depends on a
        // model value.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.emailChangedCallback);
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.passwordChangedCallback);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.rememberCheckedCallback);
            TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, this.secondaryFieldChangedCallback);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, helperText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, errorMessage);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.primaryButton.setVisibility(firstButtonVisibility);
            TextViewBindingAdapter.setText(this.primaryButton, label);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.primaryButton.setEnabled(formVisible);
            this.secondaryButton.setEnabled(formVisible);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            // loading drives both the primary button colors and the check box, which writes back
            // through rememberCheckedCallback.
            AuthFormModel.applyButtonColors(this.primaryButton, loading);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, loading);
        }
        // 0x3001 is the only mask that includes 0x1000, so a hint change refreshes only the
        // secondary button.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            TextViewBindingAdapter.setText(this.secondaryButton, hint);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, description);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // Both input fields share one listener, so an IME action in either reaches the same
            // stats model.
            this.emailInput.setOnEditorActionListener(onEditorAction);
            this.extraInput.setOnEditorActionListener(onEditorAction);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            AuthFormModel.bindLinkText(this.hintText, successMessage);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.extraInput, actionLabel);
        }
    }

    @Override
    public final void onItemClicked(int handlerId, View view) {
        // Handler ids match the ClickListener instances built in the constructor: 1 for the
        // primary button and 2 for the secondary.
        switch (handlerId) {
            case 1: {
                NotificationFragment statsModel = this.statsModel;
                AuthFormModel formModel = this.formModel;
                boolean statsModelNotNull = (statsModel) != null;
                boolean formModelNotNull = (formModel) != null;
                // A click is ignored until both models are set; the fragment receives the value of
                // getPrimaryButton or getSecondaryButton rather than the clicked view.
                if (statsModelNotNull & formModelNotNull) {
                    statsModel.handleButtonClick(formModel.getPrimaryButton());
                }
                break;
            }
            case 2: {
                NotificationFragment statsModel = this.statsModel;
                AuthFormModel formModel = this.formModel;
                boolean statsModelNotNull = (statsModel) != null;
                boolean formModelNotNull = (formModel) != null;
                if (statsModelNotNull & formModelNotNull) {
                    statsModel.handleButtonClick(formModel.getSecondaryButton());
                }
                break;
            }
        }
    }

    /**
     * Forwards IME actions to a NotificationFragment; the binding keeps one instance and retargets
     * it.
     */
    public static class EditorActionListener implements TextView.OnEditorActionListener {
        public NotificationFragment value;

        public EditorActionListener setPresenter(NotificationFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener in the
            // same assignment.
            return value == null ? null : this;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // The fragment's result tells the TextView whether the action was consumed.
            return this.value.onEditorAction(view, actionId, event);
        }
    }
}
