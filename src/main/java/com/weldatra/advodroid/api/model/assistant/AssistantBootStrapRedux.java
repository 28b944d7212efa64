/*
 * Holds the payload of the assistant bootstrap. It groups five lists under their JSON keys:
 * bootstrap entries, deeplink routes, actions, assets and empty-inbox actions. A list stays null
 * when its key is absent, so readers must check it before iterating.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssistantBootStrapRedux extends BaseObservable {

    @Expose
    @SerializedName("assistant_bootstrap")
    public List<AssistantBootStrapItem> assistantBootstrap = null;
    @Expose
    @SerializedName("deeplink_routes")
    public List<AssistantDeeplinkRoute> deeplinkRoutes = null;
    @Expose
    @SerializedName("actions")
    public List<AssistantActions> actions = null;
    @Expose
    @SerializedName("assets")
    public List<AssistantAssets> assets = null;
    /**
     * This key is camelCase, unlike the snake_case keys above, and must match the server's
     * spelling exactly.
     */
    @Expose
    @SerializedName("emptyInboxActions")
    public List<AssistantEmptyInboxAction> emptyInboxActions = null;
}
