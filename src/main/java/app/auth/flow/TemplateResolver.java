/*
 * Turns the flow data held by a FlowLookup into UI decisions: which template a flow maps to, which
 * pill starts selected, and which canvas texts, pills and button a flow shows. A stage becomes a
 * code through getCodeForStage, the code becomes a template through getFlowLookup, and the flow
 * fills model fields through bindCanvas. Every lookup delegates to the shared FlowLookup, so
 * results reflect whatever it indexed at construction.
 */
package app.auth.flow;

import app.auth.ui.AuthFlowModel;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TemplateResolver {
    /**
     * Used when no flow matches a stage, and by getDefaultFlowLookup. It is static and not final,
     * so any change to it affects every instance.
     */
    public static String defaultFlowCode = "default";
    public FlowLookup flowLookup;

    public TemplateResolver(FlowLookup flowLookup) {
        this.flowLookup = flowLookup;
    }

    public ApiButtonModel getButton(String buttonIdentifier) {
        return flowLookup.getButton(buttonIdentifier);
    }

    /**
     * Returns the index of the first pill marked default-selected, or 0 when the list is null,
     * empty or has no such pill. For pills flagged false, true, true the result is 1.
     */
    public int getSelectedPillIndex() {
        List<AuthenticationFlowResponse.Pill> pills = flowLookup.getPills();

        int selectedIndex = 0;

        if (pills != null) {
            for (int i = 0; i < pills.size(); i++) {
                AuthenticationFlowResponse.Pill pill = pills.get(i);

                if (pill.getDefaultSelected()) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        return selectedIndex;
    }

    public String getDescription() {
        return flowLookup.getDescription();
    }

    public String getHeader() {
        return flowLookup.getHeader();
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return flowLookup.getPills();
    }

    public String getCodeForStage(String stage) {
        return flowLookup.findCodeForStage(stage);
    }

    /**
     * Resolves the template type for the flow stored under code. An unknown code yields a null
     * flow and therefore TEMPLATE_ERROR.
     */
    public TemplateType getFlowLookup(String code) {
        return resolveTemplate(flowLookup.getFlow(code));
    }

    public TemplateType getDefaultFlowLookup() {
        return getFlowLookup(defaultFlowCode);
    }

    public  AuthenticationFlowResponse.Flow getFlow(String code) {
        return flowLookup.getFlow(code);
    }

    public static enum TemplateType{
        TEMPLATE_LANDING,
        TEMPLATE_REGISTER,
        TEMPLATE_LOGIN,
        TEMPLATE_NOTIFICATION,
        TEMPLATE_SSO,
        TEMPLATE_ERROR,
        TEMPLATE_MULTITENANT_LANDING
    }

    /**
     * Stage strings are compared exactly and case-sensitively, and a null flow or an unlisted
     * stage stays TEMPLATE_ERROR. For example, stage org_lookup gives
     * TEMPLATE_MULTITENANT_LANDING, while Login with a capital L gives TEMPLATE_ERROR.
     */
    public final TemplateType resolveTemplate(AuthenticationFlowResponse.Flow flow) {
        TemplateType type = TemplateType.TEMPLATE_ERROR;

        if (flow != null) {
            if (StringUtils.equals(flow.getStage(),"register")) {
                type = TemplateType.TEMPLATE_REGISTER;
            } else if (StringUtils.equals(flow.getStage(),"login")) {
                type = TemplateType.TEMPLATE_LOGIN;
            } else if (StringUtils.equals(flow.getStage(),"landing")) {
                type = TemplateType.TEMPLATE_LANDING;
            } else if (StringUtils.equals(flow.getStage(),"sso_login")) {
                type = TemplateType.TEMPLATE_SSO;
            } else if (StringUtils.equals(flow.getStage(),"multitenant_landing") || StringUtils.equals(flow.getStage(),"org_lookup")) {
                type = TemplateType.TEMPLATE_MULTITENANT_LANDING;
            } else if (StringUtils.equals(flow.getStage(),"confirmation") || StringUtils.equals(flow.getStage(),"locked") || StringUtils.equals(flow.getStage(),"blocked") ||
                    StringUtils.equals(flow.getStage(),"under_review") || StringUtils.equals(flow.getStage(),"reset_password") || StringUtils.equals(flow.getStage(),"reset_password_sent")
                || StringUtils.equals(flow.getStage(),"verify_email") || StringUtils.equals(flow.getStage(),"set_new_password") || StringUtils.equals(flow.getStage(),"update_password")) {
                type = TemplateType.TEMPLATE_NOTIFICATION;
            }
        }

        return type;
    }

    /**
     * Copies the canvas parts named in the flow's element list into the model. Header, description
     * and pills go to their setters, and any element containing buttons is split on dots, so
     * buttons.guest looks up the button with identifier guest. The flow and selected index are set
     * even when no elements are bound, and a selectedIndex of -1 means use the canvas's default
     * pill.
     */
    public AuthFlowModel bindCanvas(AuthFlowModel authFlowModel, AuthenticationFlowResponse.Flow flow, int selectedIndex) {
        if (authFlowModel!= null && flow != null && flow.getCanvasElements() != null) {
            for (String element : flow.getCanvasElements()) {
                switch (element) {
                    case "header":
                        authFlowModel.setTitle(getHeader());
                        break;
                    case "description":
                        authFlowModel.setDescription(getDescription());
                        break;
                    case "pills":
                        authFlowModel.setPills(getPills());
                        break;
                    default:
                        if (StringUtils.contains(element, "buttons")) {
                            String[] splitData = StringUtils.split(element, '.');
                            // An element without a dot, such as buttons on its own, yields one
                            // part and binds no button.
                            if (splitData != null && splitData.length > 1) {
                                ApiButtonModel button = getButton(splitData[1]);
                                // Assigned even when null, so an unknown identifier clears any
                                // button set by an earlier element. When a button is found, its
                                // text also becomes the selected pill.
                                authFlowModel.guestButton = button;
                                if (button != null) {
                                    authFlowModel.setSelectedPill(button.getButtonText());
                                }
                            }
                        }
                }
            }
        }

        authFlowModel.flow = flow;

        // For example, -1 with pills flagged false, true gives index 1, while an explicit 0 is
        // kept as 0.
        if (selectedIndex == -1) {
            authFlowModel.setSelectedIndex(getSelectedPillIndex());
        } else {
            authFlowModel.setSelectedIndex(selectedIndex);
        }

        return authFlowModel;
    }

    // 4 for stages shown as a notification, 0 otherwise
    public int getNotificationStatus(String key) {

        // An unknown key gives no flow and therefore status 0. The stage list mirrors the
        // notification branch of resolveTemplate, so a flow with status 4 resolves to
        // TEMPLATE_NOTIFICATION.
        AuthenticationFlowResponse.Flow flow = flowLookup.getFlow(key);

        int status = 0;

        if (flow != null) {
            if (
                StringUtils.equals(flow.getStage(),"confirmation") || StringUtils.equals(flow.getStage(),"locked") ||
                StringUtils.equals(flow.getStage(),"blocked") || StringUtils.equals(flow.getStage(),"under_review") ||
                StringUtils.equals(flow.getStage(),"reset_password") || StringUtils.equals(flow.getStage(),"reset_password_sent") ||
                StringUtils.equals(flow.getStage(),"verify_email") || StringUtils.equals(flow.getStage(),"set_new_password")
                || StringUtils.equals(flow.getStage(),"update_password")) {
                status = 4;
            }
        }

        return status;
    }
}
