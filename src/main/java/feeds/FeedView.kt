package feeds

/**
 * A screen that shows a paged feed: it receives the loaded models (null or empty when the feed has none) and the
 * error that kept the feed from loading.
 */
interface FeedView<T> {

    fun showModels(resource: T?)

    fun onFeedError(t: String?)
}
