/*
 * Holds one channel item's identity and bindable state, and handles taps on it. Each mutable
 * property's setter notifies the binding with a fixed property id, so the layout refreshes
 * whenever the property is assigned. A tap must pass an event throttle, then starts
 * ZenmeLinActivity for the channel and the current session user. It then sends two analytics
 * events carrying the same channel, location, position and profile fields. The companion's color
 * helper also serves as ChannelBindings' image fallback.
 */
package content.channel.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.BaseObservable
import com.weldatra.advodroid.api.model.SolsaRel
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity
import com.weldatra.cgdb.android.googleplay.R
import app.core.SessionStore
import app.feature.EventThrottle
import app.util.ColorUtils
import analytics.Analytics

/**
 * View model for a single content channel item.
 */
class ChannelViewModel constructor(
        val channelId: String,
        val location: String,
        private val position: String,
        val profileId: String,
        val solsaRel: SolsaRel
) : BaseObservable() {

    companion object {
        fun bindBackgroundColor(context: Context, channel: SolsaRel?, target: ImageView) {
            // When the channel or its backgroundColor is null, the grey color resource is passed
            // as the default. How other values resolve is left to ColorUtils.
            target.setBackgroundColor(ColorUtils.getColor(channel?.backgroundColor, R.color.grey, context))
        }
    }

    // The numbers passed to notifyPropertyChanged are the generated binding property ids
    var filterKey: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    var scrollPosition : Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(81)
        }

    var followed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(80)
        }

    var visible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(163)
        }

    fun openChannel(view: View) {
        // When the throttle rejects the event, nothing is started or tracked.
        if (!EventThrottle.instance.shouldFire(EventThrottle.eventFive)) {
            return
        }
        // The user id is read from SessionStore at tap time, not stored in this model.
        view.context.startActivity(ZenmeLinActivity.createIntent(view.context, solsaRel.id, SessionStore.getSessionUserId()))
        // Tracking runs after startActivity, so an exception while starting the activity means no
        // tap is recorded.
        trackChannelTap(solsaRel)
    }

    fun trackChannelTap(channel: SolsaRel?) {
        val builder = Analytics.builder()
        // The channel must be non-null here. openChannel passes solsaRel, which is non-null by
        // type.
        builder.put("content_channel_id", channel!!.id)
        builder.put("content_channel_name", channel.name)
        builder.put("location", location)
        builder.put("position", position)
        builder.put("profile_id", profileId)

        // Send channel-specific tap event
        builder.build().track("ADV:ExploreChannel:tap")

        // Fire the Channel Tab: Load event with the same data
        builder.build().track("ADV:ChannelTab:load")

    }

}
