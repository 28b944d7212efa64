package adapter

/**
 * Receives the stickers a loading manager has loaded, or null when the first page could not be loaded.
 */
interface LoadingCallback<T> {
    fun showStickers(resource: T?)
}
