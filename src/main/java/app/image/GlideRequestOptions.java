package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import d7.i_2;

import g7.j_2;

import n7.m_2;

/**
 * Request options whose chained calls return this type instead of the base options type.
 */
public final class GlideRequestOptions extends w7.h_2 {

    @Override
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions V(int i, int i1) {
        return (GlideRequestOptions) super.V(i, i1);
    }

    @Override
    public GlideRequestOptions W(int i) {
        return (GlideRequestOptions) super.W(i);
    }

    @Override
    public GlideRequestOptions X(Drawable d) {
        return (GlideRequestOptions) super.X(d);
    }

    @Override
    public GlideRequestOptions Y(Priority priority) {
        return (GlideRequestOptions) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestOptions d0(d7.e_2<Y> option, Y value) {
        return (GlideRequestOptions) super.d0(option, value);
    }

    @Override
    public GlideRequestOptions e0(d7.c_2 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    @Override
    public GlideRequestOptions f0(float sizeMultiplier) {
        return (GlideRequestOptions) super.f0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions g0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.g0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions h0(i_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.h0(transformation);
    }

    @Override
    public GlideRequestOptions m0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.m0(isTransformationRequired);
    }

    @Override
    public GlideRequestOptions a(w7.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions g(Class<?> resourceClass) {
        return (GlideRequestOptions) super.g(resourceClass);
    }

    @Override
    public GlideRequestOptions h(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions j(m_2 strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    public GlideRequestOptions k(int resourceId) {
        return (GlideRequestOptions) super.k(resourceId);
    }

    @Override
    public GlideRequestOptions l(int resourceId) {
        return (GlideRequestOptions) super.l(resourceId);
    }

}
