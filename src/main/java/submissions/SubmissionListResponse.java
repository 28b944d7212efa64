package submissions;

import java.util.List;

/** A page of a member's submissions. */
public class SubmissionListResponse {

    private List<Submission> submissions;

    public List<Submission> getSubmissions() {
        return submissions;
    }
}
