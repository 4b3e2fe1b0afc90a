package app.share.kit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Typed form of a, so callers get GlideRequestOptions back without casting.
     */
    public GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions a(com.bumptech.glide.request.BaseRequestOptions other) {
        // Every override casts the parent's result, which relies on the parent returning this same
        // instance or a copy of this class. Otherwise the cast throws ClassCastException.
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public Object clone() {
        // clone goes through g_3, so a copy is still a GlideRequestOptions.
        return (GlideRequestOptions) super.g_3();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions g_3() {
        return (GlideRequestOptions) super.g_3();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions h(Class resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions j(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.j(diskCacheStrategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions k(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.k(downsampleStrategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions l(int i) {
        return (GlideRequestOptions) super.l(i);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions m(Drawable drawable) {
        return (GlideRequestOptions) super.m(drawable);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions o() {
        // locks these options
        A = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions t(int i, int i2) {
        return (GlideRequestOptions) super.t(i, i2);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions u(int i) {
        return (GlideRequestOptions) super.u(i);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions v(Drawable drawable) {
        return (GlideRequestOptions) super.v(drawable);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.w(priority);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestOptions) super.y(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Key signature) {
        return (GlideRequestOptions) super.z(signature);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions A(boolean skip) {
        return (GlideRequestOptions) super.A(skip);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions B(Transformation transformation) {
        // Calls C with true instead of the parent's B.
        return (GlideRequestOptions) C(transformation, true);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions G(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.G(isTransformationAllowed);
    }
}
