package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A feature flag of a program, as the server sends it and as it is kept in the {@code featureFlags} table.
 * The primary key joins the flag id with the program identifier, so that each program keeps its own flags.
 */
public class FeatureFlag {

    private String primaryKey;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    private String programIdentifier;

    @SerializedName("attributes")
    private FeatureFlagAttribute attributes;

    public FeatureFlagAttribute getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getProgramIdentifier() {
        return programIdentifier;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(FeatureFlagAttribute attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setProgramIdentifier(String programIdentifier) {
        this.programIdentifier = programIdentifier;
    }

    public void setType(String type) {
        this.type = type;
    }
}
