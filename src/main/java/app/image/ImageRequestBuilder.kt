/*
 * Logs the model of each failed image load at debug level. Both callbacks return false, so Glide
 * still does its own target and error handling.
 */
package app.image

import timber.log.Timber
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageRequestBuilder<T> : RequestListener<T> {

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean) = false.apply {
    Timber.d("Error loading image with url : %s", model.toString())
  }

  override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>, dataSource: DataSource,
                      isFirstResource: Boolean) = false

}
