package viewmodel;

import android.widget.Button;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import text.StringUtils;

/**
 * State of the password form of the device guard (session_guard_password_fragment): the title, the entered
 * password, the error shown under it and whether the keyboard is up.
 */
public class PasswordViewModel extends BaseObservable {

    private String title;
    private String password;
    private String errorText;
    private boolean keyboardVisible;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /** Set by the form's two-way binding as the user types. */
    public void setPassword(String password) {
        this.password = password;
        notifyChange();
    }

    @Bindable
    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        notifyChange();
    }

    @Bindable
    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        this.keyboardVisible = keyboardVisible;
        notifyChange();
    }

    /** The submit button works once a password has been entered. */
    public static void bindFormModel(Button submitButton, PasswordViewModel model) {
        submitButton.setEnabled(model != null && StringUtils.hasText(model.getPassword()));
    }
}
