/*
 * The caches here implement this contract so that their held data can be emptied through one call.
 */
package app.cache2

interface Clearable {
    fun clear()
}
