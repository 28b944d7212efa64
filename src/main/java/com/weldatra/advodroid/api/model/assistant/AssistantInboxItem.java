/*
 * Represents an inbox entry read from JSON. It implements DismissableItem so inbox code can ask
 * whether and how it may be dismissed. Dismissal is allowed exactly when a dismiss_request was
 * decoded. onDismiss only reports an analytics event, and getDismissRequest hands the request to
 * the caller to send. Because the class is Serializable, Action, Request and the tracking map must
 * also be serializable when an instance is written out.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;

import app.assistant.model.DismissableItem;

import java.io.Serializable;
import java.util.Map;

import app.analytics.AssistantAnalytics;

public class AssistantInboxItem implements Serializable, DismissableItem {
    @SerializedName("id")
    public String identifier;
    @SerializedName("type")
    public String type;
    /**
     * Accepts either "key" or "analytics_key"; if both are present, Gson keeps the last one it
     * reads.
     */
    @SerializedName(value = "key", alternate = "analytics_key")
    public String key;
    @SerializedName("deeplink_url")
    public String deeplinkUrl;
    @SerializedName("attribution")
    public String attribution;
    @SerializedName("text")
    public String inboxItemText;
    @SerializedName("button_image_url")
    public String buttonImageUrl;
    @SerializedName("action")
    public Action action;
    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;
    @SerializedName("open_request")
    public Request openRequest;
    @SerializedName("dismiss_request")
    public Request dismissRequest;
    /**
     * Has no SerializedName, so Gson binds it only from a JSON key literally named "position";
     * otherwise it stays 0.
     */
    public int position;

    @Override
    public boolean isDismissable() {
        return dismissRequest != null;
    }

    @Override
    public void onDismiss() {
        // Only records the dismiss event; the dismiss request itself is not sent here.
        AssistantAnalytics.trackInboxItem(this, "ADV:AssistantInbox:Item:dismiss");
    }

    @Override
    public Request getDismissRequest() {
        return dismissRequest;
    }

    public String getIdentifier() {
        return  identifier;
    }

    @Override
    public String getAnalyticsKey() {
        return key;
    }
}
