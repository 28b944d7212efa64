package viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/** State of the fingerprint unlock screen (session_guard_fragment): the status line under the sensor icon. */
public class FingerprintViewModel extends BaseObservable {

    private String statusText;

    @Bindable
    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyChange();
    }
}
