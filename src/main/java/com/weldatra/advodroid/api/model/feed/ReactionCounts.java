/*
 * Like and view counts of a feed item, mapped by Gson from "likes" and "views"; the one-argument
 * constructor sets only likes, leaving views at 0.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Feed reaction counts object model
 */
public class ReactionCounts {

    /**
     * Gson uses this no-argument constructor when parsing.
     */
    public ReactionCounts() { }

    @SerializedName("likes")
    @Expose
    private int likes;

    @SerializedName("views")
    @Expose
    private int views;

    public int getLikes() {
        return likes;
    }

    public ReactionCounts(int likes) {
        this.likes = likes;
    }

    public int getViews() {
        return views;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setViews(int views) {
        this.views = views;
    }

}
