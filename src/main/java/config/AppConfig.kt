package config

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.stickers.StickerRepository
import com.bumptech.glide.request.target.CustomTarget

/**
 * The settings the media picker shares with its screens: the sticker repository handed over when the picker is
 * configured.
 */
class AppConfig private constructor() {

    private var stickerRepository: StickerRepository? = null

    /** Told when the user picks a sticker and when a picture with stickers was saved. */
    var stickerCallbacks: StickerCallbacks? = null

    /** Loads the pictures of the preview screen the way the host app loads images. */
    var imageLoaderHook: ImageLoaderHook? = null

    fun setStickerRepository(repository: StickerRepository) {
        stickerRepository = repository
    }

    fun stickerRepository(): StickerRepository =
        checkNotNull(stickerRepository) { "The media picker was configured without a sticker repository" }

    interface StickerCallbacks {
        fun onStickerPicked(stickerId: String)

        fun onStickerSaved()
    }

    interface ImageLoaderHook {
        /** Loads the picture at [uri], decoded to [width] x [height], into [view]. */
        fun load(context: Context, width: Int, height: Int, view: ImageView, uri: Uri)

        /** Loads the picture at [uri], decoded to [width] x [height], and hands it to [target]. */
        fun loadInto(context: Context, width: Int, height: Int, view: ImageView, uri: Uri, target: CustomTarget<Drawable>)
    }

    companion object {
        @JvmStatic
        val instance = AppConfig()
    }
}
