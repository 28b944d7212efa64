/*
 * Holds one program membership record: ids, status, welcome-video state, a private-profile-warning
 * flag and feed filters. Most fields are named after their snake_case JSON keys.
 * hidePrivateProfileWarning and feedFilters take their keys from @SerializedName instead. Only the
 * welcome-video and private-profile-warning values have setters.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

public class ProgramMembership {

    private String id;
    private String program_id;
    private String advocate_id;
    private String status;
    private String alternate_identifier;
    /**
     * A boxed Boolean, so a missing key stays null, which is distinct from false. Unboxing that
     * null into a boolean throws NullPointerException.
     */
    private Boolean welcome_video_watched;
    private String welcome_video_url;
    @SerializedName("hide_private_profile_warning")
    private boolean hidePrivateProfileWarning;
    private Boolean blocked;
    @SerializedName("feed_filters")
    private List<FeedFilter> feedFilters;

    private String current_channel_id = "";

    public String getAdvocateId() {
        return advocate_id;
    }

    public String getAlternateIdentifier() { return alternate_identifier; }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns hidePrivateProfileWarning, so true means the warning is hidden.
     */
    public boolean getPrivateProfileWarning(){ return hidePrivateProfileWarning; }

    public String getProgramId() {
        return program_id;
    }

    public Boolean getWelcomeVideoWatched(){ return welcome_video_watched; }

    public String getstatus(){ return status;}

    public void setPrivateProfileWarning(boolean hide){
        this.hidePrivateProfileWarning = hide;
    }

    public void setWelcomeVideoWatched(Boolean watched){
        welcome_video_watched = watched;
    }

}
