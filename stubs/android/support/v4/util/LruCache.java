// Stand-in for the support library's android.support.v4.util.LruCache, which android-priority-jobqueue 2.0.1
// (a pre-AndroidX build) names in its SQLite job queue: the Android build's Jetifier rewrites that name to
// androidx.collection.LruCache, which is what this is.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
