package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

import app.userprofile.UserProfileListener;
import data.EditViewModel;

/** Binding of edit_profile_text_input_field_item: one editable text field of the profile form. */
public abstract class TextInputFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditTextNoAutofill inputEditText;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final TextInputLayout inputLayout;

    @Nullable
    public EditViewModel fieldViewModel;

    @Nullable
    public UserProfileListener fieldState;

    public TextInputFieldBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputEditTextNoAutofill inputEditText, AppCompatImageView clearIcon, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputEditText = inputEditText;
        this.clearIcon = clearIcon;
        this.inputLayout = inputLayout;
    }

    public abstract void setFieldViewModel(@Nullable EditViewModel fieldViewModel);

    public abstract void setFieldState(@Nullable UserProfileListener fieldState);

    @NonNull
    public static TextInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextInputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TextInputFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_text_input_field_item, null, false, component);
    }
}
