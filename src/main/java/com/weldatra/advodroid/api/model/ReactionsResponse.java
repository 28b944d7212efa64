/*
 * Parses a list of reactions plus a meta block whose total gives the overall reaction count. Each
 * reaction carries the reacting user's names, avatar, details, id and a liked-at timestamp kept as
 * text. The meta total is a separate value from the size of the reactions list.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactionsResponse {
    @SerializedName("meta")
    @Expose
    private ReactionInfo reactionInfo;
    /**
     * Starts null and stays null when the key is absent, so getReactions can return null instead
     * of an empty list.
     */
    @SerializedName("reactions")
    @Expose
    private List<Reaction> reactions = null;

    public ReactionInfo getReactionInfo() {
        return reactionInfo;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactionInfo(ReactionInfo reactionInfo) {
        this.reactionInfo = reactionInfo;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing ReactionsResponse.
     */
    public class ReactionInfo {

        @SerializedName("total")
        @Expose
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Fields map one to one onto snake_case JSON keys; all but preferredName and displayName also
     * have setters.
     */
    public class Reaction {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("liked_at")
        @Expose
        private String likedAt;
        @SerializedName("display_name")
        @Expose
        private String displayName;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("preferred_name")
        @Expose
        private String preferredName;
        @SerializedName("avatar")
        @Expose
        private AvatarInfo avatar;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("private_profile")
        @Expose
        private boolean privateProfile;

        public String getDetails() {
            return details;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLikedAt() {
            return likedAt;
        }

        public String getPreferredName() {
            return preferredName;
        }

        public boolean getPrivateProfile() {
            return privateProfile;
        }

        /**
         * The getter and setter names differ from the field, which is stored under the avatar key.
         */
        public AvatarInfo getUserAvatarInfo() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLikedAt(String likedAt) {
            this.likedAt = likedAt;
        }

        public void setPrivateProfile(boolean privateProfile) {
            this.privateProfile = privateProfile;
        }

        public void setUserAvatarInfo(AvatarInfo avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
