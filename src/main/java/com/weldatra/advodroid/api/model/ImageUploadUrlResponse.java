/*
 * Wraps the urls array of an upload-link response; getUrls returns the parsed list, or null when
 * the key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageUploadUrlResponse {

    @SerializedName("urls")
    private List<ImageUploadUrls> uploadLinksData;

    public List<ImageUploadUrls> getUrls(){
        return uploadLinksData;
    }
}
