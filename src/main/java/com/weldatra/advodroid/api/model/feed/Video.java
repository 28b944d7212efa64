/*
 * Video data of a feed item, filled by Gson: caption lists, embed HTML, a URL, a duration and a
 * source type, each exposed through a getter and setter. Duration is kept as the raw string from
 * the JSON, and nothing here parses it.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video {

    /**
     * Both caption lists start as null and stay null when the JSON lacks their key, so callers
     * must check before iterating.
     */
    @SerializedName("captions")
    private List<Caption> captions = null;

    /**
     * Filled from the plural key "caption_playlists", although the field and its accessors use
     * singular names.
     */
    @SerializedName("caption_playlists")
    private List<CaptionPlaylist> caption_playlist = null;

    @SerializedName("embed_html")
    private String embed_html;

    @SerializedName("url")
    private String url;

    @SerializedName("duration")
    private String duration;

    @SerializedName("source_type")
    private String source_type;

    public List<Caption> getCaptions() {
        return captions;
    }

    public List<CaptionPlaylist> getCaptionPlaylist() {
        return caption_playlist;
    }

    public String getEmbed_html() {
        return embed_html;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setCaptions(List<Caption> captions) {
        this.captions = captions;
    }

    public void setCaptionPlaylist(List<CaptionPlaylist> caption_playlist) {
        this.caption_playlist = caption_playlist;
    }

    public void setEmbed_html(String embed_html) {
        this.embed_html = embed_html;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

}
