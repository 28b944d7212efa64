package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.feature.ProfileUtils;
import forms.LoginFormModel;

public class ConfirmIdentityBinding extends LoginFormBinding4{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout3, 4);
        sViewsWithIds.put(R.id.toolbar_confirm_identity, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.header_image, 7);
        sViewsWithIds.put(R.id.text_whats_your_name, 8);
        sViewsWithIds.put(R.id.text_description, 9);
        sViewsWithIds.put(R.id.cameraIcon, 10);
        sViewsWithIds.put(R.id.input_layout_first_name, 11);
        sViewsWithIds.put(R.id.input_layout_last_name, 12);
    }
    // one bit per binding that still has to be executed
    public long mDirtyFlags = -1L;

    public ConfirmIdentityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ConfirmIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditTextNoAutofill) bindings[2]
            , (ImageView) bindings[7]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextInputEditTextNoAutofill) bindings[3]
            , (Button) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (Toolbar) bindings[5]
            , (ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        if (48 == variableId) {
            setFormModel((LoginFormModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormModel((LoginFormModel) object, fieldId);
        }
        return false;
    }
    // maps the changed property of the form model to its dirty bit
    public final boolean onChangeFormModel(LoginFormModel FormModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormModel(LoginFormModel FormModel) {
        updateRegistration(0, FormModel);
        this.formModel = FormModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFormModel FormModel = formModel;
        Uri avatarUriGet = null;
        AvatarInfo avatarInfoGet = null;
        String emailGet = null;
        String passwordGet = null;
        String avatarUriGetToString = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                        if (FormModel != null) {
                            // read formModel.email
                            emailGet = FormModel.getFirstName();
                        }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                        if (FormModel != null) {
                            // read formModel.avatarUri
                            avatarUriGet = FormModel.getAvatarUri();
                            // read formModel.avatarInfo
                            avatarInfoGet = FormModel.getAvatarInfo();
                        }
                        if (avatarUriGet != null) {
                            // read avatarUri.toString()
                            avatarUriGetToString = avatarUriGet.toString();
                        }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                        if (FormModel != null) {
                            // read formModel.password
                            passwordGet = FormModel.getLastName();
                        }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setText(this.emailField, emailGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setTextWatcher(this.emailField, null, null, null, firstNameAttrChanged);
            BindingAdapters.setTextWatcher(this.passwordField, null, null, null, lastNameAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setText(this.passwordField, passwordGet);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            ProfileUtils.loadAvatar(this.closeIcon, avatarInfoGet, avatarUriGetToString);
        }
    }
    public InverseBindingListener firstNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.email
            //         is formModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getTextString(ConfirmIdentityBinding.this.emailField);
            LoginFormModel FormModel = formModel;
            boolean FormModelJavaLangObjectNull = false;

            FormModelJavaLangObjectNull = (FormModel) != (null);
            if (FormModelJavaLangObjectNull) {

                FormModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener lastNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.password
            //         is formModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getTextString(ConfirmIdentityBinding.this.passwordField);
            LoginFormModel FormModel = formModel;
            boolean FormModelJavaLangObjectNull = false;

            FormModelJavaLangObjectNull = (FormModel) != (null);
            if (FormModelJavaLangObjectNull) {

                FormModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

}
