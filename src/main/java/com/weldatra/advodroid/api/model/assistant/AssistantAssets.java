/*
 * Holds one named, typed asset read from JSON, with the "value" key stored in assetUrl rather than
 * in a field called value.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantAssets extends BaseObservable {
    @Expose
    @SerializedName("name")
    public String assetName;
    @Expose
    @SerializedName("type")
    public String assetType;
    @Expose
    @SerializedName("value")
    public String assetUrl;
}
