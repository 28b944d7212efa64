package viewmodel;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.core.LandingAssets;
import app.util.ColorUtils;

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

    /** Tints the sensor icon in the program's accent colour and its outline in a faded accent. */
    public static void setBadgeImage(ImageView icon, ImageView outline) {
        int accent = LandingAssets.getAccentColor(icon.getContext());
        icon.setColorFilter(accent);
        outline.setColorFilter(ColorUtils.fade(accent, .3f));
    }
}
