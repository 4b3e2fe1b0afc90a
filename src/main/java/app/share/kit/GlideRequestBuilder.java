package app.share.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.bumptech.glide.RequestBuilder O(Bitmap bitmap) {
        // A Bitmap model also gets the options built by H from k.b. String and Object models get
        // no extra options.
        M = bitmap;
        P = true;
        // The cast holds because I_2 is overridden to return this builder's own class.
        return (GlideRequestBuilder<TranscodeType>) I_2(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.b));
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.bumptech.glide.RequestBuilder P(Drawable drawable) {
        M = drawable;
        P = true;
        return (GlideRequestBuilder<TranscodeType>) I_2(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.b));
    }

    @Override
    public com.bumptech.glide.RequestBuilder R(String string) {
        M = string;
        P = true;
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder Q(Object model) {
        M = model;
        P = true;
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder H(com.bumptech.glide.request.RequestListener requestListener) {
        super.H(requestListener);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder N(com.bumptech.glide.request.RequestListener requestListener) {
        // clears the earlier listeners before adding this one
        N = null;
        H(requestListener);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder I_2(com.bumptech.glide.request.BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public com.bumptech.glide.RequestBuilder U(com.bumptech.glide.TransitionOptions options) {
        super.U(options);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Typed varargs wrapper over F for Bitmap transformations only.
     */
    public GlideRequestBuilder<TranscodeType> transformBitmaps(
            Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>)super.F(transformations);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions a(com.bumptech.glide.request.BaseRequestOptions other) {
        // a is routed through I_2, so merging options onto a builder keeps the builder type and
        // applies the options to it.
        return (GlideRequestBuilder<TranscodeType>)super.I_2(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions g_3() {
        // g_3 returns clone, so the copy is a GlideRequestBuilder and the casts in the other
        // overrides still hold.
        return clone();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions h(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions j(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(diskCacheStrategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions k(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>)super.k(downsampleStrategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions l(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.l(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions m(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.m(drawable);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions p() {
        return (GlideRequestBuilder<TranscodeType>)super.p();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions q() {
        return (GlideRequestBuilder<TranscodeType>)super.q();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions r() {
        return (GlideRequestBuilder<TranscodeType>)super.r();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions t(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>)super.t(overrideWidth, overrideHeight);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions u(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.u(resourceId);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions v(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.v(drawable);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>)super.w(priority);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestBuilder<TranscodeType>)super.y(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Key signature) {
        return (GlideRequestBuilder<TranscodeType>)super.z(signature);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions A(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>)super.A(isCacheable);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions B(Transformation transformation) {
        // Calls C with true instead of the parent's B.
        return (GlideRequestBuilder<TranscodeType>)C(transformation, true);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions F(Transformation[] transformations) {
        return (GlideRequestBuilder<TranscodeType>)super.F(transformations);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions G(boolean isTransformationAllowed) {
        return (GlideRequestBuilder<TranscodeType>)super.G(isTransformationAllowed);
    }
}
