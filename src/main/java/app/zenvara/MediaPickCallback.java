package app.zenvara;

import android.content.Intent;
import android.net.Uri;

/**
 * Callbacks for the host that starts media capture and receives its result.
 */
public interface MediaPickCallback  {
    void onUriReceived(Uri uri);

    /**
     * Starts an activity for a result on behalf of the picker.
     */
    void startActivityForResult(Intent intent, int requestCode);


    void onCancelled();
}
