/*
 * Holds one assistant action as mapped from JSON: the action name, the endpoint it targets and a
 * method string, all observable for data binding.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantActions extends BaseObservable {
    @Expose
    @SerializedName("action")
    public String action;
    @Expose
    @SerializedName("endpoint")
    public String endpoint;
    @Expose
    @SerializedName("method")
    public String method;

    private String primaryKey;
    public String programId;


    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
