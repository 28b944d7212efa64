package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A caption playlist of a streamed video: the address of the playlist and its language. Kept with the video
 * so that it survives the feed cache.
 */
public class CaptionPlaylist {

    @SerializedName("url")
    private String url;

    @SerializedName("language")
    private String language;
}
