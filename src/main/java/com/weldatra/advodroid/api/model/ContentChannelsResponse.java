/*
 * Gson wrapper for a list of SolsaRel channels, read from either content_channels or
 * content_channel.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentChannelsResponse {

    @SerializedName(value = "content_channels", alternate = "content_channel")
    private List<SolsaRel> contentChannels;

    public List<SolsaRel> getContentChannels() {
        return contentChannels;
    }

    /**
     * False for a missing key (null list) or an empty list; a single channel makes it true.
     */
    public boolean isResponseValid() {
        return contentChannels != null && contentChannels.size() > 0;
    }

    public void setContentChannels(List<SolsaRel> contentChannels) {
        this.contentChannels = contentChannels;
    }
}
