/*
 * Holds one bootstrap entry read from JSON. Three setters change a display field and then call
 * notifyPropertyChanged with a fixed id so that bound views refresh. Type and endpoint have no
 * setters, so writing them notifies nothing.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapItem extends BaseObservable {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("type")
    public String type;
    @SerializedName("endpoint")
    public String endpoint;

    /**
     * Gson fills fields directly rather than through these setters, so decoding fires no change
     * notifications and only later calls to the setters do.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(50);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(91);
    }
}
