/*
 * Remembers when a request was last recorded for each key, holding at most 100 keys.
 */
package app.cache2

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestTimestampCache @Inject constructor() {

    companion object{
        const val MAX_ENTRIES = 100
    }

    private val timestampsByKey = BoundedLinkedMap<String?, Long>(MAX_ENTRIES)

    fun recordTimestamp(key: String?) {
        timestampsByKey[key] = System.currentTimeMillis()
    }

    fun getTimestamp(key: String?): Long {
        // A result of 0 means the key was never recorded or has been evicted.
        return timestampsByKey[key] ?: 0
    }

    class BoundedLinkedMap<K, V> constructor(private val maxSize: Int) : LinkedHashMap<K, V>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
            // Evicts the earliest-inserted key once the 101st key is added; recording an existing
            // key again does not move it.
            return size > maxSize
        }
    }
}
