package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A caption track of a video: the address of its file and its language. Kept with the video so that it
 * survives the feed cache.
 */
public class Caption {

    @SerializedName("url")
    private String url;

    @SerializedName("language")
    private String language;
}
