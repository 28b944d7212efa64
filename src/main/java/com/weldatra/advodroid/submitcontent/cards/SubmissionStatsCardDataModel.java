package com.weldatra.advodroid.submitcontent.cards;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the submission stats on the Submit tab (GET {@code v2/profiles/{id}/submission_stats}): a count and
 * what it counts, shown as "count description".
 */
public class SubmissionStatsCardDataModel extends BaseObservable {
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("description")
    @Expose
    private String description;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }
}
