/*
 * Adapts Glide's Target to a fixed-size sink. getSize reports the constructor's width and height
 * at once, and a ready drawable is passed to showResource. Lifecycle, request and load-state
 * callbacks do nothing, and getRequest always returns null, so the target never keeps a request.
 */
package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that loads at a fixed size and hands the result to [showResource].
 */
abstract class CustomImageTarget(
    private val width: Int,
    private val height: Int
) : Target<Drawable> {
    override fun getRequest(): Request? = null

    abstract fun showResource(resource: Drawable?)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        showResource(resource)
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * Answers synchronously, so Glide does not wait for any layout to measure a view.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(
            width,
            height
        )
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    override fun setRequest(request: Request?) {
    }

    override fun onLoadStarted(drawable: Drawable?) {

    }

    override fun onLoadCleared(drawable: Drawable?) {

    }
}
