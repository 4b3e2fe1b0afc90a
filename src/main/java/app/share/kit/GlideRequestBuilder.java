package app.share.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import x0.c.a.n.s;

public class GlideRequestBuilder<TranscodeType> extends x0.c.a.h<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(x0.c.a.c glide, x0.c.a.i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public x0.c.a.h O(Bitmap bitmap) {
        // A Bitmap model also gets the options built by H from k.b. String and Object models get
        // no extra options.
        M = bitmap;
        P = true;
        // The cast holds because I_2 is overridden to return this builder's own class.
        return (GlideRequestBuilder<TranscodeType>) I_2(x0.c.a.r.g.H(x0.c.a.n.u.k.b));
    }

    @SuppressWarnings("unchecked")
    @Override
    public x0.c.a.h P(Drawable drawable) {
        M = drawable;
        P = true;
        return (GlideRequestBuilder<TranscodeType>) I_2(x0.c.a.r.g.H(x0.c.a.n.u.k.b));
    }

    @Override
    public x0.c.a.h R(String string) {
        M = string;
        P = true;
        return this;
    }

    @Override
    public x0.c.a.h Q(Object model) {
        M = model;
        P = true;
        return this;
    }

    @Override
    public x0.c.a.h H(x0.c.a.r.f requestListener) {
        super.H(requestListener);
        return this;
    }

    @Override
    public x0.c.a.h N(x0.c.a.r.f requestListener) {
        // clears the earlier listeners before adding this one
        N = null;
        H(requestListener);
        return this;
    }

    @Override
    public x0.c.a.h I_2(x0.c.a.r.a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public x0.c.a.h U(x0.c.a.j options) {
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
            s<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>)super.F(transformations);
    }

    @Override
    public x0.c.a.r.a a(x0.c.a.r.a other) {
        // a is routed through I_2, so merging options onto a builder keeps the builder type and
        // applies the options to it.
        return (GlideRequestBuilder<TranscodeType>)super.I_2(other);
    }

    @Override
    public x0.c.a.r.a g_3() {
        // g_3 returns clone, so the copy is a GlideRequestBuilder and the casts in the other
        // overrides still hold.
        return clone();
    }

    @Override
    public x0.c.a.r.a h(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public x0.c.a.r.a j(x0.c.a.n.u.k diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(diskCacheStrategy);
    }

    @Override
    public x0.c.a.r.a k(x0.c.a.n.w.c.l downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>)super.k(downsampleStrategy);
    }

    @Override
    public x0.c.a.r.a l(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.l(value);
    }

    @Override
    public x0.c.a.r.a m(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.m(drawable);
    }

    @Override
    public x0.c.a.r.a p() {
        return (GlideRequestBuilder<TranscodeType>)super.p();
    }

    @Override
    public x0.c.a.r.a q() {
        return (GlideRequestBuilder<TranscodeType>)super.q();
    }

    @Override
    public x0.c.a.r.a r() {
        return (GlideRequestBuilder<TranscodeType>)super.r();
    }

    @Override
    public x0.c.a.r.a t(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>)super.t(overrideWidth, overrideHeight);
    }

    @Override
    public x0.c.a.r.a u(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.u(resourceId);
    }

    @Override
    public x0.c.a.r.a v(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.v(drawable);
    }

    @Override
    public x0.c.a.r.a w(x0.c.a.g priority) {
        return (GlideRequestBuilder<TranscodeType>)super.w(priority);
    }

    @Override
    public x0.c.a.r.a y(x0.c.a.n.n option, Object value) {
        return (GlideRequestBuilder<TranscodeType>)super.y(option, value);
    }

    @Override
    public x0.c.a.r.a z(x0.c.a.n.l signature) {
        return (GlideRequestBuilder<TranscodeType>)super.z(signature);
    }

    @Override
    public x0.c.a.r.a A(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>)super.A(isCacheable);
    }

    @Override
    public x0.c.a.r.a B(s transformation) {
        // Calls C with true instead of the parent's B.
        return (GlideRequestBuilder<TranscodeType>)C(transformation, true);
    }

    @Override
    public x0.c.a.r.a F(s[] transformations) {
        return (GlideRequestBuilder<TranscodeType>)super.F(transformations);
    }

    @Override
    public x0.c.a.r.a G(boolean isTransformationAllowed) {
        return (GlideRequestBuilder<TranscodeType>)super.G(isTransformationAllowed);
    }
}
