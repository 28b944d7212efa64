package media;

import android.net.Uri;
import android.util.Log;

/**
 * Helpers for media paths, URLs and request tags.
 */
public final class MediaPathHelper {

    private static final String TAG = "MediaPathHelper";

    private MediaPathHelper() {
    }

    /**
     * Builds a request tag from the caller's name and a key, e.g. "ProgramRepository:acme".
     */
    public static String buildTag(String key, String owner) {
        return owner + ":" + key;
    }

    /**
     * Returns {@code value} trimmed and without line breaks, or "" when it is null (logged with the
     * {@code source} that passed it).
     */
    public static String cleanString(String value, String source) {
        if (value == null) {
            Log.w(TAG, source + ": null string");
            return "";
        }
        return value.replaceAll("[\\r\\n]+", " ").trim();
    }

    /**
     * Whether the path is an http(s) URL rather than a local file path.
     */
    public static boolean isRemoteUrl(String path) {
        if (path == null) {
            return false;
        }
        String scheme = Uri.parse(path).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Whether {@code url} is on the same scheme and host as {@code rootUrl}.
     */
    public static boolean isSameRoot(String rootUrl, String url) {
        if (rootUrl == null || url == null) {
            return false;
        }
        Uri root = Uri.parse(rootUrl);
        Uri target = Uri.parse(url);
        return root.getHost() != null
                && root.getHost().equalsIgnoreCase(target.getHost())
                && root.getScheme() != null
                && root.getScheme().equalsIgnoreCase(target.getScheme());
    }
}
