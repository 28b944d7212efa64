package app.poll.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.assistant.model.PollOption;

/** The statistics of a content item's poll, as the feed item stats endpoint returns them. */
public class PollStats {

    @SerializedName("stats")
    @Expose
    public List<PollOption> stats;
}
