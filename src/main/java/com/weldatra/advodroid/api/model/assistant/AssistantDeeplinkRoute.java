/*
 * Describes a deep-link target mapped from JSON: a route string, an endpoint read from the
 * data_endpoint key, and a type, observable for data binding.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantDeeplinkRoute extends BaseObservable  {
    @Expose
    @SerializedName("route")
    public String route;
    @Expose
    @SerializedName("data_endpoint")
    public String dataEndpoint;
    @Expose
    @SerializedName("type")
    public String type;

    /**
     * Like primaryKey, programId has no Gson annotations; primaryKey is private and is reached
     * only through its accessors below.
     */
    private String primaryKey;
    public String programId;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
