package activityfeed.likebutton

import androidx.compose.runtime.MutableState

class SelectedSetterAlt(
    private val expanded: MutableState<Boolean>
) : Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    updateMenuExpanded(expanded, value)
  }
}
