/*
 * Narrows the return types of Glide's RequestOptions methods to GlideRequestOptions, so option
 * chains keep this class without casts at the call site. Each override calls the superclass and
 * casts its result, which relies on the superclass returning this object. GlideRequestManager
 * stores its options only in this class, using applyOptions to copy plain RequestOptions into a
 * new instance.
 */
package app.share.kit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Typed form of apply, so callers get GlideRequestOptions back without casting.
     */
    public GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Uses the same super.apply as apply below and differs only in its generic signature;
        // values set in other replace those already here.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions other) {
        // Raw-typed form of apply, with the same cast.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions circleCrop() {
        // Crops the image to a circle that fits the target.
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy is still a GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions error(int i) {
        // Drawable resource id shown when the load fails.
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public GlideRequestOptions lock() {
        // locks these options
        super.lock();
        // The same object comes back; once locked, the superclass refuses edits to it, so changes
        // go to a clone.
        return this;
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        // Width and height in pixels, used in place of the target's size.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        // Drawable resource id shown while loading.
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        // The value must match the option's own type.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        // true keeps results out of the memory cache.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        // Replaces any transformation set earlier with this one.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.useAnimationPool(isTransformationAllowed);
    }
}
