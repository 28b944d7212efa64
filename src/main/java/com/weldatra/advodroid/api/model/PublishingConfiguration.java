/*
 * Holds four string lists that describe publishing options: creating and editing content,
 * contributor channels and content settings. Each list maps to its own JSON key and has a plain
 * getter and setter. Implementing Serializable lets the whole object pass through Java object
 * serialization as long as the list instances it holds are serializable.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PublishingConfiguration implements Serializable {

    /**
     * Expose only takes effect when the Gson instance excludes unannotated fields; all four fields
     * carry it, so such an instance still reads and writes each one.
     */
    @SerializedName("create_content")
    @Expose
    private List<String> createContentConfig;
    @SerializedName("edit_content")
    @Expose
    private List<String> editContentConfig;
    @SerializedName("contributor_channels")
    @Expose
    private List<String> contributorChannels;
    @SerializedName("content_settings")
    @Expose
    private List<String> contentSettings;

    public List<String> getContentSettings() {
        return contentSettings;
    }

    public List<String> getContributorChannels() {
        return contributorChannels;
    }

    public List<String> getCreateContentConfig() {
        return createContentConfig;
    }

    public List<String> getEditContentConfig() {
        return editContentConfig;
    }

    public void setContentSettings(List<String> contentSettings) {
        this.contentSettings = contentSettings;
    }

    public void setContributorChannels(List<String> contributorChannels) {
        this.contributorChannels = contributorChannels;
    }

    public void setCreateContentConfig(List<String> createContentConfig) {
        this.createContentConfig = createContentConfig;
    }

    public void setEditContentConfig(List<String> editContentConfig) {
        this.editContentConfig = editContentConfig;
    }
}
