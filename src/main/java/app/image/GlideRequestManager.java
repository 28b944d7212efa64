package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import t7.h_2;
import t7.m_2;

/**
 * A {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequestBuilder}s.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(
            Glide glide,
            h_2 lifecycle,
            m_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of another type are copied into a GlideRequestOptions first.
    @Override
    public void A(w7.h_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.A(toSet);
        } else {
            super.A(
                    new GlideRequestOptions().a(toSet));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @Override
    public GlideRequestBuilder<r7.c_2> l() {
        return (GlideRequestBuilder<r7.c_2>) super.l();
    }

    public GlideRequestBuilder<Drawable> loadDrawable(Drawable model) {
        return (GlideRequestBuilder<Drawable>) super.r(model);
    }


    @Override
    public GlideRequestBuilder<Drawable> s(Uri model) {
        return (GlideRequestBuilder<Drawable>) super.s(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(Integer model) {
        return (GlideRequestBuilder<Drawable>) super.t(model);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object model) {
        return (GlideRequestBuilder<Drawable>) super.u(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> v(String model) {
        return (GlideRequestBuilder<Drawable>) super.v(model);
    }


    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> b(
            Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }
}
