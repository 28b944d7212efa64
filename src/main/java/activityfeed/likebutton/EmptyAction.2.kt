package activityfeed.likebutton

object EmptyAction : () -> Unit {
    // Does nothing; used where an action is required but none applies.
    override fun invoke() {
    }
}
