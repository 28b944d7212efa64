/*
 * Bundles the inputs of one content upload job: the submission model, link and content URIs, a tag
 * and a job type.
 */
package com.weldatra.advodroid.model;

import app.submit2.SubmitContentModel;

/**
 * Describes a content upload job.
 */
public class UploadContentJobModel {
    public final SubmitContentModel submitContentModel;
    /**
     * linkUri is the only non-final field, so it can be reassigned after construction; the other
     * four are fixed.
     */
    public String linkUri;
    public final String contentUri;
    public final String tag;
    public final String jobType;

    public UploadContentJobModel(SubmitContentModel submitContentModel, String linkUri, String contentUri, String tag, String jobType) {
        this.submitContentModel = submitContentModel;
        this.linkUri = linkUri;
        this.contentUri = contentUri;
        this.tag = tag;
        this.jobType = jobType;
    }
}
