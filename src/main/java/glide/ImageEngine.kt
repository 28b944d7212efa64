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
    override fun loadWithTarget(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        imageUrl: Uri,
        target: Target<Drawable>
    ) {
        Glide.v(context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .m()
            )
            .into(target)
    }

    override fun loadImage(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        imageUrl: Uri
    ) {
        Glide.v(context).l()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .m()
            )
            .into(imageView)
    }

    override fun loadWithPlaceholderDrawable(
        context: Context,
        size: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        imageUrl: Uri
    ) {
        Glide.v(context).c()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(size, size)
                    .X(placeholder)
                    .c()
            )
            .into(imageView)
    }

    override fun loadWithErrorDrawable(
        context: Context,
        size: Int,
        errorDrawable: Drawable?,
        imageView: ImageView,
        imageUrl: Uri
    ) {
        Glide.v(context).c()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .override(size, size)
                    .X(errorDrawable)
                    .c()
            )
            .into(imageView)
    }
}
