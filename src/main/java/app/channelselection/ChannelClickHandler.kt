package app.channelselection

import android.widget.CheckedTextView

interface ChannelClickHandler {

  fun bind(checkBox: CheckedTextView, item: ChannelSelectionModel)
}
