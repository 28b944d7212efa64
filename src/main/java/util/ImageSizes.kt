package util

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri

/** Sizes of images shown on screen. */
object ImageSizes {

    /**
     * The size the image at [uri] is decoded to for the screen of [activity]: its own size, scaled down (keeping
     * its proportions) until it fits the screen.
     */
    fun decodeSize(uri: Uri, activity: Activity): Point {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val metrics = activity.resources.displayMetrics
        val width = options.outWidth
        val height = options.outHeight
        if (width <= 0 || height <= 0) {
            return Point(metrics.widthPixels, metrics.heightPixels)
        }
        val scale = minOf(1f, metrics.widthPixels / width.toFloat(), metrics.heightPixels / height.toFloat())
        return Point((width * scale).toInt(), (height * scale).toInt())
    }
}
