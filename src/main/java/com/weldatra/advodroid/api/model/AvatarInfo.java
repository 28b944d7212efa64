/*
 * Serializable avatar description holding an image url, a colour, initials, a default-avatar flag
 * and an optional Action; the constructors let code build one from a url alone or with colour and
 * initials.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.io.Serializable;

public class AvatarInfo implements Serializable {
    @SerializedName("initials")
    private String initials;

    /**
     * Primitive flag: false unless the payload or setDefaultAvatar sets it true.
     */
    @SerializedName("isDefaultAvatar")
    private boolean isDefaultAvatar;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("action")
    private Action action;

    public AvatarInfo() {}

    public AvatarInfo(String url) {
        this.url = url;
    }

    public AvatarInfo(String url, String color, String initials) {
        this.url = url;
        this.color = color;
        this.initials = initials;
    }

    public Action getAction() {
        return action;
    }

    public String getColor() {
        return color;
    }

    public String getInitials() {
        return initials;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefaultAvatar() {
        return isDefaultAvatar;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        isDefaultAvatar = defaultAvatar;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
