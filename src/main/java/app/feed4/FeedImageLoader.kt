/*
 * Shows the source avatar or image for a feed item in an ImageView through Glide. loadFeedImage
 * first clears any pending request and the old drawable, so a reused view does not briefly show
 * another item's image. It then shows a user avatar for submitted items, the source image URL
 * otherwise, or the program icon when that URL is blank.
 */
package app.feed4

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import app.image.ImageLoader
import app.image.GlideRequestOptions
import app.feature.ProfileUtils

object FeedImageLoader {

    @JvmStatic
    fun loadFeedImage(imageView: ImageView, feedItem: Feed) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        loadSourceImage(imageView, feedItem)
    }


    fun loadSourceImage(view: ImageView, feed: Feed) {
        val sourceType = feed.getSourceType()
        if ("submitted".contentEquals(sourceType)) {
            ProfileUtils.loadDefaultAvatar(
                view,
                feed.attributes?.sourceAvatarInfo
            )
        } else {
            if (feed.getSourceImageUrl().isNullOrBlank()) {
                loadDefaultImage(view)
            } else {
                ImageLoader.load(view.context, feed.sourceImageUrl)
                    .apply(GlideRequestOptions().withDefaults())
                    .into(view)
            }
        }
    }

    fun loadDefaultImage(view: ImageView) {
        // The program icon is read from the cache and is cropped to a circle, unlike source
        // images.
        ImageLoader.load(
            view.context,
            CacheManager.instance.programDataCacheManager.program?.iconImageUrl
        ).circleCrop()
            .apply(GlideRequestOptions().withDefaults())
            .into(view)
    }
}
