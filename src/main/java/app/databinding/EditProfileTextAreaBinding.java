package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

import data.EditViewModel;
import app.userprofile.UserProfileListener;

public abstract class EditProfileTextAreaBinding extends ViewDataBinding {
    // variables
    public UserProfileListener mViewModel;
    public EditViewModel mItem;
    // views
    public final TextInputEditTextNoAutofill mEditText;
    public final TextInputLayout mInputLayout;

    public EditProfileTextAreaBinding(Object bindingComponent, View root, int localFieldCount
        , TextInputEditTextNoAutofill editText
        , AppCompatImageView icon
        , TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mEditText = editText;
        this.mInputLayout = inputLayout;
    }
    //setters
    public abstract void setViewModel(UserProfileListener viewModel);
    public abstract void setItem(EditViewModel item);
    //static methods
    /**
     * Inflates the view that this binding represents, without attaching it to a parent,
     * using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    public static EditProfileTextAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view that this binding represents, without attaching it to a parent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The DataBindingComponent to use during binding.
     */
    @Deprecated
    public static EditProfileTextAreaBinding inflate(LayoutInflater inflater, Object component) {
        return (EditProfileTextAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_text_area_item, null, false, component);
    }
}
