/*
 * Extends Glide's RequestBuilder so that chained calls keep returning this subclass instead of the
 * library type. Each override delegates to the superclass and either casts its result or hands
 * back this builder. The casts rely on the superclass returning an instance of this class, which
 * holds for this builder and its clones. Instances come from GlideRequestManager.as, and
 * TranscodeType is the resource type that the finished request delivers, such as Bitmap or
 * Drawable. Several overrides are declared to return the raw RequestBuilder, so callers need a
 * cast to reach the narrowed type there.
 */
package app.share.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * GlideRequestManager passes its own glide, itself and its context here.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.bumptech.glide.RequestBuilder load(Bitmap bitmap) {
        // A Bitmap model also gets the options built by diskCacheStrategyOf(NONE). String and Object
        // models get no extra options.
        // The cast holds because apply is overridden to return this builder's own class.
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.bumptech.glide.RequestBuilder load(Drawable drawable) {
        // Follows the same cast pattern as load(Bitmap), for a Drawable already in memory.
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String string) {
        // The superclass records the model, and the method returns this builder instead of the
        // value that super returned.
        super.load(string);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Object model) {
        // Accepts any model object, such as a Uri or File, and leaves it to Glide to find a loader
        // for it.
        super.load(model);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder addListener(com.bumptech.glide.request.RequestListener requestListener) {
        // Unlike listener, this keeps earlier listeners and appends the new one.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder listener(com.bumptech.glide.request.RequestListener requestListener) {
        // clears the earlier listeners before adding this one
        super.listener(requestListener);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions requestOptions) {
        // Values set in requestOptions replace the ones already held by this builder.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public com.bumptech.glide.RequestBuilder transition(com.bumptech.glide.TransitionOptions options) {
        // Sets how the loaded resource is shown once it is ready, such as a cross-fade.
        super.transition(options);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy keeps this class, so its own chained calls still return GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Typed varargs wrapper over transform for Bitmap transformations only.
     */
    public GlideRequestBuilder<TranscodeType> transformBitmaps(
            Transformation<Bitmap>... transformations) {
        // The transformations run in the given order as one combined transform.
        return (GlideRequestBuilder<TranscodeType>)super.transform(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class resourceClass) {
        // Limits decoding to resourceClass.
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>)super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int value) {
        // Drawable resource id shown when the load fails.
        return (GlideRequestBuilder<TranscodeType>) super.error(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.error(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>)super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>)super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>)super.optionalFitCenter();
    }

    /**
     * Sizes are in pixels and are used in place of the target view's size.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>)super.override(overrideWidth, overrideHeight);
    }

    /**
     * Drawable resource id shown while the load runs.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        // The value must match the option's own type.
        return (GlideRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestBuilder<TranscodeType>)super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        // true keeps the result out of the memory cache.
        return (GlideRequestBuilder<TranscodeType>)super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation transformation) {
        return (GlideRequestBuilder<TranscodeType>)super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation... transformations) {
        return (GlideRequestBuilder<TranscodeType>)super.transform(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationAllowed) {
        return (GlideRequestBuilder<TranscodeType>)super.useAnimationPool(isTransformationAllowed);
    }
}
