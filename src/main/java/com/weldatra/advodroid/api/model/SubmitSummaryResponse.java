/*
 * Groups submitted feed items into five buckets by state: published, pending, scheduled, archived
 * and draft. Each bucket starts as an empty list, and isSummaryResponseEmpty reports whether all
 * five are empty.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

public class SubmitSummaryResponse {

    /**
     * Empty initial lists stay when a key is absent, so the emptiness check can call size on them.
     */
    @SerializedName("published")
    @Expose
    private List<Feed> published = new ArrayList<>();
    @SerializedName("pending")
    @Expose
    private List<Feed> pending = new ArrayList<>();
    @SerializedName("scheduled")
    @Expose
    private List<Feed> scheduled = new ArrayList<>();
    @SerializedName("archived")
    @Expose
    private List<Feed> archived = new ArrayList<>();
    /**
     * The Java field is drafts while the JSON key is draft.
     */
    @SerializedName("draft")
    @Expose
    private List<Feed> drafts = new ArrayList<>();

    public List<Feed> getArchived() {
        return archived;
    }

    public List<Feed> getDrafts() {
        return drafts;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public List<Feed> getPublished() {
        return published;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }
    /**
     * True only when all five lists are empty; for example, a single scheduled item with
     * everything else empty gives false.
     */
    public boolean isSummaryResponseEmpty(){
        if (published.size()<=0 && pending.size()<=0 && scheduled.size()<=0 && archived.size()<=0 && drafts.size()<=0){
            return true;
        }
        return false;
    }
    /**
     * Setters exist for four buckets; drafts has none, so only parsing fills it.
     */
    public void setArchived(List<Feed> archived) {
        this.archived = archived;
    }

    public void setPending(List<Feed> pending) {
        this.pending = pending;
    }

    public void setPublished(List<Feed> published) {
        this.published = published;
    }

    public void setScheduled(List<Feed> scheduled) {
        this.scheduled = scheduled;
    }

}
