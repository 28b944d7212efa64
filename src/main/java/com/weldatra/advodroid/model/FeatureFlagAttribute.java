package com.weldatra.advodroid.model;

import androidx.room.ColumnInfo;

/**
 * The attributes of a {@link FeatureFlag}: its key, its value and the program it applies to
 * (embedded in the `featureFlags` table).
 */
public class FeatureFlagAttribute {

    @ColumnInfo(name = "key")
    private String key;

    @ColumnInfo(name = "value")
    private String value;

    @ColumnInfo(name = "programId")
    private String programId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
