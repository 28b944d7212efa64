package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import d7.i_2;

import g7.j_2;

import n7.m_2;

/**
 * A {@link RequestBuilder} whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the target.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n0(
            w7.g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(w7.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> asBitmapOnly() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    public GlideRequestBuilder<TranscodeType> asDrawableOnly() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(j_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> withPresetOption() {
        return (GlideRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(m_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.l(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> withNoTransition() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    public GlideRequestBuilder<TranscodeType> withListener(
            w7.g_2<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(listener);
    }

    public GlideRequestBuilder<TranscodeType> withThumbnail(
            RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(thumbnailRequest);
    }

    public GlideRequestBuilder<TranscodeType> withTransitionOptions(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.L0(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> C0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.C0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> D0(Uri url) {
        return (GlideRequestBuilder<TranscodeType>) super.D0(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E0(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(int i, int i1) {
        return (GlideRequestBuilder<TranscodeType>) super.V(i, i1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.W(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(Drawable d) {
        return (GlideRequestBuilder<TranscodeType>) super.X(d);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> d0(d7.e_2<Y> option,
                                                               Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(d7.c_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(i_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(transformation);
    }

    @Deprecated
    public GlideRequestBuilder withTransformations(i_2... transformations) {
        return (GlideRequestBuilder) super.l0(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(
            boolean isTransformationRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(isTransformationRequired);
    }
}
