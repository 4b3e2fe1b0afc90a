/*
 * Replaces Glide's RequestManager so that every builder it hands out is a GlideRequestBuilder and
 * every stored option set is a GlideRequestOptions. The library's asBitmap, asDrawable,
 * downloadOnly and asGif go through as, which is why the casts after those super calls hold. The
 * load and download shortcuts start from asDrawable or downloadOnly and then set the model.
 */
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
        // lifecycle and treeNode tie this manager's requests to the owning screen, so Glide can
        // pause, resume and clear them with it.
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        // Every builder from this manager is created here, which is what the casts in asBitmap,
        // asDrawable, downloadOnly and asGif rely on.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public com.bumptech.glide.RequestBuilder downloadOnly() {
        // File requests apply the manager's download-only options.
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public com.bumptech.glide.RequestBuilder asGif() {
        return (GlideRequestBuilder<?>) super.asGif();
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Drawable drawable) {
        // Drawable and Bitmap models are both loaded as Drawable results.
        return (GlideRequestBuilder<?>)asDrawable().load(drawable);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder<?>)asDrawable().load(bitmap);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String string) {
        com.bumptech.glide.RequestBuilder request = asDrawable();
        // The result of load is ignored, and the builder itself is returned.
        request.load(string);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    public com.bumptech.glide.RequestBuilder download(Object model) {
        // download builds its request from downloadOnly, so any model gets the File request options.
        com.bumptech.glide.RequestBuilder request = downloadOnly();
        request.load(model);
        return (GlideRequestBuilder<?>) request;
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Wrapping plain RequestOptions keeps later casts to GlideRequestOptions valid. Example: a
        // RequestOptions holding only a placeholder becomes a new GlideRequestOptions carrying
        // that same placeholder.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
