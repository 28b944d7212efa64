package app.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * State of the organisation lookup step of the multi-tenant login (login_multitenant_input_collector_view): the
 * texts and buttons of the flow step, its one input and what the user typed into it.
 */
public class AssistantViewModel extends BaseObservable {

    private String title;
    private String description;
    private String bodyText;
    private String buttonText;
    private String secondaryButtonText;
    private ApiButtonModel primaryAction;
    private ApiButtonModel secondaryAction;
    private AuthenticationFlowResponse.Input currentInput;
    private String screenCode;
    private boolean showLinks;
    private String inputText;
    private String errorMessage;
    private boolean keyboardVisible;

    /** Shows the error of the input on the field; the header above the field is hidden while typing. */
    public static void bindInput(EditText inputField, LinearLayout headerLayout, AssistantViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        inputField.setError(viewModel.errorMessage);
        headerLayout.setVisibility(viewModel.keyboardVisible ? View.GONE : View.VISIBLE);
    }

    public static void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyChange();
    }

    @Bindable
    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
        notifyChange();
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyChange();
    }

    @Bindable
    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
        notifyChange();
    }

    public ApiButtonModel getPrimaryAction() {
        return primaryAction;
    }

    public void setPrimaryAction(ApiButtonModel primaryAction) {
        this.primaryAction = primaryAction;
    }

    public ApiButtonModel getSecondaryAction() {
        return secondaryAction;
    }

    public void setSecondaryAction(ApiButtonModel secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    @Bindable
    public AuthenticationFlowResponse.Input getCurrentInput() {
        return currentInput;
    }

    public void setCurrentInput(AuthenticationFlowResponse.Input currentInput) {
        this.currentInput = currentInput;
        notifyChange();
    }

    /** The stage of the flow step, such as multitenant_landing or org_lookup. */
    public String getScreenCode() {
        return screenCode;
    }

    public void setScreenCode(String screenCode) {
        this.screenCode = screenCode;
    }

    @Bindable
    public boolean getShowLinks() {
        return showLinks;
    }

    public void setShowLinks(boolean showLinks) {
        this.showLinks = showLinks;
        notifyChange();
    }

    @Bindable
    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
        notifyChange();
    }

    /** The step can be submitted once something is typed. */
    @Bindable
    public boolean isInputValid() {
        return StringUtils.isNotBlank(inputText);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyChange();
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        this.keyboardVisible = keyboardVisible;
        notifyChange();
    }
}
