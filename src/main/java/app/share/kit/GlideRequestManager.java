package app.share.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {

    public GlideRequestManager(
            com.bumptech.glide.Glide glide,
            com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder f(Class resourceClass) {
        // Every builder from this manager is created here, which is what the casts in h, j, n and
        // k rely on.
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> h() {
        return (GlideRequestBuilder<Bitmap>) super.h();
    }

    @Override
    public com.bumptech.glide.RequestBuilder j() {
        return (GlideRequestBuilder<Drawable>) super.j();
    }

    @Override
    public com.bumptech.glide.RequestBuilder n() {
        // File requests apply the options held in n.
        return (GlideRequestBuilder<File>)f(File.class).I_2(com.bumptech.glide.RequestManager.n);
    }

    @Override
    public com.bumptech.glide.RequestBuilder k() {
        return (GlideRequestBuilder<?>)f(com.bumptech.glide.load.resource.gif.GifDrawable.class).I_2(com.bumptech.glide.RequestManager.m);
    }

    @Override
    public com.bumptech.glide.RequestBuilder p(Drawable drawable) {
        return (GlideRequestBuilder<?>)j().P(drawable);
    }

    @Override
    public com.bumptech.glide.RequestBuilder o(Bitmap bitmap) {
        return (GlideRequestBuilder<?>)j().O(bitmap);
    }

    @Override
    public com.bumptech.glide.RequestBuilder q(String string) {
        com.bumptech.glide.RequestBuilder request = j();
        jp.co.bravolix.openrecviewapp.R(string);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    public com.bumptech.glide.RequestBuilder m(Object model) {
        // m builds its request from n, so any model gets the File request options.
        com.bumptech.glide.RequestBuilder request = n();
        request.Q(model);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    public void t(com.bumptech.glide.request.RequestOptions options) {
        // Options that are not already GlideRequestOptions are copied into a new instance. The
        // parent therefore only ever receives this subclass.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().applyOptions(options));
        }
    }
}
