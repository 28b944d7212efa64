/*
 * Models the subject of an assistant message, read from JSON, with fields for every kind of
 * content its type may carry: items, inbox items, a data table, poll results, buttons, HTML or an
 * author. isValid accepts any non-empty type. getCardTitle tries the title, then the description,
 * then "". getParsedImageBgColor turns the background color string into a color int and falls back
 * to the app's white color resource when the string is empty or cannot be parsed.
 */
package com.weldatra.advodroid.api.model.assistant;

import android.graphics.Color;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;
import java.util.Map;

import text.StringUtils;

import androidx.core.content.ContextCompat;

public class AssistantSubjectModel extends BaseObservable {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("banner_url")
    public String bannerUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("items")
    public List<AssistantResultModel> items;
    @SerializedName("inbox_items")
    public List<AssistantInboxItem> inboxItems;
    @SerializedName("data_table")
    public List<List<String>> dataTable;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("background_color")
    public String imageBackgroundColor;
    /**
     * Read from the singular "poll_result", unlike the "poll_results" key on item models.
     */
    @SerializedName("poll_result")
    public List<AssistantPollResult> pollResults;
    @SerializedName("selection_type")
    public String selectionType;
    @SerializedName("selection")
    public String selection;
    /**
     * Filled from either "deeplink_url" or "endpoint"; if both are present, the last one read
     * wins.
     */
    @SerializedName(value = "deeplink_url", alternate = "endpoint")
    public String endpoint;
    @SerializedName("buttons")
    public List<ApiButtonModel> buttons = null;
    @SerializedName("expired_at")
    public String expiredAt;
    @SerializedName("html_blob")
    public String htmlData;
    @SerializedName("author")
    public AssistantAuthorModel author;
    @SerializedName("config")
    public TlcConfig tlcConfig;
    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("max_selections")
    public int maxSelections;
    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;
    @SerializedName("integrationType")
    public String integrationType;
    @SerializedName("action")
    public Action action;

    /**
     * Has no SerializedName, so Gson binds it only from a key with exactly this field name;
     * otherwise it stays false.
     */
    public boolean updateViewBinderInPlace;

    public String getCardTitle() {
        // Nests firstNonEmpty so the title is tried, then the description, then the empty string.
        // Example: a null title and description "Taxes" give "Taxes".
        return StringUtils.firstNonEmpty(title, StringUtils.firstNonEmpty(description, ""));
    }

    public String getCardDescription() {
        // Always returns an empty string; the description only appears through getCardTitle's
        // fallback.
        return "";    }



    public boolean isValid() {
        return StringUtils.isNotEmpty(type);
    }

    /**
     * Example: "#FF0000" parses to opaque red. A string that Color.parseColor rejects throws, and
     * the exception is caught and printed before white is returned. Both white paths need the
     * application instance from WeldaTraApplication.getInstance().
     */
    public Integer getParsedImageBgColor() {
        if(StringUtils.isEmpty(imageBackgroundColor)) {
            return ContextCompat.getColor(
                    WeldaTraApplication.getInstance(),
                    R.color.white);
        }

        try {
            return Color.parseColor(imageBackgroundColor);
        } catch (Exception exception) {
            exception.printStackTrace();
        }



        return ContextCompat.getColor(
                WeldaTraApplication.getInstance(),
                R.color.white);
    }


}
