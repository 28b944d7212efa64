package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.submit2.EditProfileState;

import com.weldatra.advodroid.api.model.iaction.Request;

import java.util.List;

/**
 * The user profile kept in the `profileNew` table: its groups and action (stored as JSON) and the profile
 * details, embedded with the `prof_` column prefix.
 */
@Entity(tableName = "profileNew")
public class ProfileRecord implements Cloneable {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "groups")
    private List<EditProfileState> groups;

    @ColumnInfo(name = "action")
    private Request action;

    @Embedded(prefix = "prof_")
    private ProfileDetails profile;

    /** The profile's share link and its publishing status, as the server sends them; not stored. */
    @Ignore
    private Share share;

    /** The URL the profile is shared with: the share link, else the profile id. */
    @Ignore
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EditProfileState> getGroups() {
        return groups;
    }

    public void setGroups(List<EditProfileState> groups) {
        this.groups = groups;
    }

    public Request getAction() {
        return action;
    }

    public void setAction(Request action) {
        this.action = action;
    }

    public ProfileDetails getProfile() {
        return profile;
    }

    public void setProfile(ProfileDetails profile) {
        this.profile = profile;
    }

    public Share getShare() {
        return share;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /** A shallow copy of this record. */
    @NonNull
    @Override
    public ProfileRecord clone() throws CloneNotSupportedException {
        return (ProfileRecord) super.clone();
    }

    /** The share block of a profile: its public link and the publishing status of the member. */
    public static class Share {
        private String url;
        private String status;

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }
    }
}
