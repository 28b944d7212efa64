/*
 * Indexes authentication flows by code, and canvas buttons by identifier, once at construction.
 * Later lookups and canvas text queries are answered from those maps. The canvas getters fall back
 * to an empty string, or to null for pills, when the canvas or the field is missing.
 */
package app.auth.flow;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FlowLookup {
    public List<AuthenticationFlowResponse.Flow> flows;
    public AuthenticationFlowResponse.Canvas canvas;
    /**
     * Filled by indexFlowsAndButtons. A later flow with a duplicate code replaces the earlier one.
     */
    public Map<String, AuthenticationFlowResponse.Flow> flowsByCode;
    public Map<String, ApiButtonModel> buttonsByIdentifier;

    public FlowLookup(List<AuthenticationFlowResponse.Flow> flows, AuthenticationFlowResponse.Canvas canvas) {
        this.flowsByCode = new HashMap<>();
        this.buttonsByIdentifier = new HashMap<>();

        this.flows = flows;
        this.canvas = canvas;
        indexFlowsAndButtons();
    }

    public ApiButtonModel getButton(String buttonIdentifier) {
        return buttonsByIdentifier.get(buttonIdentifier);
    }

    public String getDescription() {
        // Both a null and an empty description come back as an empty string, so callers never
        // receive null here.
        return canvas != null && StringUtils.isNotEmpty(canvas.getDescription()) ? canvas.getDescription() : "";
    }

    public String getHeader() {
        return canvas != null && StringUtils.isNotEmpty(canvas.getHeader()) ? canvas.getHeader() : "";
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return canvas != null ? canvas.getPills() : null;
    }

    /**
     * Scans every indexed flow and falls back to the default code when none matches. If several
     * flows share the stage, the last one visited wins, and HashMap iteration order is not fixed.
     */
    public String findCodeForStage(String stageToMatch) {
        String code = TemplateResolver.defaultFlowCode;

        for (AuthenticationFlowResponse.Flow flow : flowsByCode.values()) {
            if (StringUtils.equals(stageToMatch, flow.getStage())) {
                code = flow.getCode();
            }
        }

        return code;
    }

    public AuthenticationFlowResponse.Flow getFlow(String code) {
        return flowsByCode.get(code);
    }

    /**
     * Called from the constructor after both maps exist. Null flows, or a canvas without buttons,
     * leave the matching map empty.
     */
    public final void indexFlowsAndButtons() {
        if (flows != null) {
            for (AuthenticationFlowResponse.Flow flow : flows) {
                flowsByCode.put(flow.getCode(), flow);
            }
        }

        if (canvas != null && canvas.getButtons() != null) {
            for (ApiButtonModel button : canvas.getButtons()) {
                buttonsByIdentifier.put(button.getIdentifier(), button);
            }
        }
    }
}
