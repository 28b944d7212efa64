package activityfeed.likebutton

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    // Does nothing; used where an action is required but none applies.
    override fun invoke() {
    }
}
