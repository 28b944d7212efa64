package model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Request;

import java.util.List;

import app.submit2.EditProfileState;

/**
 * A user profile as the server sends it and as it is kept in the {@code profileNew} table: the profile id,
 * its details, the groups of fields shown on the profile screen and the request that edits it.
 */
public class ProfileRecord {

    @SerializedName("id")
    private String id;

    @SerializedName("groups")
    private List<EditProfileState> groups;

    @SerializedName("action")
    private Request action;

    @SerializedName("details")
    private ProfileDetails profile;

    public Request getAction() {
        return action;
    }

    public ProfileDetails getDetails() {
        return profile;
    }

    public List<EditProfileState> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public ProfileDetails getProfile() {
        return profile;
    }

    /**
     * The id of the profile: the record is stored under it.
     */
    public String getProfileId() {
        return id;
    }

    public void setAction(Request action) {
        this.action = action;
    }

    public void setGroups(List<EditProfileState> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProfile(ProfileDetails profile) {
        this.profile = profile;
    }
}
