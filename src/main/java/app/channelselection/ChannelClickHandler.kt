package app.channelselection

import android.widget.CheckedTextView

interface ChannelClickHandler {

  fun bind(checkBox: CheckedTextView, item: ChannelSelectionModel)

  /**
   * Click on the channel item's check box: handled by [bind].
   */
  fun onClick(checkBox: CheckedTextView, item: ChannelSelectionModel) {
    bind(checkBox, item)
  }
}
