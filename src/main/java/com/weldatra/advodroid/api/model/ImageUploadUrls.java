/*
 * Holds one upload target, with url and public_url read into separate fields; each getter returns
 * null when its key is missing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class ImageUploadUrls {

    @SerializedName("url")
    private String url;

    @SerializedName("public_url")
    private String publicUrl;

    public String getPublicUrl(){
        return publicUrl;
    }

    public String getUrl(){
        return url;
    }
}
