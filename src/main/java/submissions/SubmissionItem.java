package submissions;

/** A submission as the lists show it: its id, whether it was posted anonymously, and the submission itself. */
public class SubmissionItem {

    private final String id;
    private final boolean anonymous;
    private Submission submission;

    public SubmissionItem(String id, boolean anonymous) {
        this.id = id;
        this.anonymous = anonymous;
    }

    public void setSubmission(Submission submission) {
        this.submission = submission;
    }
}
