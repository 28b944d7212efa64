// Stand-in for the Datadog Android SDK's file mover (com.datadog.android.core.internal.persistence.file.FileMover),
// which the package registry does not serve.
package storage;

import java.io.File;

/** Deletes the SDK's stored batches. */
public class FileHandler {

    /** Deletes the directory with everything in it; returns whether it is gone. */
    public boolean clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    clearDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete() || !directory.exists();
    }
}
