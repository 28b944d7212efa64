/*
 * Shows a sticker thumbnail in an ImageView through Glide with ThumbnailTransformation; a null
 * model or null thumbnail url shows the not-supported drawable, which also stands in when loading
 * fails.
 */
package app.drawing

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import imaging.ThumbnailTransformation

object StickerImageLoader {
    @JvmStatic
    fun loadStickerThumbnail(view : ImageView, model : StickerModel?) {
        model?.attributes?.thumbnail?.url?.let {
            val glide = Glide.with(view)
            // Clearing first keeps an earlier request on a reused view from landing after this
            // one.
            glide.clear(view)
            view.setImageDrawable(null)
            glide.load(model.attributes.thumbnail.url)
                .transform(ThumbnailTransformation())
                .error(R.drawable.ic_image_not_supported)
                .into(view)
        } ?: run {
            Glide.with(view).load(R.drawable.ic_image_not_supported)
                .transform(ThumbnailTransformation())
                .into(view)
        }
    }
}
