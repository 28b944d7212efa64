/*
 * Declares playback state, a settable integer position, and string labels.
 */
package activityfeed.likebutton

interface PlaybackControl {
    fun isPlaying(): Boolean
    fun getPosition(): Int
    fun setPosition(pos: Int)
    fun getLabels(): Array<String>
}
