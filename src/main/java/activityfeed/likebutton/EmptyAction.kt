package activityfeed.likebutton

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
