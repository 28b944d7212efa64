/*
 * Binds a checkbox, an action button and a label to an SsoAuthModel view model, and sends button
 * clicks to an SsoFragment. The view model is observed through slot 0, and its property changes
 * set dirty bits 0x1, 0x4, 0x8 or 0x10. setDataModel sets 0x2, invalidateAll sets 0x20, and
 * executeBindings rereads only the view-model properties whose masks match. The checkbox is
 * two-way because checkedCallback writes its state back to the view model, and clicks go through
 * clickListener to onItemClicked, which reads both models at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.ui.LoginFormModel;
import app.auth.ui.SsoAuthModel;
import app.ui.callbacks.ClickListener;
import app.ui.transition.SsoFragment;

public class PrivacyConsentBinding extends app.databinding.CheckBoxBaseBinding implements app.ui.callbacks.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 4 is the LinearLayout found by id; slots 0 to 3 come from binding tags.
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.privacy_layout, 4);
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSsoEnabled()
            boolean ssoEnabled = checkBox.isChecked();
            SsoAuthModel viewModel = PrivacyConsentBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSsoEnabled(ssoEnabled);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public long dirtyFlags = -1L;

    public PrivacyConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public PrivacyConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[2]
            , (LinearLayout) bindings[4]
            , (Button) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidate rereads
                // every view-model property and reattaches both listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 114 sets the click target and id 48 the view model; any other id returns false.
        if (114 == variableId) {
            setDataModel((SsoFragment) variable);
        }
        else if (48 == variableId) {
            setViewModel((SsoAuthModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(SsoFragment DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings: the data model is read only in
            // onItemClicked, so a new one takes effect on the next click without any rebinding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SsoAuthModel ViewModel) {
        // Moves the slot-0 property listener from the previous view model to this one, so its
        // later changes arrive at onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SsoAuthModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SsoAuthModel ViewModel, int fieldId) {
        // Each handled field id sets its own bit. Example: field 176 sets 0x8, which matches masks
        // 0x3d and 0x29, so only ssoEnabled is reread and the checkbox and button-enabled state
        // are reapplied, while the label and title stay as they are. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving during the bind leave bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSsoTitle = null;
        boolean viewModelSsoEnabled = false;
        java.lang.String viewModelSsoLabel = null;
        boolean viewModelSsoInputJavaLangObjectNull = false;
        SsoAuthModel viewModel = this.mViewModel;
        Object viewModelSsoInput = null;

        // 0x3d combines every bit except 0x2, the data-model bit, which needs no reads here.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ssoLabel
                        viewModelSsoLabel = viewModel.getSsoLabel();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ssoEnabled
                        viewModelSsoEnabled = viewModel.isSsoEnabled();
                    }
            }
            // The input object itself is not bound; only whether it is non-null is passed on to
            // the checkbox style.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ssoInput
                        viewModelSsoInput = viewModel.getSsoInput();
                    }


                    viewModelSsoInputJavaLangObjectNull = (viewModelSsoInput) != (null);
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ssoTitle
                        viewModelSsoTitle = viewModel.getSsoTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSsoEnabled);
            // The button's enabled state follows the same ssoEnabled value as the checkbox; a null
            // view model yields false for both.
            this.actionButton.setEnabled(viewModelSsoEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            LoginFormModel.applyCheckBoxStyle(this.checkBox, viewModelSsoInputJavaLangObjectNull);
            // Receives the view model itself, which may be null.
            SsoAuthModel.applyButtonStyle(this.actionButton, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A null change listener plus checkedCallback as the inverse hook, so user toggles
            // flow back through setSsoEnabled.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedCallback);
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelSsoLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            SsoAuthModel.bindSsoLinkText(this.label, viewModelSsoTitle);
        }
    }
    // callback impl for clickListener
    @Override
    public final void onItemClicked(int callbackArg, android.view.View mListenerSetter) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // dataModel != null
        boolean dataModelJavaLangObjectNull = false;
        // dataModel
        SsoFragment dataModel = this.mDataModel;
        // viewModel
        SsoAuthModel viewModel = this.mViewModel;



        // Both models are copied into locals at click time, and the click is dropped unless both
        // are set; only then is the view model's button value handed to handleButtonClick.
        dataModelJavaLangObjectNull = (dataModel) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (dataModelJavaLangObjectNull && viewModelJavaLangObjectNull) {



            dataModel.handleButtonClick(viewModel.getSsoButton());
        }
    }
}
