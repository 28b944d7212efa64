/*
 * Declares the entry points for loading images into views. Each takes a context, the view and a
 * nullable uri. The variants differ in how placeholder and error images are passed, as resource
 * ids or drawables.
 */
package app.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.target.Target

/**
 * Loads images from a [Uri] into image views or targets.
 */
interface ImageLoaderHook {

  fun loadWithPlaceholderDrawable(context: Context,
                                  @DrawableRes placeholderResId: Int, placeholderDrawable: Drawable?, imageView: ImageView, uri: Uri?)
  /**
   * Unlike the other variants, this one also takes a Glide target for Drawable results.
   */
  fun loadWithTarget(context: Context,
                     @DrawableRes placeholderResId: Int, errorResId: Int, imageView: ImageView, uri: Uri?, target: Target<Drawable>)
  fun loadWithErrorDrawable(context: Context,
                            errorResId: Int, errorDrawable: Drawable?, imageView: ImageView, uri: Uri?)
  fun loadImage(context: Context,
                @DrawableRes placeholderResId: Int, errorResId: Int, imageView: ImageView, uri: Uri?)
}
