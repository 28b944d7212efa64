package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a feature flag: its key and value, and the program it belongs to.
 */
public class FeatureFlagAttribute {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    @SerializedName("program_id")
    private String programId;

    public String getKey() {
        return key;
    }

    public String getProgramId() {
        return programId;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
