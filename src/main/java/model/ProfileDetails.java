package model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;

import java.util.List;

import profile.EditViewModel;

/**
 * The details of a user profile: name, avatar, pronouns, status message, role, privacy, the profile fields
 * and the user's publishing configuration. Kept embedded in the {@code profileNew} table.
 */
public class ProfileDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("avatar")
    private AvatarInfo userAvatarInfo;

    @SerializedName("name")
    private String name;

    @SerializedName("pronouns")
    private String pronouns;

    @SerializedName("status_message")
    private String statusMessage;

    @SerializedName("private_profile")
    private boolean privateProfile;

    @SerializedName("publishing_configuration")
    private PublishingConfiguration publishingConfiguration;

    @SerializedName("profile_fields")
    private List<EditViewModel> profileFields;

    @SerializedName("role")
    private String role;

    @SerializedName("federated_identifier")
    private String federatedIdentifier;

    @SerializedName("has_fallback_name_value")
    private boolean hasFallbackNameValue;

    public AvatarInfo getAvatar() {
        return userAvatarInfo;
    }

    public String getFederatedIdentifier() {
        return federatedIdentifier;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<EditViewModel> getProfileFields() {
        return profileFields;
    }

    public String getPronouns() {
        return pronouns;
    }

    public PublishingConfiguration getPublishingConfiguration() {
        return publishingConfiguration;
    }

    public String getRole() {
        return role;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public AvatarInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public boolean hasFallbackNameValue() {
        return hasFallbackNameValue;
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public void setFederatedIdentifier(String federatedIdentifier) {
        this.federatedIdentifier = federatedIdentifier;
    }

    public void setHasFallbackNameValue(boolean hasFallbackNameValue) {
        this.hasFallbackNameValue = hasFallbackNameValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public void setProfileFields(List<EditViewModel> profileFields) {
        this.profileFields = profileFields;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setPublishingConfiguration(PublishingConfiguration publishingConfiguration) {
        this.publishingConfiguration = publishingConfiguration;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUserAvatarInfo(AvatarInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }
}
