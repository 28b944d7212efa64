// Stand-in for the support library's LruCache (android.support.v4.util), which android-priority-jobqueue 2.0.1
// was built against: the app is on AndroidX and its build jetifies the library to androidx.collection.LruCache.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
