package activityfeed.likebutton

import androidx.compose.runtime.MutableState

class ExpandedSetter(private val expanded: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    setInputExpanded(expanded, value)
  }
}
