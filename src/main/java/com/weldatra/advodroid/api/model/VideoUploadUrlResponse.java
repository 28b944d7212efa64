/*
 * Holds the single upload URL read from the url key, or null if absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class VideoUploadUrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl(){
        return url;
    }
}
