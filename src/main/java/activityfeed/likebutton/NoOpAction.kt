/*
 * Singleton zero-argument callback; invoking it only calls doNothing, which has no effect.
 */
package activityfeed.likebutton

object NoOpAction : Function0<Unit> {
  override fun invoke() {
    doNothing()
  }

  fun doNothing() {
    // Intentionally does nothing
  }
}
