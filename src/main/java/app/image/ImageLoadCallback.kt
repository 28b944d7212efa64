/*
 * Turns Glide request callbacks into argument-free hooks that subclasses override. On success it
 * runs onResourceLoaded, onReady, then onComplete. On failure it runs onFailed, then onComplete,
 * so onComplete runs for either outcome.
 */
package app.image

import androidx.annotation.CallSuper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Request listener that forwards load results to overridable hooks.
 */
open class ImageLoadCallback<T> : RequestListener<T> {

  override fun onResourceReady(resource: T & Any,
                               model: Any,
                               target: Target<T>,
                               dataSource: DataSource,
                               isFirstResource: Boolean): Boolean {
    onResourceLoaded(resource)
    onReady()
    onComplete()
    // Returning false lets Glide deliver the resource to the target as usual.
    return false
  }

  /**
   * Overrides must call super, or onFailed and onComplete stop running.
   */
  @CallSuper
  override fun onLoadFailed(e: GlideException?,
                            model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
    onFailed()
    onComplete()
    return false
  }

  open fun onFailed() {
  }

  fun onResourceLoaded(resource: T) {
  }

  open fun onReady() {
  }

  open fun onComplete() {
  }
}
