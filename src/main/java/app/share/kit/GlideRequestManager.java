package app.share.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class GlideRequestManager extends x0.c.a.i {

    public GlideRequestManager(
            x0.c.a.c glide,
            x0.c.a.o.h lifecycle,
            x0.c.a.o.m treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public x0.c.a.h f(Class resourceClass) {
        // Every builder from this manager is created here, which is what the casts in h, j, n and
        // k rely on.
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> h() {
        return (GlideRequestBuilder<Bitmap>) super.h();
    }

    @Override
    public x0.c.a.h j() {
        return (GlideRequestBuilder<Drawable>) super.j();
    }

    @Override
    public x0.c.a.h n() {
        // File requests apply the options held in n.
        return (GlideRequestBuilder<File>)f(File.class).I_2(x0.c.a.i.n);
    }

    @Override
    public x0.c.a.h k() {
        return (GlideRequestBuilder<?>)f(x0.c.a.n.w.g.c.class).I_2(x0.c.a.i.m);
    }

    @Override
    public x0.c.a.h p(Drawable drawable) {
        return (GlideRequestBuilder<?>)j().P(drawable);
    }

    @Override
    public x0.c.a.h o(Bitmap bitmap) {
        return (GlideRequestBuilder<?>)j().O(bitmap);
    }

    @Override
    public x0.c.a.h q(String string) {
        x0.c.a.h request = j();
        jp.co.bravolix.openrecviewapp.R(string);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    public x0.c.a.h m(Object model) {
        // m builds its request from n, so any model gets the File request options.
        x0.c.a.h request = n();
        request.Q(model);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    public void t(x0.c.a.r.g options) {
        // Options that are not already GlideRequestOptions are copied into a new instance. The
        // parent therefore only ever receives this subclass.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().applyOptions(options));
        }
    }
}
