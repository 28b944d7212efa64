/*
 * Models one assistant message from the API, with author, avatar, text, timestamps, buttons and an
 * optional subject that carries richer content. Setters for the bound fields notify data-binding
 * observers so views refresh. Every subject check below starts from hasValidSubjectData, so a view
 * asks one question before reading any subject field. equals matches messages on id, subject
 * endpoint, text and formatted attribution.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;

import java.util.List;
import java.util.Objects;

import text.StringUtils;

public class AssistantMessageApiModel extends BaseObservable {
    @SerializedName("id")
    public String id;
    @SerializedName("author_type")
    public String authorType;
    @SerializedName("author")
    public String author;
    @SerializedName("avatar")
    public AvatarInfo avatar;

    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("text")
    public String text;
    @SerializedName("attribution_text")
    public String attributionText;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("view_all_endpoint")
    public String viewAllEndpoint;
    @SerializedName("subject")
    public AssistantSubjectModel subject;
    /**
     * Neither field is read from JSON; attributionFormatted is set from outside through its
     * setter, and objectIdentifier is built lazily from the subject.
     */
    private String attributionFormatted;
    private String objectIdentifier;

    @SerializedName("buttons")
    private List<ApiButtonModel> buttons = null;

    public boolean withEmptyInbox = false;

    /**
     * Each of these setters stores the value, then passes a fixed property id to
     * notifyPropertyChanged so bound views update.
     */
    public void setAuthor(String author) {
        this.author = author;
        notifyPropertyChanged(9);
    }

    public void setAuthorType(String authorType) {
        this.authorType = authorType;
        notifyPropertyChanged(10);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(14);
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(92);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(118);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(177);
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChanged(42);
    }

    /**
     * Unlike the setters above, this one and setButtons fire no change notification.
     */
    public void setViewAllEndpoint(String viewAllEndpoint) {
        this.viewAllEndpoint = viewAllEndpoint;
    }

    public String getViewAllEndpoint() {
        return viewAllEndpoint;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    /**
     * Builds the identifier on first use when a subject exists; with no subject and nothing
     * cached, it returns the stored value, which is null by default.
     */
    public String getObjectIdentifier() {
        if (StringUtils.isEmpty(objectIdentifier) && subject != null) {
            setObjectIdentifier();
        }
        return objectIdentifier;
    }

    /**
     * Concatenates the subject id and type with no separator, so id "42" and type "task" give
     * "42task"; subject must be non-null here.
     */
    public void setObjectIdentifier() {
        this.objectIdentifier = subject.id + subject.type;
    }

    public void setSubject(AssistantSubjectModel subject) {
        this.subject = subject;
        notifyPropertyChanged(170);
    }


    public boolean hasValidAvatarInfo() {
        return avatar != null && StringUtils.isNotEmpty(avatar.getColor());
    }

    /**
     * Every subject check below builds on this one, so an invalid subject makes all of them false.
     */
    public boolean hasValidSubjectData() {
        return subject != null && subject.isValid();
    }

    public boolean hasValidSubjectButtons() {
        return hasValidSubjectData() && subject.buttons != null;
    }

    public boolean hasValidSubjectImageUrlData() {
        return hasValidSubjectData() && StringUtils.isNotEmpty(subject.imageUrl);
    }

    public boolean hasValidSubjectEndpointData() {
        return hasValidSubjectData() && StringUtils.isNotEmpty(subject.endpoint);
    }

    public boolean hasValidHtmlData() {
        return  hasValidSubjectData() && subject.htmlData != null;
    }

    public boolean hasValidItems() {
        return hasValidSubjectData() && subject.items != null;
    }

    public boolean hasValidDataTable() {
        return hasValidSubjectData() && subject.dataTable != null;
    }

    public boolean hasValidImageColorData() {
        return hasValidSubjectData() && StringUtils.isNotEmpty(subject.imageBackgroundColor);
    }

    public void setAttributionFormatted(String attributionFormatted) {
        this.attributionFormatted = attributionFormatted;
    }
    public String getAttributionFormatted() {
        return attributionFormatted;
    }

    /**
     * Returns false when either message lacks a non-empty subject endpoint, so such messages never
     * compare equal through equals unless they are the same instance.
     */
    private boolean compareEndpoint(AssistantMessageApiModel apiModel1, AssistantMessageApiModel apiModel2) {
        if((!apiModel1.hasValidSubjectEndpointData()) || (!apiModel2.hasValidSubjectEndpointData())) {
            return false;
        }
        return apiModel1.subject.endpoint.equals(apiModel2.subject.endpoint);
    }

    /**
     * Both objects must be of exactly this class; then the id, endpoint, text and formatted
     * attribution must all match, while other fields such as author or buttons are ignored.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final AssistantMessageApiModel that = (AssistantMessageApiModel) other;
        return Objects.equals(this.id, that.id) &&
                compareEndpoint(this, that) &&
                StringUtils.equals(this.text, that.text) &&
                Objects.equals(this.attributionFormatted, that.attributionFormatted);
    }

}
