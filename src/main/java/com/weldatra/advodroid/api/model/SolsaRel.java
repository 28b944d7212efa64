/*
 * Gson model of a content channel as listed by ContentChannelsResponse: identity, display text,
 * images and colour, follow state and count, publishing permissions, and timestamps kept as
 * strings. It supplies field-by-field equals and hashCode so instances can be compared or kept in
 * hash collections, plus a readable toString.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SolsaRel {

    private String id;
    private String name;
    private String description;
    private String imageUrl;
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    /**
     * The JSON key is camel case here, the same as the field name.
     */
    @SerializedName("newContent")
    private boolean newContent;
    /**
     * Read from key following; primitive, so an absent key reads false.
     */
    @SerializedName("following")
    private boolean isFollowingChannel;
    /**
     * Defaults to 0 when follower_count is missing.
     */
    @SerializedName("follower_count")
    private int followerCount;
    /**
     * Like id, these unannotated fields match keys named after them; sortIndex is held as text,
     * not a number.
     */
    private String lastViewedFeedItemId;
    private String sortIndex;
    /**
     * Publish times are kept as raw strings; this class does no parsing.
     */
    @SerializedName("last_published_at")
    private String lastPublishedAt;
    @SerializedName("can_submit")
    private boolean canSubmit;
    @SerializedName("can_publish_as_owner")
    private boolean canPublishAsOwner;
    @SerializedName("auto_publish")
    private boolean autoPublish;
    /**
     * Separate from last_published_at; both strings take part in equals and hashCode.
     */
    @SerializedName("last_content_published_at")
    private String lastContentPublisedAt;
    /**
     * The JSON key has no _url suffix, though the field name ends in Url.
     */
    @SerializedName("cropped_background_image")
    private String croppedBackgroundImageUrl;
    private String programIdentifier;
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Permission accessors are named after the flags without get or is prefixes; Gson reads the
     * fields directly, so these names do not affect mapping.
     */
    public boolean autoPublish() {
        return autoPublish;
    }

    public boolean canPublishAsOwner() {
        return canPublishAsOwner;
    }

    public boolean canSubmit() {
        return canSubmit;
    }

    /**
     * Compares every field, including programIdentifier: primitives by value, id through id.equals
     * on this object, and the other strings through Objects.equals so two nulls match. The classes
     * must match exactly, so a subclass instance never equals a SolsaRel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolsaRel that = (SolsaRel) o;
        return newContent == that.newContent
                && isFollowingChannel == that.isFollowingChannel
                && followerCount == that.followerCount
                && canSubmit == that.canSubmit
                && canPublishAsOwner == that.canPublishAsOwner
                && autoPublish == that.autoPublish
                && id.equals(that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(backgroundImageUrl, that.backgroundImageUrl)
                && Objects.equals(croppedBackgroundImageUrl, that.croppedBackgroundImageUrl)
                && Objects.equals(backgroundColor, that.backgroundColor)
                && Objects.equals(lastViewedFeedItemId, that.lastViewedFeedItemId)
                && Objects.equals(sortIndex, that.sortIndex)
                && Objects.equals(lastPublishedAt, that.lastPublishedAt)
                && Objects.equals(lastContentPublisedAt, that.lastContentPublisedAt)
                && Objects.equals(programIdentifier, that.programIdentifier);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCroppedBackgroundImageUrl() {
        return croppedBackgroundImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getIsFollowingChannel() {
        return isFollowingChannel;
    }

    public String getLastContentPublisedAt() {
        return lastContentPublisedAt;
    }

    public String getLastPublishedAt() {
        return lastPublishedAt;
    }

    public String getLastViewedFeedItemId() {
        return lastViewedFeedItemId;
    }

    public String getName() {
        return name;
    }

    public boolean getNewContent() {
        return newContent;
    }

    public String getProgramIdentifier() {
        return programIdentifier;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    /**
     * Hashes every field equals compares except programIdentifier, and since equal objects agree
     * on all hashed fields the equals and hashCode contract holds. For example, two channels
     * differing only in programIdentifier are unequal yet share a hash code, which is a legal
     * collision.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, imageUrl, backgroundImageUrl, backgroundColor, newContent, isFollowingChannel, followerCount, lastViewedFeedItemId, sortIndex, lastPublishedAt, lastContentPublisedAt, canSubmit, canPublishAsOwner, autoPublish, croppedBackgroundImageUrl);
    }

    public void setAutoPublish(boolean autoPublish) {
        this.autoPublish = autoPublish;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCanPublishAsOwner(boolean canPublishAsOwner) {
        this.canPublishAsOwner = canPublishAsOwner;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setCroppedBackgroundImageUrl(String croppedBackgroundImageUrl) {
        this.croppedBackgroundImageUrl = croppedBackgroundImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * Named setFollowingChannel while the getter is getIsFollowingChannel; both use
     * isFollowingChannel.
     */
    public void setFollowingChannel(boolean followingChannel) {
        isFollowingChannel = followingChannel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastContentPublisedAt(String lastContentPublisedAt) {
        this.lastContentPublisedAt = lastContentPublisedAt;
    }

    public void setLastPublishedAt(String lastPublishedAt) {
        this.lastPublishedAt = lastPublishedAt;
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        this.lastViewedFeedItemId = lastViewedFeedItemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    public void setProgramIdentifier(String programIdentifier) {
        this.programIdentifier = programIdentifier;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Lists the fields in a fixed order; the boolean permission flags appear inside single quotes,
     * croppedBackgroundImageUrl is labelled croppedBackgroundImage, and backgroundColor is not
     * included.
     */
    @Override
    public String toString() {
        return "SolsaRel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", newContent=" + newContent +
                ", isFollowingChannel=" + isFollowingChannel +
                ", followerCount=" + followerCount +
                ", lastViewedFeedItemId='" + lastViewedFeedItemId + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", lastPublishedAt='" + lastPublishedAt + '\'' +
                ", lastContentPublisedAt='" + lastContentPublisedAt + '\'' +
                ", canSubmit='" + canSubmit + '\'' +
                ", canPublishAsOwner='" + canPublishAsOwner + '\'' +
                ", autoPublish='" + autoPublish + '\'' +
                ", croppedBackgroundImage='" + croppedBackgroundImageUrl + '\'' +
                ", programIdentifier='" + programIdentifier + '\'' +
                '}';
    }
}
