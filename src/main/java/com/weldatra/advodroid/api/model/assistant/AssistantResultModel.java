/*
 * Represents one entry of a subject's items list, decoded from JSON or built through the
 * constructor. The constructor sets the final fields. Initials, poll results, buttons, data table
 * and tracking context are left for Gson or callers to fill. getTitle and getDescription let the
 * title fall back to the description without showing the same text twice, and getAvatar builds
 * avatar data from the image url, background color and initials.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.List;
import java.util.Map;

import text.StringUtils;

public class AssistantResultModel extends BaseObservable {

    /**
     * Type values for callers to compare with type; nothing in this class reads them.
     */
    public static final String TYPE_PERSON = "person";
    public static final String TYPE_SUMMARY_CARD = "summary";

    @SerializedName("title")
    public final String title;
    @SerializedName("initials")
    public String initials;
    @SerializedName("image_url")
    public final String imageUrl;
    @SerializedName("description")
    public final String description;
    @SerializedName("type")
    public final String type;
    @SerializedName("deeplink_url")
    public final String deeplinkUrl;
    @SerializedName("id")
    public final String id;
    @SerializedName("poll_results")
    public List<AssistantPollResult> pollResults;
    /**
     * Read from "item_buttons", not "buttons" as on the subject model.
     */
    @SerializedName("item_buttons")
    public List<ApiButtonModel> buttons = null;
    @SerializedName("author")
    public final String author;
    @SerializedName("avatar_url")
    public final String avatarUrl;
    @SerializedName("text")
    public final String text;

    @SerializedName("link")
    public final AssistantLinkModel linkModel;

    @SerializedName("data_table")
    public List<List<String>> dataTable;

    @SerializedName("background_color")
    public final String backgroundColor;

    @SerializedName("action")
    public final Action action;

    @SerializedName("endpoint")
    public final String endpoint;

    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;

    /**
     * Takes thirteen values; initials, pollResults, buttons, dataTable and trackingContext stay
     * null.
     */
    public AssistantResultModel(
            String id,
            String type,
            String imageUrl,
            String title,
            String description,
            String deeplinkUrl,
            String author,
            String avatarUrl,
            String text,
            String backgroundColor,
            String endpoint,
            AssistantLinkModel linkModel,
            Action action) {
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.deeplinkUrl = deeplinkUrl;
        this.author = author;
        this.avatarUrl = avatarUrl;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.endpoint = endpoint;
        this.linkModel = linkModel;
        this.action = action;
    }

    public String getTitle() {
        // Falls back to the description when the title is null or empty. Example: title "" and
        // description "Budget" give "Budget".
        return StringUtils.isNotEmpty(title) ? title : description;
    }

    public String getDescription() {
        // Pairs with getTitle: when the title is empty, the description has already served as the
        // title, so this returns "" to avoid repeating it. Otherwise it returns the description,
        // which may be null. Example: title "Plan" and description "Budget" give "Budget".
        return StringUtils.isEmpty(title) ? "" : description;
    }

    public AvatarInfo getAvatar() {
        // Uses imageUrl, not avatarUrl, and builds a new AvatarInfo on every call.
        return new AvatarInfo(imageUrl, backgroundColor, initials);
    }
}
