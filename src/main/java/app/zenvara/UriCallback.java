package app.zenvara;

import android.net.Uri;

/**
 * Receives the Uri of picked or captured content.
 */
public interface  UriCallback {
    /**
     * A uri of media content has resulted from the selection.
     */
    void onUriReceived(Uri uri);
}
