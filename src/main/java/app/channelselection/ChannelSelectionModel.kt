/*
 * Holds one row of a channel selection list, either a section title or a selectable channel, as an
 * observable data binding model. The enabled and checked flags live in constructor fields, and
 * their setters notify bound views, so writing _checked directly skips that notification.
 */
package app.channelselection

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.weldatra.advodroid.api.model.SolsaRel
import com.weldatra.advodroid.submitcontent.channelselection.ChannelCategory
import java.util.Objects

data class ChannelSelectionModel(val id: String,
                            val type: Int,
                            val sectionNameResId: Int,
                            val channel: SolsaRel?,
                            private var _enabled: Boolean,
                            var _checked: Boolean,
                            var section: ChannelCategory
) : BaseObservable() {

  /**
   * A channel row takes its id from the channel, starts enabled, unchecked and without a category,
   * and leaves sectionNameResId at 0.
   */
  constructor(channel: SolsaRel) : this(id = channel.id, type = TYPE_CHILD,
      sectionNameResId = 0, channel = channel, _enabled = true,
      _checked = false, section = ChannelCategory.NONE)

  /**
   * A title built from resource id 42 gets id "42", type TYPE_TITLE and no channel.
   */
  constructor(sectionNameResId: Int) : this(id = sectionNameResId.toString(), type = TYPE_TITLE,
      sectionNameResId = sectionNameResId, channel = null, _enabled = true, _checked = false,
      section = ChannelCategory.NONE)

  /**
   * Builds a row from the same parts as a title row but lets the caller choose the type.
   */
  constructor(sectionNameResId: Int, type: Int) : this(id = sectionNameResId.toString(), type = type,
      sectionNameResId = sectionNameResId, channel = null, _enabled = true, _checked = false,
      section = ChannelCategory.NONE)

  var isEnabled: Boolean
    @Bindable get() = _enabled
    set(value) {
      _enabled = value
      // data binding id of the enabled property
      notifyPropertyChanged(65)
    }

  var isChecked: Boolean
    @Bindable get() = _checked
    set(value) {
      _checked = value
      // data binding id of the checked property
      notifyPropertyChanged(33)
    }

  /**
   * Equality includes the mutable enabled and checked flags, so toggling a row makes it unequal to
   * an earlier copy, and hashCode hashes the same fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as ChannelSelectionModel
    return id == other.id && type == other.type && sectionNameResId == other.sectionNameResId &&
        section == other.section && isEnabled == other.isEnabled && isChecked == other.isChecked &&
        channel == other.channel
  }

  override fun hashCode(): Int {
    return Objects.hash(id, type, sectionNameResId, channel, section, isEnabled, isChecked)
  }

  companion object {
    const val TYPE_TITLE = 0
    const val TYPE_CHILD = 1
  }
}
