package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.userprofile.UserProfileListener;
import data.EditViewModel;

public abstract class TextFieldBinding2 extends ViewDataBinding {

    public final TextView label;

    public UserProfileListener mPresenter;

    public EditViewModel mViewModel;

    public TextFieldBinding2(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
