package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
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

    /** A shallow copy of this record. */
    @NonNull
    @Override
    public ProfileRecord clone() throws CloneNotSupportedException {
        return (ProfileRecord) super.clone();
    }
}
