/*
 * Gson and Serializable model of a server-described button, carrying label, image, destination,
 * tracking data and an optional Action. Endpoint and method are taken from the nested Action's
 * request when one is present, and type from the Action itself; otherwise each falls back to its
 * flat field.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;

import java.io.Serializable;
import java.util.Map;

public class ApiButtonModel implements Serializable {

    /**
     * When deserializing, Gson fills this field from either listed key, and if a payload holds
     * several, the last one read wins; serializing writes only the primary name.
     */
    @SerializedName(value = "button_image_url", alternate = {"image_url"})
    private String buttonImageUrl;

    @SerializedName(value = "buttonText", alternate = {"button_text", "title"})
    private String buttonText;
    @SerializedName("destinationCode")
    private String destinationCode;
    @SerializedName("attribution")
    private String attribution;
    @SerializedName("destination_method")
    private String destinationMethod;
    @SerializedName("external_url")
    private String destinationUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("id")
    private String id;

    @SerializedName("identifier")
    private String identifier;
    @SerializedName("payload_string")
    private String payloadString;
    @SerializedName("method")
    private String method;
    @SerializedName("image")
    private PollButtonImage image;
    @SerializedName(value = "key", alternate = {"analytics_key"})
    private String key;

    @SerializedName("tracking_context")
    private Map<String, String> trackingContext;

    @SerializedName("selected")
    private PollSelectedButtonImage pollSelectedButtonImage;

    @SerializedName("deeplink_url")
    private String deeplinkUrl;

    @SerializedName("action")
    private Action action;

    public ApiButtonModel() {
    }

    /**
     * Builds a button from an Action in code; all flat fields stay null, so endpoint, method and
     * type can only come from the action.
     */
    public ApiButtonModel(Action action, Map<String, String> trackingContext) {
        this.action = action;
        this.trackingContext = trackingContext;
    }

    public Action getAction() {
        return action;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }


    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    /**
     * Prefers action.request.endpoint; e.g. an action whose request is null returns the flat
     * endpoint field, while a non-null request returns its endpoint even if that is null.
     */
    public String getEndpoint() {
        Request request = action != null ? action.request : null;
        return request != null ? request.endpoint : endpoint;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return key;
    }

    public String getMethod() {
        Request request = action != null ? action.request : null;
        return request != null ? request.method : method;
    }


    public String getPayloadString() {
        return payloadString;
    }

    public PollButtonImage getPollButtonImage() {
        return image;
    }

    public PollSelectedButtonImage getPollSelectedButtonImage() {
        return pollSelectedButtonImage;
    }

    public Map<String, String> getTrackingContext() {
        return trackingContext;
    }

    /**
     * Unlike getEndpoint and getMethod, any non-null action decides the result, so action.type is
     * returned even when it is null and the flat type is ignored.
     */
    public String getType() {
        return action != null ? action.type : type;
    }

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
