/*
 * Holds observable display state for a channel tile and supplies static helpers that push that
 * state into views. Each setter stores its value and then raises a change notification with a
 * fixed property id, so bound views re-read it. The companion's static methods pass the view and
 * the state, or old and new values, to the private BindingHelpers object, which does the view
 * work. That work covers the count text, an image load with a tinted placeholder fallback, and a
 * fade in or out of an icon. It also restyles the join button, and fades the button out and back
 * in only when its joined value actually changes.
 */
package channelui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import app.core.LandingAssets
import app.image.ImageLoadCallback
import app.image.ImageLoader
import submission.ViewUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R

class ChannelState internal constructor() : BaseObservable() {
    val joined = false

    /**
     * A new value reaches bound views only through the notifyPropertyChanged call in its setter,
     * so assigning the backing field directly would leave them stale.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }
    
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }
    
    var showBadge = false
        set(value) {
            field = value
            notifyPropertyChanged(80)
        }

    /**
     * Despite the name, loadChannelImage passes this value to applyBackground as the tint colour
     * for the rounded box drawable.
     */
    var placeholderRes
        = 0
        set(state) {
            field = state
            notifyPropertyChanged(15)
        }

    var count = 0
        set(count) {
            field = count
            notifyPropertyChanged(81)
        }

    /**
     * Has no notification, so changing it does not refresh any bound view.
     */
    var id: String? = null

    private object BindingHelpers {
        /**
         * Runs the update while the view is fully transparent, then animates alpha back to 1;
         * ViewPropertyAnimator starts on its own at the next frame.
         */
        private fun runThenFadeIn(runnable: Runnable, imageView: View) {
            runnable.run()
            imageView.animate().alpha(1f)
        }

        fun setCountText(countView: TextView, channelState: ChannelState?) {
            // A null state leaves the previous text in place.
            channelState ?: return
            countView.text = channelState.count.toString()
        }

        fun fadeOutThen(
            imageView: View, oldJoined: Boolean?, newJoined: Boolean?,
            updateJoinButton: Runnable
        ) {
            // A running legacy Animation is cancelled first so it does not fight the alpha change
            // that follows.
            if (imageView.animation != null && !imageView.animation.hasEnded()) {
                imageView.animation.cancel()
            }
            // With equal values, such as false to false on a rebind, the button is restyled at
            // once with no flicker. A change such as false to true fades to 0, restyles in the end
            // action, then fades back in.
            if (oldJoined == newJoined) {
                updateJoinButton.run()
            } else {
                imageView.animate().alpha(0f).withEndAction { runThenFadeIn(updateJoinButton, imageView) }
            }
        }

        fun updateJoinButton(joined: Boolean?, joinStatusButton: AppCompatButton) {
            // Only true counts as joined; both null and false get the join styling.
            if (joined == true) {
                joinStatusButton.text = null
                joinStatusButton.setBackgroundResource(R.drawable.unjoin_overlayer)
                joinStatusButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                val color = LandingAssets.getDividerColor(joinStatusButton.context)
                val plus = ContextCompat.getDrawable(joinStatusButton.context, R.drawable.ic_join_channel)
                if (plus != null) {
                    // mutate() keeps the tint off the shared cached drawable, so other users of
                    // the same resource keep their colour.
                    ViewUtils.tint(plus.mutate(), color)
                }
                joinStatusButton.setCompoundDrawablesWithIntrinsicBounds(null, null, plus, null)
                joinStatusButton.compoundDrawablePadding =
                    joinStatusButton.resources.getDimensionPixelSize(R.dimen.mini_padding)
                if(CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                    joinStatusButton.setText(R.string.topic_detail_join_toggle)
                }else{
                    joinStatusButton.setText(R.string.channel_detail_join_toggle)
                }
                // If the divider colour is white, the button keeps its current background and text
                // colour. Otherwise it gets a tinted overlay at alpha 25 of 255, about 10%
                // opacity.
                if (color != Color.WHITE) {
                    val d = ContextCompat.getDrawable(joinStatusButton.context, R.drawable.join_overlayer)
                    if (d != null) {
                        ViewUtils.tint(d.mutate(), color)
                        d.alpha = 25
                        joinStatusButton.background = d
                        joinStatusButton.setTextColor(color)
                    }
                }
            }
        }

        fun loadChannelImage(view: ImageView, channelState: ChannelState?, imageRadius: Int) {
            // A null state skips the let block and leaves the view untouched, while a state with a
            // null or blank URL gets the tinted placeholder box.
            if (channelState == null || channelState.imageUrl.isNullOrBlank()) {
                channelState?.let {
                    applyBackground(
                        view, it.placeholderRes,
                        R.drawable.rounded_corner_channel_box
                    )
                }
            } else {
                ImageLoader
                    .fromUrlWithListener(
                        view.context,
                        channelState.imageUrl,
                        object :
                            ImageLoadCallback<Drawable>() {
                            // A failed load falls back to the same placeholder used for a blank
                            // URL.
                            override fun onFailed() {
                                applyBackground(
                                    view, channelState.placeholderRes,
                                    R.drawable.rounded_corner_channel_box
                                )
                            }
                        }
                    )
                    .transform(CenterCrop(), RoundedCorners(imageRadius))
                    .into(view)
            }
        }

        /**
         * An alpha of 0 means no override, so the drawable keeps its own alpha; a value from 1 to
         * 255 replaces it.
         */
        fun applyBackground(view: View, color: Int, drawable: Int, alpha: Int = 0) {
            val background = ContextCompat.getDrawable(view.context, drawable)
            if (background != null) {
                ViewUtils.tint(background.mutate(), color)
            }
            view.background = background
            if (alpha != 0) {
                view.background.alpha = alpha
            }
        }

        fun animateVisibility(view: ImageView, from: Boolean?, to: Boolean?) {
            // While a legacy Animation is still running, the view is left exactly as it is.
            if ((view.animation != null && !view.animation.hasEnded())) return
            if (from == null || to == null) {
                view.visibility = View.GONE
            } else if (from || to) {
                val startAlpha = if (to) 0f else 1f
                val endAlpha = if (to) 1f else 0f
                val durationDelay: Long = if (to) 300L else 0L
                view.visibility = View.VISIBLE
                view.alpha = startAlpha
                view.animate().setStartDelay(durationDelay).alpha(endAlpha).withEndAction {
                    view.visibility = if (to) View.VISIBLE else View.GONE
                }.start()
            } else {
                view.visibility = View.GONE
            }
        }

        fun bindJoinButton(button: AppCompatButton, from: Boolean?, to: Boolean?) {
            fadeOutThen(button, from, to, Runnable { updateJoinButton(to, button) })
        }
    }

    companion object {
        private val bindingHelpers = BindingHelpers

        @JvmStatic
        fun bindCountText(view: TextView, channelState: ChannelState?) {
            bindingHelpers.setCountText(view, channelState)
        }

        @JvmStatic
        fun bindFadeVisibility(view: ImageView, from: Boolean?, to: Boolean?) {
            bindingHelpers.animateVisibility(view, from, to)
        }

        @JvmStatic
        fun bindJoinButton(view: AppCompatButton, from: Boolean?, to: Boolean?) {
            bindingHelpers.bindJoinButton(view, from, to)
        }

        @JvmStatic
        fun bindChannelImage(view: ImageView, channelState: ChannelState?, imageRadius: Int) {
            bindingHelpers.loadChannelImage(view, channelState, imageRadius)
        }
    }
}
