package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

/**
 * [ImageLoader] wraps up all the [GlideWith] usage.
 */
internal object ImageLoader {

  //region Loading Functions

  /**
   * Lowest level for loading with Drawable builder.
   * The default drawable convenience functions internally take us here.
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   * @param placeHolderRes placeholder resource
   *
   */
  fun buildDrawableRequest(context: Any, model: Any?, @DrawableRes placeHolderRes: Int = 0,
                           listener: RequestListener<Drawable>? = null): GlideRequestBuilder<Drawable> =
      requestManagerFor(context)
          .load(model)
          .transition(DrawableTransitionOptions.withCrossFade())
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .placeholder(placeHolderRes)
          .fallback(placeHolderRes)
          .listener(asLogListener(listener))

  /**
   * Default version going with standard Drawable request builder
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   *
   */
  fun defaultDrawableRequest(context: Any, model: Any?,
                             listener: RequestListener<Drawable>? = null) =
      buildDrawableRequest(context = context, model = model, listener = listener)

  /**
   * Default version going with Drawable request builder and request options
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   *
   */
  fun optionsDrawableRequest(context: Any, options: RequestOptions,
                             model: Any?,
                             listener: RequestListener<Drawable>? = null) =
      buildDrawableRequestWithOptions(context = context, model = model,
          requestOptions = options,
          listener = listener)

  /**
   * Bitmap Request builder
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   * @param placeHolderRes placeholder resource
   *
   */
  fun buildBitmapRequest(context: Any, model: Any?, @DrawableRes placeHolderRes: Int,
                         listener: RequestListener<Bitmap>? = null): GlideRequestBuilder<Bitmap> =
      requestManagerFor(context)
          .asBitmap()
          .load(model)
          .placeholder(placeHolderRes)
          .listener(asLogListener(listener))

  /**
   * Default version going with standard Bitmap request builder
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   *
   */
  fun defaultBitmapRequest(context: Any, model: Any?,
                           listener: RequestListener<Bitmap>? = null) =
      buildBitmapRequest(context = context, model = model, placeHolderRes = 0,
          listener = listener)

  /**
   * Convenient function for Drawable request builder with request options
   *
   * @param context holds the reference to component (Activity, Fragment, View, Context) etc
   * @param model url string can be replaced with other models also
   * @param requestOptions predefined request options as parameter
   *
   */
  fun buildDrawableRequestWithOptions(context: Any,
                                      requestOptions: RequestOptions,
                                      model: Any?,
                                      listener: RequestListener<Drawable>? = null): GlideRequestBuilder<Drawable> =
      requestManagerFor(context)
          .load(model)
          .apply(requestOptions)
          .transition(DrawableTransitionOptions.withCrossFade())
          .listener(asLogListener(listener))

  /**
   * Returns the given listener unchanged.
   */
  fun <T> asLogListener(listener: RequestListener<T>?): RequestListener<T>? {
    return listener
  }

  /**
   *  Returns the Glide request manager for a generic object
   *  Unsupported types throw [IllegalArgumentException]
   *  @param context the context instance can only be a FragmentActivity, Activity, Fragment, View, Context or their subclasses
   */
  fun requestManagerFor(context: Any) = when (context) {
    is FragmentActivity -> GlideWith.withSupportActivity(context)
    is View -> GlideWith.withView(context)
    is Fragment -> GlideWith.withSupportFragment(context)
    is android.app.Fragment -> GlideWith.withFragment(context)
    is Activity -> GlideWith.with(context)
    is Context -> GlideWith.withContext(context)
    else -> throw IllegalArgumentException("Wrong Glide context")
  }
  //endregion

  //region - Convenience - Single Param
  @JvmStatic
  fun fromResource(context: Any, @DrawableRes res: Int?) =
      ImageLoader.buildDrawableRequest(context = context, model = res)


  @JvmStatic
  fun fromWithListener(context: Any, model: Any,
                       listener: RequestListener<Drawable>) =
      ImageLoader.defaultDrawableRequest(context = context,
          model = model, listener = listener)

  @JvmStatic
  fun fromUrl(context: Any, url: String?) =
      ImageLoader.buildDrawableRequest(context = context, model = url)

  /**
   * Bitmap request for the url, to be finished by the caller (into a view, or submitted for the bitmap).
   */
  @JvmStatic
  fun load(context: Any, url: String?) =
      ImageLoader.defaultBitmapRequest(context = context, model = url)


  /**
   * Convenient function for loading from url with loading listner
   *
   * context instance can be only be Activity, Fragment, View or it's subclass
   *
   */
  @JvmStatic
  fun fromUrlWithListener(context: Any, url: String?, listener: RequestListener<Drawable>) =
      ImageLoader.defaultDrawableRequest(context = context, model = url, listener = listener)

  //endregion - Convenience - Double Param

  //region - Convenience - Triple Param
  /**
   * Convenience API with resource and target
   */
  @JvmStatic
  fun loadWithPlaceholder(context: Any,
                          model: String?,
                          placeHolderRes: Int,
                          imageView: ImageView
  ): ViewTarget<ImageView, Drawable> =
      buildDrawableRequest(
          context = context,
          model = model,
          placeHolderRes = placeHolderRes)
          .into(imageView)

  /**
   * Convenience API with resource and target
   */
  @JvmStatic
  fun loadWithPlaceholderAndListener(context: Any,
                                     model: String?,
                                     placeHolderRes: Int,
                                     imageView: ImageView,
                                     listener: RequestListener<Drawable>?
  ): ViewTarget<ImageView, Drawable> =
      buildDrawableRequest(
          context = context,
          model = model,
          placeHolderRes = placeHolderRes,
          listener = listener)
          .into(imageView)

  /**
   * Convenient function for loading from url within Target
   */
  @JvmStatic
  fun loadInto(context: Any, url: String?, imageView: ImageView
  ): ViewTarget<ImageView, Drawable> =
      ImageLoader.buildDrawableRequest(context = context, model = url)
          .into(imageView)

  /**
   * Loads the image at url into the image view
   */
  @JvmStatic
  fun load(imageView: ImageView, url: String?): ViewTarget<ImageView, Drawable> =
      loadInto(context = imageView, url = url, imageView = imageView)

  /**
   * Convenient function for loading from url with loading listener within Target
   */
  @JvmStatic
  fun loadIntoWithListener(context: Any, url: String?, imageView: ImageView,
                           listener: RequestListener<Drawable>
  ): ViewTarget<ImageView, Drawable> =
      ImageLoader.defaultDrawableRequest(context = context, model = url,
          listener = listener)
          .into(imageView)

  /**
   * Conenience function for image loading with options
   */
  @JvmStatic
  fun loadWithOptions(context: Any, options: RequestOptions, url: String?,
                      imageView: ImageView, listener: RequestListener<Drawable>
  ): ViewTarget<ImageView, Drawable> =
      ImageLoader.optionsDrawableRequest(context = context, model = url,
          options = options, listener = listener)
          .into(imageView)

  @JvmStatic
  fun loadBitmap(context: Any, url: Uri?) =
      ImageLoader.defaultBitmapRequest(
          context = context, model = url)

  @JvmStatic
  fun loadBitmapFromUrl(context: Any, url: String?) =
      ImageLoader.defaultBitmapRequest(
          context = context, model = url)
  //endregion - Convenience - Triple Param

  /**
   * Convenience API with resource and target
   */
  @JvmStatic
  fun loadWithPlaceholderAndError(
      context: Any,
      model: String?,
      placeHolderRes: Int,
      errorRes: Int,
      imageView: ImageView,
      listener: RequestListener<Drawable>?
  ): ViewTarget<ImageView, Drawable> =
      buildDrawableRequest(
          context = context,
          model = model,
          placeHolderRes = placeHolderRes,
          listener = listener)
          .error(errorRes)
          .into(imageView)

}
