package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A content channel a feed item is published in, as listed in the item's attributes.
 */
public class SolsaRelInfo implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
