package submissions;

import com.google.gson.annotations.SerializedName;

/** One submission of a member as the submissions list of the API returns it. */
public class Submission {

    private String id;

    @SerializedName("anonymous")
    private Boolean anonymous;

    public String getId() {
        return id;
    }

    public Boolean isAnonymous() {
        return anonymous;
    }
}
