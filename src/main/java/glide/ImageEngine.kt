/*
 * Implements ImageLoaderHook with Glide. Each method starts a request from the given context and
 * fixes the decode size with override. The first two methods load a drawable at width by height
 * with high priority and fitCenter, and deliver it to a custom target or to the ImageView. The
 * last two decode a bitmap into a square of size by size, center-cropped, straight into the
 * ImageView.
 */
package glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.imageloader.ImageLoaderHook
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class ImageEngine : ImageLoaderHook {
    /**
     * The loaded drawable goes only to target, which decides how and where to show it.
     */
    override fun loadWithTarget(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        imageUrl: Uri?,
        target: Target<Drawable>
    ) {
        Glide.with(context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(target)
    }

    override fun loadImage(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        imageUrl: Uri?
    ) {
        // A null imageUrl is handed to Glide unchanged.
        Glide.with(context).asDrawable()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    /**
     * The placeholder shows in imageView while the bitmap loads; a null placeholder shows nothing.
     */
    override fun loadWithPlaceholderDrawable(
        context: Context,
        size: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        imageUrl: Uri?
    ) {
        Glide.with(context).asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(size, size)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    override fun loadWithErrorDrawable(
        context: Context,
        size: Int,
        errorDrawable: Drawable?,
        imageView: ImageView,
        imageUrl: Uri?
    ) {
        Glide.with(context).asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(size, size)
                    .placeholder(errorDrawable)
                    .centerCrop()
            )
            .into(imageView)
    }
}
