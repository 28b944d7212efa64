// Stand-in for Jetifier's rewrite: android-priority-jobqueue 2.0.1 (the app's job queue) was built against the
// support library's LruCache, which an Android build's Jetifier maps to androidx.collection.LruCache.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
