/*
 * Binds a login prompt screen to an AssistantViewModel and a MultitenantLoginFragment. View-model
 * getters fill the texts, the hint, the button labels, the enabled state and the visibilities.
 * Typed text flows back through a two-way listener, and the editor action key and both buttons
 * forward to the fragment. Setters and onChangeViewModel set bits in dirtyFlags, and
 * executeBindings snapshots them and reapplies each view whose mask matches. Bit 0x1 is a new or
 * wholly changed view model, 0x2 the fragment, 0x4 to 0x200 single view-model properties, and
 * 0x400 full invalidation, which is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.cgdb.android.googleplay.R;

import app.login.AssistantViewModel;
import app.ui.callbacks.ClickListener;
import login.multitenant.MultitenantLoginFragment;

public class HintEmailBinding extends FeedbackDialogBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 21 for views that are only looked up; slots 0 to 7 hold the
     * views whose binding tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.topspace, 9);
        sViewsWithIds.put(R.id.emailblur, 10);
        sViewsWithIds.put(R.id.emaillayout, 11);
        sViewsWithIds.put(R.id.org_topspace, 12);
        sViewsWithIds.put(R.id.hint, 13);
        sViewsWithIds.put(R.id.hint_title, 14);
        sViewsWithIds.put(R.id.hint_description, 15);
        sViewsWithIds.put(R.id.hint_email, 16);
        sViewsWithIds.put(R.id.hint_email_description, 17);
        sViewsWithIds.put(R.id.coworker, 18);
        sViewsWithIds.put(R.id.coworker_description, 19);
        sViewsWithIds.put(R.id.bulletinboard, 20);
        sViewsWithIds.put(R.id.bulletinboard_description, 21);
    }

    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener submitClickListener;
    /**
     * Created on the first bind that has a fragment and reused afterwards; withListener swaps its
     * target.
     */
    public EditorActionHandler editorActionHandler;
    public long dirtyFlags = -1L;

    // Two-way binding: pushes the edited text back into the view model
    public androidx.databinding.InverseBindingListener inputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it in the view model; with no view model
            // the edit is not recorded.
            String textVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(HintEmailBinding.this.inputField);
            AssistantViewModel viewModel = HintEmailBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setInputText(textVal);
            }
        }
    };

    public HintEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public HintEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: the view model, registered as local field 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (TextView) bindings[2]
                , (EditText) bindings[4]
                , (Button) bindings[7]
                , (LinearLayout) bindings[10]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[5]
                , (View) bindings[12]
                , (ScrollView) bindings[8]
                , (TextView) bindings[1]
                , (View) bindings[9]
        );
        titleView.setTag(null);
        inputField.setTag(null);
        primaryButton.setTag(null);
        subtitleView.setTag(null);
        secondaryContainer.setTag(null);
        footerLayout.setTag(null);
        secondaryButton.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the secondary and the primary action in onItemClicked.
        clearClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);
        // Sets the full-invalidation bit, so the first pass attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    public static class EditorActionHandler implements TextView.OnEditorActionListener {

        public MultitenantLoginFragment listener;

        /**
         * Returns null for a null listener, so the field is left with no editor listener at all.
         */
        public EditorActionHandler withListener(MultitenantLoginFragment listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            // Delegates to the fragment, whose return value tells the field whether the action was
            // consumed.
            return listener.onEditorAction(view, actionId, keyEvent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int linksVisibility = 0;
        String helpText = null;
        String description = null;
        String buttonText = null;
        String title = null;
        String inputText = null;
        int buttonVisibility = 0;
        String text = null;
        MultitenantLoginFragment listModel = this.listModel;
        AssistantViewModel viewModel = this.viewModel;
        EditorActionHandler editorActionObject = null;
        // Mask 0x402 matches a fragment change or full invalidation. If the fragment is null,
        // editorActionObject stays null and the field's editor listener is cleared below.
        if ((dirtyFlags & 0x402L) != 0L && listModel != null) {
            if (editorActionHandler == null) {
                editorActionHandler = new EditorActionHandler();
            }
            editorActionObject = editorActionHandler.withListener(listModel);
        }
        boolean stateTransitions = false;
        String itemText = null;
        int buttonVisibility1 = 0;
        // Mask 0x7fd has every bit except the fragment bit 0x2, since only view-model values are
        // read inside this block.
        if ((dirtyFlags & 0x7fdL) != 0L) {

            // The hint comes from the current input descriptor. It is refreshed only on a new view
            // model or full invalidation, because no single-property bit is in 0x401.
            if ((dirtyFlags & 0x401L) != 0L) {
                AuthenticationFlowResponse.Input viewModelCurrentInput = null;
                if (viewModel != null) {
                    viewModelCurrentInput = viewModel.getCurrentInput();
                }
                if (viewModelCurrentInput != null) {
                    helpText = viewModelCurrentInput.getHelpText();
                }
            }
            // The secondary button is shown only for non-empty text: a null or "" value gives
            // GONE, and any other text gives VISIBLE.
            if ((dirtyFlags & 0x441L) != 0L) {
                if (viewModel != null) {
                    itemText = viewModel.getSecondaryButtonText();
                }
                boolean hasItemText = org.apache.commons.lang3.StringUtils.isNotEmpty(itemText);
                dirtyFlags |= hasItemText ? 0x10000L : 0x8000L;
                buttonVisibility1 = hasItemText ? View.VISIBLE : View.GONE;
            }

            // isInputValid drives the primary button's enabled state through bit 0x200; with no
            // view model the button is given false.
            if ((dirtyFlags & 0x601L) != 0L && viewModel != null) {
                stateTransitions = viewModel.isInputValid();
            }
            if ((dirtyFlags & 0x501L) != 0L && viewModel != null) {
                buttonText = viewModel.getButtonText();
            }

            // The body text drives subtitleView, which is GONE when the text is null or empty.
            if ((dirtyFlags & 0x411L) != 0L) {
                if (viewModel != null) {
                    text = viewModel.getBodyText();
                }
                boolean hasText = org.apache.commons.lang3.StringUtils.isNotEmpty(text);
                dirtyFlags |= hasText ? 0x4000L : 0x2000L;
                buttonVisibility = hasText ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x421L) != 0L && viewModel != null) {
                inputText = viewModel.getInputText();
            }

            if ((dirtyFlags & 0x409L) != 0L && viewModel != null) {
                description = viewModel.getDescription();
            }
            if ((dirtyFlags & 0x405L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            }
            // The links are GONE unless getShowLinks returns true; otherwise linksVisibility stays
            // 0, which is View.VISIBLE. A null view model hides them.
            if ((dirtyFlags & 0x481L) != 0L) {
                boolean showLinks = false;
                if (viewModel != null) {
                    showLinks = viewModel.getShowLinks();
                }
                dirtyFlags |= showLinks ? 0x1000L : 0x800L;
                if (!showLinks) {
                    linksVisibility = View.GONE;
                }
            }
        }
        // The description value is written to titleView here, and the title value goes to
        // emptyText further below.
        if ((dirtyFlags & 0x409L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, description);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, inputText);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            inputField.setHint(helpText);
            // Applies the view model's input setup to the field and the header layout; it receives
            // null when no view model is set.
            AssistantViewModel.bindInput(inputField, headerLayout, viewModel);
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            inputField.setOnEditorActionListener(editorActionObject);
        }
        // The text watcher and the button listeners never change, so they are attached only on
        // full invalidation; the watcher passes edits to inputTextListener.
        if ((dirtyFlags & 0x400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inputTextListener);
            primaryButton.setOnClickListener(this.submitClickListener);
            secondaryButton.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryButton, buttonText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            AssistantViewModel.setButtonEnabled(primaryButton, stateTransitions);
        }
        if ((dirtyFlags & 0x411L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, text);
            this.subtitleView.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            this.secondaryContainer.setVisibility(linksVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            this.secondaryButton.setVisibility(buttonVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, itemText);
        }
        if ((dirtyFlags & 0x405L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emptyText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since this layout includes no other
            // bindings.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AssistantViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (114 == variableId) {
            setListModel((MultitenantLoginFragment) variable);
        } else if (48 == variableId) {
            setViewModel((AssistantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AssistantViewModel viewModel) {
        // Subscribes to the new view model's property changes as local field 0, replacing any
        // earlier subscription. The fragment is not observed, so it updates only through
        // setListModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setListModel(MultitenantLoginFragment listModel) {
        this.listModel = listModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Source 1 is the secondary button and source 2 the primary button. Each sends the
        // matching view-model action to the fragment and does nothing if either model is missing.
        if (sourceId == 1) {
            MultitenantLoginFragment listModel = this.listModel;
            AssistantViewModel viewModel = this.viewModel;
            if (listModel != null && viewModel != null) {
                listModel.onButtonClicked(viewModel.getSecondaryAction());
            }
        } else if (sourceId == 2) {
            MultitenantLoginFragment listModel = this.listModel;
            AssistantViewModel viewModel = this.viewModel;
            if (listModel != null && viewModel != null) {
                listModel.onButtonClicked(viewModel.getPrimaryAction());
            }
        }
    }

    public final boolean onChangeViewModel(AssistantViewModel viewModel, int fieldId) {

        // Maps each property id to its own bit, so that only the views reading that property
        // rebind. Example: field id 192 sets 0x20, which matches mask 0x421 and no other inner
        // mask, so only the input text is set again. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 69: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 192: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 55: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 57: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }

        return false;
    }
}
