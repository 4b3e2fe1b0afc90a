package app.share.kit;

import android.graphics.drawable.Drawable;

import x0.c.a.n.s;

public final class GlideRequestOptions extends x0.c.a.r.g implements Cloneable {

    /**
     * Typed form of a, so callers get GlideRequestOptions back without casting.
     */
    public GlideRequestOptions applyOptions(x0.c.a.r.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public x0.c.a.r.a a(x0.c.a.r.a other) {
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
    public x0.c.a.r.a f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public x0.c.a.r.a g_3() {
        return (GlideRequestOptions) super.g_3();
    }

    @Override
    public x0.c.a.r.a h(Class resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @Override
    public x0.c.a.r.a j(x0.c.a.n.u.k diskCacheStrategy) {
        return (GlideRequestOptions) super.j(diskCacheStrategy);
    }

    @Override
    public x0.c.a.r.a k(x0.c.a.n.w.c.l downsampleStrategy) {
        return (GlideRequestOptions) super.k(downsampleStrategy);
    }

    @Override
    public x0.c.a.r.a l(int i) {
        return (GlideRequestOptions) super.l(i);
    }

    @Override
    public x0.c.a.r.a m(Drawable drawable) {
        return (GlideRequestOptions) super.m(drawable);
    }

    @Override
    public x0.c.a.r.a o() {
        // locks these options
        A = true;
        return this;
    }

    @Override
    public x0.c.a.r.a p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public x0.c.a.r.a q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public x0.c.a.r.a r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public x0.c.a.r.a t(int i, int i2) {
        return (GlideRequestOptions) super.t(i, i2);
    }

    @Override
    public x0.c.a.r.a u(int i) {
        return (GlideRequestOptions) super.u(i);
    }

    @Override
    public x0.c.a.r.a v(Drawable drawable) {
        return (GlideRequestOptions) super.v(drawable);
    }

    @Override
    public x0.c.a.r.a w(x0.c.a.g priority) {
        return (GlideRequestOptions) super.w(priority);
    }

    @Override
    public x0.c.a.r.a y(x0.c.a.n.n option, Object value) {
        return (GlideRequestOptions) super.y(option, value);
    }

    @Override
    public x0.c.a.r.a z(x0.c.a.n.l signature) {
        return (GlideRequestOptions) super.z(signature);
    }

    @Override
    public x0.c.a.r.a A(boolean skip) {
        return (GlideRequestOptions) super.A(skip);
    }

    @Override
    public x0.c.a.r.a B(s transformation) {
        // Calls C with true instead of the parent's B.
        return (GlideRequestOptions) C(transformation, true);
    }

    @Override
    public x0.c.a.r.a G(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.G(isTransformationAllowed);
    }
}
