// Stands in for the support library's android.support.v4.util.LruCache (support-v4 is not served), which the
// priority job queue's persistent queue (com.birbit android-priority-jobqueue 2.0.1, built against support-v4) caches
// its jobs in; the app's build would have rewritten that reference to AndroidX with Jetifier. The framework's
// LruCache has the same members.
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
