package model;

import androidx.room.ColumnInfo;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;

import java.util.List;

import data.EditViewModel;

/**
 * The details of a user profile (name, avatar, pronouns, status, profile fields, role), embedded in
 * {@link ProfileRecord}.
 */
public class ProfileDetails {

    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "userAvatarInfo")
    private AvatarInfo userAvatarInfo;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "pronouns")
    private String pronouns;

    @ColumnInfo(name = "statusMessage")
    private String statusMessage;

    @ColumnInfo(name = "privateProfile")
    private boolean privateProfile;

    @ColumnInfo(name = "publishingConfiguration")
    private PublishingConfiguration publishingConfiguration;

    @ColumnInfo(name = "profileFields")
    private List<EditViewModel> profileFields;

    @ColumnInfo(name = "role")
    private String role;

    @ColumnInfo(name = "federatedIdentifier")
    private String federatedIdentifier;

    @ColumnInfo(name = "hasFallbackNameValue")
    private boolean hasFallbackNameValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AvatarInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public void setUserAvatarInfo(AvatarInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPronouns() {
        return pronouns;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public PublishingConfiguration getPublishingConfiguration() {
        return publishingConfiguration;
    }

    public void setPublishingConfiguration(PublishingConfiguration publishingConfiguration) {
        this.publishingConfiguration = publishingConfiguration;
    }

    public List<EditViewModel> getProfileFields() {
        return profileFields;
    }

    public void setProfileFields(List<EditViewModel> profileFields) {
        this.profileFields = profileFields;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFederatedIdentifier() {
        return federatedIdentifier;
    }

    public void setFederatedIdentifier(String federatedIdentifier) {
        this.federatedIdentifier = federatedIdentifier;
    }

    public boolean hasFallbackNameValue() {
        return hasFallbackNameValue;
    }

    public void setHasFallbackNameValue(boolean hasFallbackNameValue) {
        this.hasFallbackNameValue = hasFallbackNameValue;
    }
}
