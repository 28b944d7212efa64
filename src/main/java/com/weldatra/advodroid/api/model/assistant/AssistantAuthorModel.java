/*
 * Models the author of an assistant message, read from JSON as an id, a name and a nested avatar
 * object holding an image url and a color string. The avatar's two private fields are reached only
 * through plain getters and setters, and none of them notifies data-binding observers.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantAuthorModel extends BaseObservable {
    /**
     * A non-static inner class, so every avatar instance belongs to an enclosing author instance.
     */
    public class AssistantAvatar {
        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("color")
        @Expose
        private String color;

        public String getColor() {
            return  this.color;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @SerializedName("avatar")
    public AssistantAvatar avatar;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

}
