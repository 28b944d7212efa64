/*
 * Maps an API authentication flow step onto the shared auth form model, choosing which input is
 * pending from the stage name. The method creates and resets the model, marks it visible and
 * loading, and copies buttons by count. It then fills inputs for the stage and finally may attach
 * a terms checkbox, which clears loading. A null flow yields null.
 */
package app.auth.flow2;

import app.auth.ui.AuthFormModel;
import text.StringUtils;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

public class LoginFlowMapper {

    public static AuthFormModel buildLoginFlow(AuthenticationFlowResponse.Flow flow, String error) {
        AuthFormModel model = null;
        if(flow!=null) {
            model = new AuthFormModel();
            model.setTitle(flow.getHeader());
            model.setDescription(flow.getDescription());
            // reset runs before the visible and loading flags are set, so it cannot undo them.
            model.reset();
            model.setVisible(true);
            model.setLoading(true);
            // Buttons are copied only when there are exactly one or two. With none, or three or
            // more, the buttons, label and hint stay unset.
            if(flow.getButtons()!=null && flow.getButtons().size() == 2) {
                model.primaryButton = flow.getButtons().get(0);
                model.secondaryButton = flow.getButtons().get(1);
                model.label = model.primaryButton.getButtonText();
                model.hint = model.secondaryButton.getButtonText();
            }else if(flow.getButtons()!=null && flow.getButtons().size() == 1) {
                model.primaryButton = flow.getButtons().get(0);
                model.label = model.primaryButton.getButtonText();
            }

            // For set_new_password, with at least two inputs, the second input is pending and its
            // help text becomes the error message. The error argument is not used on this path.
            if(StringUtils.equals(flow.getStage(), "set_new_password")){
                if(flow.getInputs()!=null && flow.getInputs().size() >= 2) {
                    model.pendingInput = flow.getInputs().get(1);
                    model.errorMessage = model.pendingInput.getHelpText();
                    model.required = true;
                }
            } else if(StringUtils.equals(flow.getStage(), "update_password")){
                if(flow.getInputs()!=null && flow.getInputs().size() >= 2) {
                    model.pendingInput = flow.getInputs().get(0);
                    model.fallbackInput = flow.getInputs().get(1);
                    model.required = true;
                }
            }else {
                // For any other stage the input fields are filled only when there is exactly one
                // input. enabled is true only for a non-null true hidden flag, and the caller's
                // error goes into the placeholder.
                if(flow.getInputs()!=null && flow.getInputs().size() == 1) {
                    model.pendingInput = flow.getInputs().get(0);
                    model.errorMessage = model.pendingInput.getHelpText();
                    model.enabled = model.pendingInput.getHidden() != null && model.pendingInput.getHidden();
                    model.placeholder = error;
                }
            }
            // Checked after the stage branch whatever the stage was. A visible third "t_and_c"
            // input becomes the checkbox and clears loading; otherwise loading stays true from
            // above.
            if(flow.getInputs()!=null && flow.getInputs().size() > 2 &&
                    StringUtils.equals(flow.getInputs().get(2).getFieldName(), "t_and_c"))  {
                if(!Boolean.TRUE.equals(flow.getInputs().get(2).getHidden())) {
                    model.setCheckboxInput(flow.getInputs().get(2));
                    model.setLoading(false);
                }
            }
            model.setSuccessMessage(flow.getFooter());
        }
        return model;
    }

}
