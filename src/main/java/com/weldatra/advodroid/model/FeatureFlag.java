package com.weldatra.advodroid.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A feature flag of a program, as the API sends it and as kept in the `featureFlags` table. The primary key
 * is the flag id followed by the program identifier.
 */
@Entity(tableName = "featureFlags")
public class FeatureFlag {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "primaryKey")
    private String primaryKey;

    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @NonNull
    @ColumnInfo(name = "type")
    private String type;

    @NonNull
    @ColumnInfo(name = "programIdentifier")
    private String programIdentifier;

    @Embedded
    private FeatureFlagAttribute attributes;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgramIdentifier() {
        return programIdentifier;
    }

    public void setProgramIdentifier(String programIdentifier) {
        this.programIdentifier = programIdentifier;
    }

    public FeatureFlagAttribute getAttributes() {
        return attributes;
    }

    public void setAttributes(FeatureFlagAttribute attributes) {
        this.attributes = attributes;
    }
}
