/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequestBuilders and
 * its default options are GlideRequestOptions. Builders are created only in as. asBitmap,
 * asDrawable, asGif and the load overloads go through the base class, which builds on as, so their
 * casts see that class. Options passed to setRequestOptions are turned into GlideRequestOptions
 * before the base class stores them.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * A {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequestBuilder}s.
 */
public class GlideRequestManager extends RequestManager {

    /**
     * The base class uses the given lifecycle to start, pause and clear this manager's requests as
     * the owning screen starts and stops.
     */
    public GlideRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of another type are copied into a GlideRequestOptions first.
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies each option set on toSet onto a fresh GlideRequestOptions, so the
            // stored options keep the same settings whichever type the caller used.
            super.setRequestOptions(
                    new GlideRequestOptions().apply(toSet));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }


    @Override
    public GlideRequestBuilder<Drawable> load(Uri model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }


    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Passing this manager means requests built from the returned builder are tracked and
        // cleared with this manager's lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
}
