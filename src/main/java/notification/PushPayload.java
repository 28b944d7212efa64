package notification;

/**
 * A push message as the app reads it. Type codes: -1 unknown, 1 alert, 2 url, 3 highlights
 * counter, 4 notifications counter.
 */
public class PushPayload {

    private int type = -1;
    private String url;
    private String programId;
    private String alert;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}
