/*
 * Holds one short-list row's title, description and feed entry as an observable data-binding
 * model, and supplies two binding adapters that style the row from that entry. Setting the title
 * or description notifies bound views. Both adapters read feedItem, so it must be assigned before
 * binding, or the lateinit access throws. The image adapter first resets the view, then shows a
 * loaded background image, a message icon on a coloured background, or the empty short-list
 * drawable.
 */
package app.feedcard

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import app.feature.NetworkUtils
import app.image.ImageLoader
import app.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.cgdb.android.googleplay.R
import java.util.Random

class ShortListItem : BaseObservable() {
    var title: String? = null
        set(value) {
            field = value
            // Notifies data binding for this property's field id so bound views refresh.
            notifyPropertyChanged(181)
        }

    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(50)
        }

    /**
     * Assigned by FeedItemMapper.toShortListItem right after construction.
     */
    lateinit var feedItem: Feed
    fun setSubtitle(context: String) {
        // intentionally left empty
    }

    companion object ShortListBindings {

        @JvmStatic
        @BindingAdapter("shortListCaps")
        fun applyShortListCaps(shortListTitle: TextView, model: ShortListItem) {
            val type = model.feedItem.type
            // Only content_message entries show their title in all caps; any other type, including
            // null, sets caps off explicitly.
            shortListTitle.isAllCaps = ("content_message".contentEquals(type))
        }

        @JvmStatic
        @BindingAdapter("shortListImage")
        fun applyShortListImage(shortListImage: ImageView, model: ShortListItem) {
            val context = shortListImage.context
            // Cancels any pending load and clears the previous picture before a new one is chosen,
            // then makes the view visible.
            Glide.with(shortListImage).clear(shortListImage)
            shortListImage.visibility = View.VISIBLE
            val publicationState = model.feedItem.attributes.publicationState
            // Drafts in progress always start loading the background image, skipping the URL check
            // used below, with a placeholder colour, rounded corners and an error drawable.
            if ("draft_in_progress".contentEquals(publicationState)) {
                ImageLoader.load(context, model.feedItem.attributes.backgroundImageUrl)
                    .placeholder(R.color.article_card_overlay)
                    .transform(RoundedCorners(10))
                    .error(R.drawable.empty_shortlist_image_drawable)
                    .into(shortListImage)
                val itemType = model.feedItem.type
                // A draft that is also a message additionally gets the message icon and background
                // colour, exactly as in the non-draft path below.
                if ("content_message".contentEquals(itemType)) {
                    val message = model.feedItem
                    // A non-blank borderColor is parsed with Color.parseColor, which accepts forms
                    // such as #RRGGBB. A blank or missing one gives a colour from
                    // ColorUtils.randomColor, seeded with the current time.
                    if (!message.attributes?.borderColor.isNullOrBlank()) {
                        shortListImage.setBackgroundColor(Color.parseColor(model.feedItem.attributes.borderColor))
                    } else {
                        shortListImage.setBackgroundColor(
                            ColorUtils.randomColor(
                                Random(System.currentTimeMillis()),
                                WeldaTraApplication.getInstance()
                            )
                        )
                    }
                    shortListImage.setImageResource(R.drawable.message_icon)
                    shortListImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                // Returns so drafts never reach the URL check and drawable fallback below.
                return
            }
            val type = model.feedItem.type
            if ("content_message".contentEquals(type)) {
                val message = model.feedItem
                if (!message.attributes?.borderColor.isNullOrBlank()) {
                    shortListImage.setBackgroundColor(Color.parseColor(model.feedItem.attributes.borderColor))
                } else {
                    shortListImage.setBackgroundColor(
                        ColorUtils.randomColor(
                            Random(System.currentTimeMillis()),
                            WeldaTraApplication.getInstance()
                        )
                    )
                }
                shortListImage.setImageResource(R.drawable.message_icon)
                shortListImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                // Other types load the background image only when NetworkUtils.isValidUrl accepts
                // the URL; otherwise the empty short-list drawable is set directly.
                if (NetworkUtils.isValidUrl(model.feedItem?.attributes?.backgroundImageUrl)) {
                    ImageLoader.load(context, model.feedItem.attributes.backgroundImageUrl)
                        .placeholder(R.color.article_card_overlay)
                        .transform(RoundedCorners(10))
                        .error(R.drawable.empty_shortlist_image_drawable)
                        .into(shortListImage)
                } else {
                    shortListImage.setImageResource(R.drawable.empty_shortlist_image_drawable)
                }
            }
        }
    }
}
