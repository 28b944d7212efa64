/*
 * Binds a channel's visuals for data binding and pushes a followed flag onto a FollowButton's
 * checked state. The background binder first clears any Glide request still attached to the image
 * view. It then sets a two-color gradient on the overlay and loads the channel's cropped
 * background image. When that URL is empty or invalid, or the load fails, it falls back to
 * ChannelViewModel's solid background color.
 */
package content.channel.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weldatra.advodroid.api.model.SolsaRel
import com.weldatra.advodroid.customviews.FollowButton
import app.feature.NetworkUtils
import app.image.ImageLoadCallback
import app.image.ImageLoader
import text.StringUtils
import androidx.core.content.ContextCompat
import com.weldatra.cgdb.android.googleplay.R

object ChannelBindings {

    @JvmStatic
    fun bindChannelBackground(backGroundImageView: ImageView, channel: SolsaRel?,
                              backGroundOverlay: ImageView) {
        // A null channel leaves both views as they were, keeping whatever an earlier binding put
        // there.
        if (channel == null) return
        val context = backGroundImageView.context

        // Clearing first keeps an earlier Glide load into this same view from landing after the
        // new binding. Visibility is forced to VISIBLE on every bind.
        Glide.with(backGroundImageView).clear(backGroundImageView)
        backGroundImageView.visibility = android.view.View.VISIBLE

        // The gradient runs from the top color resource to the bottom one, using
        // GradientDrawable's default top-to-bottom orientation.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = intArrayOf(ContextCompat.getColor(context, R.color.carousel_channel_gradient_top),
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom))
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        backGroundOverlay.setImageDrawable(gradientDrawable)
        backGroundOverlay.visibility = android.view.View.VISIBLE

        val croppedBackgroundImageUrl = channel.getCroppedBackgroundImageUrl()
        // Both the empty check and URL validation must pass before a load starts; if either fails,
        // the view goes straight to the color fallback.
        if (StringUtils.isNotEmpty(croppedBackgroundImageUrl) && NetworkUtils.isValidUrl(croppedBackgroundImageUrl)) {
            ImageLoader.loadIntoWithListener(context, croppedBackgroundImageUrl, backGroundImageView, object: ImageLoadCallback<Drawable>() {
                override fun onFailed() {
                    // On a failed load the channel's color is set as the view's background, so the
                    // view still gets a fill.
                    ChannelViewModel.bindBackgroundColor(context, channel, backGroundImageView)
                }
            })
        } else {
            ChannelViewModel.bindBackgroundColor(context, channel, backGroundImageView)
        }
    }

    /**
     * One way binding for the checked state of the follow button.
     * */
    @JvmStatic
    fun setFollowButtonChecked(button: FollowButton, followed: Boolean) {
        button.isChecked = followed
    }

}
