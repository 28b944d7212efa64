/*
 * Holds an immutable link made of a url and a type string; note that the constructor takes url
 * first and type second.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class AssistantLinkModel extends BaseObservable {
    @SerializedName("type")
    public final String type;

    @SerializedName("url")
    public final String url;

    public AssistantLinkModel(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
