package app.feature;

import android.content.Context;

import java.io.File;

/** Folders of the app's own storage: where the debug log is kept. */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** The app's storage folder: its external files folder, or its internal one when there is no external storage. */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** The folder the log recording writes its file to (the storage folder). */
    public static File getLogDirectory(Context context) {
        return getStorageDir(context);
    }
}
