package activityfeed.likebutton

/**
 * Content type lookup for list items; every item shares the same (null) type.
 */
class ListItemAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
