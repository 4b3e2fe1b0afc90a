/*
 * Declares the chained setters for the next-movie header: the usual Epoxy id overloads and a span
 * size callback. Each returns the builder so the calls can be chained.
 */
package app.ui.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface MovieRecommendNextMovieHeaderBindingModelBuilder {
    MovieRecommendNextMovieHeaderBindingModelBuilder id(long id);

    /**
     * Several numbers are combined into one id, so the same numbers in the same order give the
     * same id.
     */
    MovieRecommendNextMovieHeaderBindingModelBuilder id(Number... ids);

    MovieRecommendNextMovieHeaderBindingModelBuilder id(long id1, long id2);

    MovieRecommendNextMovieHeaderBindingModelBuilder id(CharSequence key);

    MovieRecommendNextMovieHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MovieRecommendNextMovieHeaderBindingModelBuilder id(CharSequence key, long id);

    /**
     * The callback is asked how many grid spans the header takes, in place of the model's default
     * span.
     */
    MovieRecommendNextMovieHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
