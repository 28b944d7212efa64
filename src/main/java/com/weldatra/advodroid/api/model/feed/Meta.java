package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The "meta" block of a paged response: the page that was returned.
 */
public class Meta {

    @SerializedName("page")
    private Page page;

    public Page getPage() {
        return page;
    }
}
