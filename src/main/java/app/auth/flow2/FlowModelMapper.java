/*
 * Turns one authentication flow step from the API into the view model that a login screen binds
 * to. Each static method copies the step's header, description, buttons, inputs, footer and stage
 * into a new model, picking buttons and inputs by fixed list position. A null flow gives back a
 * null model. The methods share no state and can be called in any order.
 */
package app.auth.flow2;

import app.auth.ui.LoginFormModel;
import app.auth.ui.SsoAuthModel;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import app.feature.ProfileUtils;
import text.StringUtils;

import app.login.AssistantViewModel;

/**
 * Holds only static methods, so callers never need an instance.
 */
public class FlowModelMapper {


    /**
     * Fills the token form from a step that has at least three buttons and two inputs. Each
     * button's text goes into a form field (email, password, username), and the same buttons are
     * also kept as the primary, secondary and tertiary actions. The error string is copied through
     * unchanged and may be null.
     */
    public static LoginFormModel buildTokenFlow(AuthenticationFlowResponse.Flow flow, String error) {
        // Stays null when flow is null, so the caller gets no model instead of an empty form.
        LoginFormModel model = null;
        if(flow!=null) {
            model = new LoginFormModel();
            model.setTitle(flow.getHeader());
            model.setDescription(flow.getDescription());
            model.setErrorMessage(error);
            // Positions are fixed: a step with fewer than three buttons makes one of these get
            // calls throw before the model is returned.
            model.setEmail(flow.getButtons().get(0).getButtonText());
            model.setPassword(flow.getButtons().get(1).getButtonText());
            model.setUsername(flow.getButtons().get(2).getButtonText());
            model.setButtonLabel(flow.getFooter());
            model.setPrimaryButton(flow.getButtons().get(0));
            model.setSecondaryButton(flow.getButtons().get(1));
            model.setTertiaryButton(flow.getButtons().get(2));

            // Only the first two inputs are read; any third input is left out of this form.
            model.setEmailInput(flow.getInputs().get(0));
            model.setPasswordInput(flow.getInputs().get(1));
            model.setStatusText(flow.getStage());
        }
        return model;
    }

    /**
     * Needs at least one button and one input. The second button is optional.
     */
    public static AssistantViewModel buildSimpleFlow(AuthenticationFlowResponse.Flow flow) {
        AssistantViewModel model = null;
        if(flow!=null) {
            model = new AssistantViewModel();
            model.setTitle(flow.getHeader());
            model.setDescription(flow.getDescription());
            model.setButtonText(flow.getButtons().get(0).getButtonText());
            model.setPrimaryAction(flow.getButtons().get(0));
            // With exactly one button the secondary text and action stay unset, and the size check
            // keeps get(1) from being reached.
            if (flow.getButtons().size() > 1) {
                model.setSecondaryButtonText(flow.getButtons().get(1).getButtonText());
                model.setSecondaryAction(flow.getButtons().get(1));
            }
            model.setCurrentInput(flow.getInputs().get(0));
            model.setBodyText(flow.getFooter());
            model.setScreenCode(flow.getStage());
            model.setShowLinks(flow.getDisplayHelpText());
        }
        return model;
    }

    /**
     * Fills the password form from one button and two inputs, with an optional third terms input.
     */
    public static LoginFormModel buildPasswordFlow(AuthenticationFlowResponse.Flow flow, String error) {
        LoginFormModel model = null;
        if(flow!=null) {
            model = new LoginFormModel();
            model.setTitle(flow.getHeader());
            model.setDescription(flow.getDescription());
            model.setErrorMessage(error);
            model.setPassword(flow.getButtons().get(0).getButtonText());
            model.setSecondaryButton(flow.getButtons().get(0));
            model.setEmailInput(flow.getInputs().get(0));
            model.setPasswordInput(flow.getInputs().get(1));
            // The third input becomes the pin input only if there are more than two inputs, its
            // field name is "t_and_c" and its hidden flag is not Boolean.TRUE. For example, hidden
            // null or FALSE both count as shown. In every other case the model is marked valid
            // instead.
            if(flow.getInputs()!=null && flow.getInputs().size() > 2 &&
                    StringUtils.equals(flow.getInputs().get(2).getFieldName(), "t_and_c") &&
                    !Boolean.TRUE.equals(flow.getInputs().get(2).getHidden()))  {
                model.setPinInput(flow.getInputs().get(2));
            }else{
                model.setValid(true);
            }
            model.setButtonLabel(flow.getFooter());
            // Builds rule text from the second input's requirements. The footer is set only when
            // the result is non-empty, so an empty result leaves the footer as it was.
            String rules = ProfileUtils.buildPasswordRules(flow.getInputs().get(1).getRequirements());
            if(!StringUtils.isEmpty(rules)) {
                model.setFooterText(rules);
            }
            model.setStatusText(flow.getStage());
        }
        return model;
    }

    /**
     * Maps a terms step: the first button becomes the SSO button, and the first input is attached
     * only if it is a visible terms field.
     */
    public static SsoAuthModel buildTermsFlow(AuthenticationFlowResponse.Flow flow) {
        SsoAuthModel model = null;
        if(flow!=null) {
            model = new SsoAuthModel();
            model.setSsoLabel(flow.getButtons().get(0).getButtonText());
            model.setSsoButton(flow.getButtons().get(0));
            // Same visibility test as the password form, but on index 0; the size check keeps an
            // empty input list from reaching get(0).
            if(flow.getInputs()!=null && flow.getInputs().size() > 0 &&
                    StringUtils.equals(flow.getInputs().get(0).getFieldName(), "t_and_c") &&
                    !Boolean.TRUE.equals(flow.getInputs().get(0).getHidden()))  {
                model.setSsoInput(flow.getInputs().get(0));
            }else{
                // Enabled only when no visible terms input needs accepting.
                model.setSsoEnabled(true);
            }
            model.setSsoTitle(flow.getFooter());
            model.resetSso(flow.getStage());
        }
        return model;
    }

}
